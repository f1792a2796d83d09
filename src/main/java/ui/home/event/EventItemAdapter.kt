/*
 * A RecyclerView ListAdapter that renders an event as typed rows: an event header, a totals header
 * and totals rows, then a header and person rows for each sheet, and a spacer. getItemViewType
 * turns each ListItem subclass into an EventListRow ordinal, onCreateViewHolder maps that ordinal
 * back to inflate the matching binding, and onBindViewHolder copies the item's fields into that
 * binding. PersonTotals aggregates scores per person. abbreviations and countsFor produce column
 * headers and values of equal length: one column per discipline for up to three disciplines,
 * otherwise a single total column.
 */
package ui.home.event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseProfileBinding
import app.databinding.DetailItemBinding
import app.databinding.FabSpacerItemBinding
import app.databinding.InfoBaseBinding
import app.databinding.SessionCardBinding
import app.databinding.SheetTextBindingBase
import app.viewmodel.ActionDiffCallback
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.R
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.ui.home.event.EventListRow
import ui.home.event.ListItem as EventItem
import java.util.UUID

class EventItemAdapter(
    @JvmField val context: Context,
    @JvmField val listener: AuthActionClickListener,
    @JvmField val showTotals: Boolean
) : ListAdapter<EventItem, RecyclerView.ViewHolder>(ActionDiffCallback(1) as DiffUtil.ItemCallback<EventItem>) {

    /**
     * The when must cover every ListItem subclass, because its result's ordinal is used. That
     * ordinal is the view type, so onCreateViewHolder's byOrdinal lookup must map it back to the
     * same EventListRow.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is EventItem.HeaderItem -> EventListRow.Header
            is EventItem.TotalsHeaderItem -> EventListRow.TotalsHeader
            is EventItem.TotalsRowItem -> EventListRow.TotalsRow
            is EventItem.SheetHeaderItem -> EventListRow.SheetHeader
            is EventItem.SheetRowItem -> EventListRow.SheetRow
            is EventItem.FabSpacerItem -> EventListRow.FabSpacer
        }.ordinal
    }

    /**
     * Branches are chosen by holder class, and each casts getItem to the subclass that produced
     * that view type. executePendingBindings applies the new values immediately, so a recycled row
     * is not measured with stale data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeaderViewHolder -> {
                val item = getItem(position) as EventItem.HeaderItem
                holder.apply {
                    binding.model = item.clickListener
                    binding.uuid = item.eventId
                    binding.label = item.dateText
                    binding.description = item.title
                    binding.count = item.numberOfGroups
                    binding.subtitle = item.numberOfGroupsText
                    binding.title = item.location
                    binding.flag = item.isShared
                }.binding.executePendingBindings()
            }
            holder is TotalsHeaderViewHolder -> {
                val item = getItem(position) as EventItem.TotalsHeaderItem
                holder.apply {
                    binding.items = item.columnHeaders.toTypedArray()
                }.binding.executePendingBindings()
            }
            (holder is TotalsRowViewHolder) -> {
                val item = getItem(position) as EventItem.TotalsRowItem
                holder.apply {
                    binding.viewModel = item.clickListener
                    binding.label = item.personName
                    binding.flagFirst = item.isClubMember
                    binding.names = item.columnValues.toTypedArray()
                    binding.flagSecond = item.isLastPerson
                }.binding.executePendingBindings()
            }
            holder is SheetHeaderViewHolder -> {
                val item = getItem(position) as EventItem.SheetHeaderItem
                holder.apply {
                    binding.item = item.clickListener
                    binding.enabled = item.isClickable
                    binding.uuid = item.sheetId
                    // sheetIndex starts at 0 and is shown from 1, so index 0 is formatted as group
                    // 1.
                    binding.name = item.context.getString(R.string.group_number_format, item.sheetIndex + 1)
                    binding.options = item.columnHeaders.toTypedArray()
                }.binding.executePendingBindings()
            }
            holder is SheetRowViewHolder -> {
                val item = getItem(position) as EventItem.SheetRowItem
                holder.apply {
                    binding.viewModel = item.clickListener
                    binding.sessionId = item.sheetId
                    binding.expanded = item.isClickable
                    binding.title = item.personName
                    binding.selected = item.isClubMember
                    binding.items = item.columnValues.toTypedArray()
                    binding.visible = item.isLastPerson
                }.binding.executePendingBindings()
            }
            // The spacer row carries no data, so there is nothing to bind.
            holder is SpacerViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if viewType is not an ordinal that getItemViewType produced.
        return when(EventListRow.byOrdinal[viewType]!!){
            EventListRow.Header -> HeaderViewHolder.from(parent)
            EventListRow.TotalsHeader -> TotalsHeaderViewHolder.from(parent)
            EventListRow.TotalsRow -> TotalsRowViewHolder.from(parent)
            EventListRow.SheetHeader -> SheetHeaderViewHolder.from(parent)
            EventListRow.SheetRow -> SheetRowViewHolder.from(parent)
            EventListRow.FabSpacer -> SpacerViewHolder.from(parent)
        }
    }

    /**
     * Each holder has a private constructor and is built only through from(), which inflates with
     * attachToParent false because RecyclerView attaches the view itself.
     */
    class HeaderViewHolder private constructor(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DetailItemBinding.inflate(layoutInflater, parent, false)
                return HeaderViewHolder(binding)
            }
        }
    }

    class TotalsHeaderViewHolder private constructor(val binding: SheetTextBindingBase) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): TotalsHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SheetTextBindingBase.inflate(layoutInflater, parent, false)
                return TotalsHeaderViewHolder(binding)
            }
        }
    }

    class TotalsRowViewHolder private constructor(val binding: InfoBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): TotalsRowViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = InfoBaseBinding.inflate(layoutInflater, parent, false)
                return TotalsRowViewHolder(binding)
            }
        }
    }

    class SheetHeaderViewHolder private constructor(val binding: app.databinding.BaseProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): SheetHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = app.databinding.BaseProfileBinding.inflate(layoutInflater, parent, false)
                return SheetHeaderViewHolder(binding)
            }
        }
    }

    class SheetRowViewHolder private constructor(val binding: app.databinding.SessionCardBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): SheetRowViewHolder {
                val layoutInflater =  LayoutInflater.from(parent.context)
                val binding = app.databinding.SessionCardBinding.inflate(layoutInflater, parent, false)
                return SheetRowViewHolder(binding)
            }
        }
    }

    /**
     * Unlike the other holders, this one keeps no binding, since the spacer is never bound.
     */
    class SpacerViewHolder private constructor(binding: app.databinding.FabSpacerItemBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): SpacerViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = app.databinding.FabSpacerItemBinding.inflate(layoutInflater, parent, false)
                return SpacerViewHolder(binding)
            }
        }
    }

    /**
     * One person's score totals for a sheet. totals is keyed by discipline, and totalHits is the
     * sum across all of that person's scores.
     */
    data class PersonTotals(
        val personID: UUID,
        val personName: String,
        val isClubMember: Boolean,
        val totals: Map<Discipline, Int>,
        val totalHits: Int
    ) {
        companion object {
            /**
             * Scores are grouped by personId, and the name and club flag come from the first score
             * in each group. Each discipline total sums Score::total, and totalHits sums all of
             * them. For example, scores of trap 10, trap 4 and skeet 5 give {trap: 14, skeet: 5}
             * and totalHits 19. The result is sorted by totalHits descending, and ties are sorted
             * by name ascending. An empty list yields an empty list.
             */
            fun buildPersonTotals(sheetScores: List<Score>): List<PersonTotals> {
                val scoresByPerson: Map<UUID, List<Score>> = sheetScores.groupBy { it.personId }
                val map = scoresByPerson.map {
                    val name = it.value.firstOrNull()?.personName ?: ""
                    val isClubMember = it.value.firstOrNull()?.personIsClubMember ?: false

                    val totals = it.value.groupBy(Score::discipline)
                        .mapValues { itt -> itt.value.sumOf(Score::total) }
                    val totalHits = it.value.sumOf(Score::total)
                    PersonTotals(it.key, name, isClubMember, totals, totalHits)
                }.sortedWith(
                    compareByDescending(
                        PersonTotals::totalHits
                    )
                        .thenBy(PersonTotals::personName)
                )

                return map
            }
        }
    }

    companion object {
        /**
         * Up to three disciplines each get their own abbreviated header. Four or more collapse
         * into one "TOT" header, matching the single value that countsFor returns.
         */
        fun abbreviations(context: Context, disciplines: List<Discipline>): List<String> {
            return when {
                disciplines.size <= 3 -> disciplines.map { it.abbreviation(context) }
                else -> listOf("TOT")
            }
        }

        /**
         * A discipline the person has no score in counts as 0. With four or more disciplines, the
         * single value sums only the listed disciplines, so it can differ from totalHits. For
         * example, totals of 3, 0, 2 and 5 give "10".
         */
        fun countsFor(disciplines: List<Discipline>, personTotals: PersonTotals): List<String> {
            return when {
                disciplines.size <= 3 -> disciplines.map { (personTotals.totals[it] ?: 0).toString() }
                else -> listOf(disciplines.map { personTotals.totals[it] ?: 0 }.sum().toString())
            }
        }
    }
}
