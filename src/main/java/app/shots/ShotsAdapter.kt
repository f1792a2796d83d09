/*
 * Shows shot statistics as a RecyclerView list with five row kinds: trap station percentages,
 * skeet station percentages, station headers, target-direction percentages and single shot rows.
 * getItemViewType turns each ShotsListItem subtype into a ShotCategory ordinal. onCreateViewHolder
 * turns that ordinal back into a category and inflates the matching binding. onBindViewHolder then
 * casts the item at that position to the subtype its holder expects and fills the binding. The
 * subtype, category, holder and bind branch must stay in step, so a new row kind needs all four.
 */
package app.shots

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DisciplineDetailBinding
import app.databinding.DisciplineDetailBinding2
import app.databinding.LabelsBinding
import app.databinding.SummaryBinding
import app.databinding.ToggleBinding
import app.reviews.ModelDiffCallback
import com.pellavan.android.R
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.target_direction.TargetDirection
import com.pellavan.android.ui.people.person.shots.ShotCategory

/**
 * As a ListAdapter it reads rows through getItem from the list given to submitList, and
 * ModelDiffCallback works out the changes between lists.
 */
class ShotsAdapter(@JvmField val context: Context) : ListAdapter<ShotsListItem, RecyclerView.ViewHolder>(
    ModelDiffCallback(10) as DiffUtil.ItemCallback<ShotsListItem>
) {
    /**
     * The view type is the category's ordinal. An item of any other subtype throws
     * IllegalStateException here, before a holder is created or bound.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ShotsListItem.TrapStationsItem -> ShotCategory.TRAP_STATIONS
            is ShotsListItem.SkeetStationsItem -> ShotCategory.SKEET_STATIONS
            is ShotsListItem.StationHeaderItem -> ShotCategory.STATION_HEADER
            is ShotsListItem.TargetDirectionsItem -> ShotCategory.TARGET_DIRECTIONS
            is ShotsListItem.ShotItem -> ShotCategory.SHOT
            else -> throw IllegalStateException("Unrecognized item type")
        }.ordinal

    /**
     * Each cast below holds only because the view type made a holder of the matching class for
     * this position. A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is SkeetStationsViewHolder -> {
                val item = getItem(position) as ShotsListItem.SkeetStationsItem
                holder.binding.setName(item.context.getString(R.string.skeet_stations))
                val labels = ArrayList<String>()
                val values = ArrayList<String>()
                // Builds two parallel arrays with one label and one value per station, in the
                // order allStations gives for the item's discipline.
                Station.allStations(item.discipline).forEach {
                    labels.add(it.rawValue.toString())
                    // A station with no entry shows 0%. For example 0.876 becomes 87.6 and prints
                    // as "88%", since no decimals are kept.
                    val formattedValue = String.format("%1\$.0f%%", 100 * (item.stationToMeanPercentage[it] ?: 0.0))
                    values.add(formattedValue)
                }
                holder.binding.setTags(labels.toTypedArray())
                holder.binding.setCodes(values.toTypedArray())
                holder.binding.setEnrolled(true)
                holder.binding.setActive(true)
                holder.binding.setSessions(null)
                holder.binding.setDiscipline(item.discipline)
                // Applies the new variables at once, so a recycled row does not show the previous
                // item's values for a frame.
                holder.binding.executePendingBindings()
            }
            is TrapStationsViewHolder -> {
                val item = getItem(position) as ShotsListItem.TrapStationsItem
                holder.binding.setTitle(item.context.getString(R.string.trap_stations))
                val labels = ArrayList<String>()
                val values = ArrayList<String>()
                // Same per-station build as the skeet branch, but this binding exposes different
                // setter names for the same data.
                Station.allStations(item.discipline).forEach {
                    labels.add(it.rawValue.toString())
                    val formattedValue = String.format("%1\$.0f%%", 100 * (item.stationToMeanPercentage[it] ?: 0.0))
                    values.add(formattedValue)
                }
                holder.binding.setTagNames(labels.toTypedArray())
                holder.binding.setLabels(values.toTypedArray())
                holder.binding.setVisible(true)
                holder.binding.setSelected(true)
                holder.binding.setDataModel(null)
                holder.binding.setDiscipline(item.discipline)
                holder.binding.executePendingBindings()
            }
            is ShotViewHolder -> {
                val item = getItem(position) as ShotsListItem.ShotItem
                holder.binding.setSecondaryText(item.shotText)
                holder.binding.setSelected(item.isSecondary)
                // Keeps one decimal, so 0.4567 prints as "45.7%".
                holder.binding.setHeader(String.format("%.1f%%", 100 * item.meanPercentage))
                // For example 12 hits out of 20 attempts prints as "12/20".
                holder.binding.setPrimaryText(String.format("%d/%d", item.numberOfHits, item.numberOfAttempts))
                holder.binding.setActive(item.isLastRow)
                holder.binding.executePendingBindings()
            }
            is TargetDirectionsViewHolder -> {
                val item = getItem(position) as ShotsListItem.TargetDirectionsItem

                // The five directions fill five binding slots, from hard left to hard right. A
                // direction with no entry shows "0%".
                holder.binding.setLabel(TargetDirectionsViewHolder.formatPercent(item, TargetDirection.HARD_LEFT))
                holder.binding.setSecond(TargetDirectionsViewHolder.formatPercent(item, TargetDirection.SOFT_LEFT))
                holder.binding.setUnit(TargetDirectionsViewHolder.formatPercent(item, TargetDirection.CENTER))
                holder.binding.setValue(TargetDirectionsViewHolder.formatPercent(item, TargetDirection.SOFT_RIGHT))
                holder.binding.setFirst(TargetDirectionsViewHolder.formatPercent(item, TargetDirection.HARD_RIGHT))

                holder.binding.executePendingBindings()
            }
            is StationHeaderViewHolder -> {
                val item = getItem(position) as ShotsListItem.StationHeaderItem
                // The header text comes from the station's description for the item's own context
                // and discipline.
                holder.binding.setValue(item.station.description(item.context, item.discipline))
                holder.binding.setEnabled(item.isSectionWithTargetDirections)
                holder.binding.executePendingBindings()
            }
            else -> {}
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ShotCategory.byOrdinal[viewType]!!) {
            ShotCategory.SKEET_STATIONS -> {
                val inflater = LayoutInflater.from(parent.context)
                // Uses attachToRoot false because RecyclerView attaches the row view itself.
                val binding = DisciplineDetailBinding.inflate(inflater, parent, false)
                SkeetStationsViewHolder(binding)
            }
            ShotCategory.TRAP_STATIONS -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DisciplineDetailBinding2.inflate(inflater, parent, false)
                TrapStationsViewHolder(binding)
            }
            ShotCategory.SHOT -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LabelsBinding.inflate(inflater, parent, false)
                ShotViewHolder(binding)
            }
            ShotCategory.TARGET_DIRECTIONS -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SummaryBinding.inflate(inflater, parent, false)
                TargetDirectionsViewHolder(binding)
            }
            ShotCategory.STATION_HEADER -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ToggleBinding.inflate(inflater, parent, false)
                StationHeaderViewHolder(binding)
            }
        }

    /**
     * These holders only keep their binding so that onBindViewHolder can set its variables.
     */
    class TrapStationsViewHolder(val binding: DisciplineDetailBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        companion object
    }

    class SkeetStationsViewHolder(val binding: DisciplineDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object
    }

    class StationHeaderViewHolder(val binding: ToggleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object
    }

    class TargetDirectionsViewHolder(val binding: SummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Shared by the target-direction bind branch. It scales the stored fraction to a whole
             * percent, so 0.333 gives "33%" and a missing direction gives "0%".
             */
            fun formatPercent(
                item: ShotsListItem.TargetDirectionsItem,
                direction: TargetDirection
            ): String = String.format(
                "%1\$.0f%%",
                100 * (item.targetDirectionToMeanPercentage[direction] ?: 0.0)
            )
        }
    }

    class ShotViewHolder(val binding: LabelsBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
}
