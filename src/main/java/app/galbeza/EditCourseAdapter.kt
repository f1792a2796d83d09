/*
 * Shows station rows in a RecyclerView through a ListAdapter that has a single view type.
 * getItemViewType turns each row into a section ordinal. onCreateViewHolder maps that ordinal back
 * through byOrdinal to inflate a holder. onBindViewHolder then passes the row's fields into the
 * data binding.
 */
package app.galbeza

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StationItemBinding2 as StationItemBinding
import app.viewmodel.ActionDiffCallback
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.ui.home.new_round.summary.course.edit.CourseEditSection as EditCourseSection

class EditCourseAdapter(
    val context: Context,
    val clickListener: AuthActionClickListener
) : ListAdapter<StationRow, RecyclerView.ViewHolder>(ActionDiffCallback(2) as DiffUtil.ItemCallback<StationRow>) {

    /**
     * The when has no else branch, so StationRow is a sealed type and each subclass must be listed
     * here; a new row kind needs its own section and holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StationRow.StationItem -> EditCourseSection.STATION
        }.ordinal
    }

    /**
     * The private constructor means holders are made only through from.
     */
    class StationViewHolder private constructor(
        private val binding: StationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StationRow.StationItem) {
            binding.stationModel = item.clickListener
            binding.station = item.station
            binding.name = item.numberOfShotsText
            binding.description = item.stationNumberText
            // Applies the bound values at once instead of on the next frame, so a recycled row
            // does not briefly show the previous station.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * The attachToRoot flag is false because RecyclerView attaches the item view itself.
             */
            fun from(parent: ViewGroup): StationViewHolder {
                return StationViewHolder(
                    StationItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if viewType is an ordinal missing from byOrdinal; view types come only
        // from getItemViewType, so they match.
        return when (EditCourseSection.byOrdinal[viewType]!!) {
            EditCourseSection.STATION -> StationViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StationViewHolder -> {
                val item = getItem(position) as StationRow.StationItem
                holder.bind(item)
            }
        }
    }
}
