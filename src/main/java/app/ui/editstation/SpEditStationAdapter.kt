/*
 * Shows an editing list for one station: a header row with a spinner of all stations and a
 * shot-count label, followed by one text row per single shot or pair. buildItems turns a Station
 * and its shots into rows and submits them. getItemViewType maps each row kind to a row-type
 * ordinal, onCreateViewHolder inflates the matching binding for that ordinal, and onBindViewHolder
 * fills it in. The constructor's context supplies the strings, and the listener is passed on to
 * the header row.
 */
package app.ui.editstation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.SelectionListenerWrapper
import app.databinding.SingleTextItemBinding
import app.databinding.SpinnerBindingBase as SpinnerBinding
import app.viewmodel.ActionDiffCallback
import app.viewmodel.AuthActionClickListener
import app.ui.editstation.EditStationItem as SpEditStationItem
import com.pellavan.android.R
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.pair_type.PairType
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.ui.home.round.sporting_clays.edit_station.EditStationRowType

class SpEditStationAdapter(private val context: Context, private val listener: AuthActionClickListener) :
    ListAdapter<SpEditStationItem, RecyclerView.ViewHolder>(ActionDiffCallback(7) as DiffUtil.ItemCallback<SpEditStationItem>) {

    /**
     * Returns the ordinal so onCreateViewHolder can recover the same row type from the integer
     * RecyclerView passes back.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SpEditStationItem.HeaderItem -> EditStationRowType.HEADER
            is SpEditStationItem.ShotsItem -> EditStationRowType.SHOTS
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val item = getItem(position) as SpEditStationItem.HeaderItem
            holder.binding.label = item.numberOfShotsText
            holder.binding.stationSpinner.apply {
                adapter = ArrayAdapter(
                    item.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    item.stations.map { it.description(item.context, Discipline.ENGLISH_SPORTING) })
                // Set again on each bind so spinner selections go to a handler built from the
                // current header item.
                onItemSelectedListener = SelectionListenerWrapper(
                    StationClickHandler(item)
                )
                // If the selected station is not in the list, indexOf gives -1 and the spinner's
                // selection is left unchanged.
                val pos = item.stations.indexOf(item.selectedStation)
                if (pos >= 0) {
                    setSelection(pos)
                }
            }
            // Applies the binding changes now rather than on the next frame, so the row is
            // measured with its content.
            holder.binding.executePendingBindings()
        } else if (holder is ShotsViewHolder) {
            val item = getItem(position) as SpEditStationItem.ShotsItem
            holder.binding.text = item.pairTypeText
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if the view type has no entry in byOrdinal, so view types must only come
        // from getItemViewType.
        return when (EditStationRowType.byOrdinal[viewType]!!) {
            EditStationRowType.HEADER -> HeaderViewHolder(
                SpinnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            EditStationRowType.SHOTS -> ShotsViewHolder(
                SingleTextItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

        }
    }

    fun buildItems(station: Station, shots: List<Shot>) {

        val list = mutableListOf<SpEditStationItem>()
        val stations = Station.values().toList()
        // Picks the plural form by the shot count and also passes that count as the format
        // argument, so 3 shots fill the format with 3.
        val shotCount = context.resources.getQuantityString(R.plurals.number_of_shots_format, shots.size, shots.size)
        // The header is always first, at position 0, and lists every Station value.
        list.add(SpEditStationItem.HeaderItem(context, stations, station, shotCount, listener))
        var currentPairType: PairType?
        var i = 0
        while (i < shots.size) {
            currentPairType = shots[i].pairType
            when (currentPairType) {
                // Each row keeps the index of the shot it starts at.
                null -> list.add(SpEditStationItem.ShotsItem(context.getString(R.string.single),i))
                PairType.TRUE -> list.add(SpEditStationItem.ShotsItem(context.getString(R.string.true_pair),i))
                PairType.REPORT -> list.add(SpEditStationItem.ShotsItem(context.getString(R.string.report_pair),i))
                PairType.FOLLOWING -> list.add(SpEditStationItem.ShotsItem(context.getString(R.string.following_pair),i))
            }
            // A pair takes two shots, so the index skips the second shot of each pair. For pair
            // types null, TRUE, TRUE, null, the rows start at shots 0, 1 and 3. If a pair starts
            // at the last shot, i passes shots.size and the loop ends.
            i+= if (currentPairType == null) { 1 } else { 2 }

        }

        this.submitList(list)

    }

    class ShotsViewHolder(val binding: SingleTextItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: SpinnerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
