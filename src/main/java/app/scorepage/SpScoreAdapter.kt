/*
 * Shows a round's scores as a RecyclerView list of station header rows and shot cells, each filled
 * through data binding. getItemViewType sorts each shot into one of four SportingClaysRowType
 * values from its pair position and cursor flag. onCreateViewHolder gives every non-header type
 * the same ShotViewHolder, so the four shot types differ only in how the recycler pools their
 * cells. onBindViewHolder turns a ShotResult into a color resource, a label and an icon, and new
 * lists arrive through ListAdapter.submitList to be diffed with the supplied callback.
 */
package app.scorepage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding as ListItemRoundScoreHeaderBinding
import app.databinding.IconBinding as ListItemRoundShotCellBinding
import app.viewmodel.ActionDiffCallback
import app.scorepage.ListItem2 as SpScoreItem
import com.pellavan.android.R
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.ui.home.round.sporting_clays.SportingClaysRowType

class SpScoreAdapter(val context: Context, val onItemClick: (Int) -> Unit) : ListAdapter<SpScoreItem, RecyclerView.ViewHolder>(ActionDiffCallback(6) as DiffUtil.ItemCallback<SpScoreItem>) {

    /**
     * Example: a shot with isFirstInPair false and isWithCursor true yields
     * DOUBLE_SECOND_WITH_CURSOR, and that value's ordinal becomes the view type; every header
     * yields HEADER's ordinal.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SpScoreItem.HeaderItem -> SportingClaysRowType.HEADER
        is SpScoreItem.ShotItem -> {
            // Reads the item a second time to get a typed reference, because the when subject
            // above is not bound to a name.
            val item = getItem(position) as SpScoreItem.ShotItem
            if (item.isFirstInPair) {
                if (item.isWithCursor) SportingClaysRowType.DOUBLE_FIRST_WITH_CURSOR else SportingClaysRowType.DOUBLE_FIRST
            } else {
                if (item.isWithCursor) SportingClaysRowType.DOUBLE_SECOND_WITH_CURSOR else SportingClaysRowType.DOUBLE_SECOND
            }
        }
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                getItem(position).let {
                    it as SpScoreItem.HeaderItem
                    // The title is built from the station's rawValue and the subtitle is the
                    // station total as a string; showIcon is reset to false on every bind, so a
                    // header never shows an icon.
                    holder.binding.title = "Station ${it.station.rawValue}"
                    holder.binding.showIcon = false
                    holder.binding.subtitle = "${it.totalOnStation}"
                    holder.binding.executePendingBindings()
                }
            }
            is ShotViewHolder -> {
                getItem(position).let {
                    it as SpScoreItem.ShotItem
                    val shotResult = it.shotResult
                    with(holder.binding) {
                        // Each of the four branches sets iconRes, label and icon together, so a
                        // recycled cell keeps none of these from the shot it showed before.
                        when (shotResult) {
                            ShotResult.HIT -> {
                                // iconRes holds a color resource id, not a resolved color; HIT and
                                // HIT_ON_SECOND_ATTEMPT share the hit color and differ only in
                                // label and icon.
                                iconRes = R.color.colorShotHit
                                label = "Hit"
                                icon = ContextCompat.getDrawable(it.context, R.drawable.ic_slash_black_24dp)
                            }
                            ShotResult.MISS -> {
                                iconRes = R.color.colorShotMiss
                                label = "Miss"
                                icon = ContextCompat.getDrawable(it.context, R.drawable.ic_miss_24dp)
                            }
                            ShotResult.HIT_ON_SECOND_ATTEMPT -> {
                                iconRes = R.color.colorShotHit
                                label = "Hit on Second Attempt"
                                icon = ContextCompat.getDrawable(it.context, R.drawable.ic_two_black_24dp)
                            }
                            ShotResult.NOT_ATTEMPTED -> {
                                iconRes = R.color.colorShotNotAttempted
                                label = "Not Attempted"
                                // Setting the icon to null explicitly stops a recycled cell from
                                // keeping the drawable of an earlier shot.
                                icon = null
                            }
                        }
                        color = it.clickListener

                        // Pushes the new values into the views at once, so a fast scroll does not
                        // show the previous shot's label or icon for a frame.
                        executePendingBindings()
                    }
                }
            }
        }
    }

    /**
     * fromOrdinal reverses the ordinal from getItemViewType, and the !! throws if it returns null;
     * all four shot row types fall to else and share ShotViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (SportingClaysRowType.fromOrdinal(viewType)!!) {
        SportingClaysRowType.HEADER -> HeaderViewHolder.from(parent)
        else -> ShotViewHolder.from(parent)
    }

    /**
     * Created only through from(), which inflates into the parent with attachToRoot false so that
     * RecyclerView can add the row itself.
     */
    class HeaderViewHolder private constructor(val binding: ListItemRoundScoreHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemRoundScoreHeaderBinding.inflate(layoutInflater, parent, false)
                return HeaderViewHolder(binding)
            }
        }
    }

    class ShotViewHolder private constructor(val binding: ListItemRoundShotCellBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ShotViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemRoundShotCellBinding.inflate(layoutInflater, parent, false)
                return ShotViewHolder(binding)
            }
        }
    }
}
