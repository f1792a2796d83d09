/*
 * Feeds a RecyclerView a mixed list of person rows, station rows and a footer, each drawn through
 * its own data-binding layout. getItemViewType turns each item's subtype into a
 * SportingClaysSection ordinal. onCreateViewHolder converts that ordinal back to choose a holder,
 * and onBindViewHolder copies the item's fields into that holder's binding. New lists arrive
 * through ListAdapter.submitList, which diffs them against the current list with the supplied item
 * callback before dispatching row updates.
 */
package app.scorepage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FabSpacerItemBinding
import app.databinding.StarRatingBinding as ListItemRoundMasterPersonBinding
import app.databinding.StationBinding as ListItemRoundMasterStationBinding
import app.viewmodel.AuthActionClickListener
import app.reviews.ModelDiffCallback
import app.scorepage.ListItem as SpMasterItem
import com.pellavan.android.ui.home.round.sporting_clays.SportingClaysSection

class SpMasterAdapter(
        val context: Context,
        val showCursor: Boolean,
        val listener: ItemMoveListener,
        val selectionListener: AuthActionClickListener
) : ListAdapter<SpMasterItem, RecyclerView.ViewHolder>(ModelDiffCallback(5) as DiffUtil.ItemCallback<SpMasterItem>) {

    /**
     * The when has no else, so adding a ListItem subtype fails to compile until it is given a
     * section here; a matching holder must also be added in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SpMasterItem.PersonItem -> SportingClaysSection.PERSON
        is SpMasterItem.StationItem -> SportingClaysSection.STATION
        is SpMasterItem.FooterItem -> SportingClaysSection.FOOTER
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder's class, which matches the item at the same position because
        // both were derived from getItemViewType; the casts inside each branch rely on that
        // pairing.
        when (holder) {
            is PersonViewHolder -> {
                getItem(position).let {
                    it as SpMasterItem.PersonItem
                    holder.binding.setSubtitle(it.personName)
                    holder.binding.highlighted = it.isClubMember
                    holder.binding.timestamp = it.totalText
                    holder.binding.setRating(it.isEditing)
                    // Applies the bound values immediately rather than on the next frame, so a
                    // recycled row does not briefly show the previous person's values.
                    holder.binding.executePendingBindings()
                }
            }
            is StationViewHolder -> {
                getItem(position).let {
                    it as SpMasterItem.StationItem
                    holder.binding.station = it.station
                    holder.binding.subtitle = it.numberOfShotsText
                    holder.binding.name = it.stationNumberText
                    // The click listener comes from the item itself, so each station row calls
                    // back with whatever listener its item carries.
                    holder.binding.listener = it.editStationClickListener
                    holder.binding.favorite = it.isEditing
                    holder.binding.executePendingBindings()
                }
            }
            is FooterViewHolder -> {

            }
        }
    }

    /**
     * byOrdinal maps a view type back to its section; the !! throws NullPointerException for any
     * view type that has no entry there.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (SportingClaysSection.byOrdinal[viewType]!!) {
        SportingClaysSection.PERSON -> PersonViewHolder.from(parent)
        SportingClaysSection.STATION -> StationViewHolder.from(parent)
        SportingClaysSection.FOOTER -> FooterViewHolder.from(parent)
    }

    /**
     * Holders are built only through from(), which inflates with attachToRoot false because
     * RecyclerView attaches the row itself.
     */
    class PersonViewHolder private constructor(val binding: ListItemRoundMasterPersonBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): PersonViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemRoundMasterPersonBinding.inflate(layoutInflater, parent, false)
                return PersonViewHolder(binding)
            }
        }
    }

    class StationViewHolder private constructor(val binding: ListItemRoundMasterStationBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): StationViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemRoundMasterStationBinding.inflate(layoutInflater, parent, false)
                return StationViewHolder(binding)
            }
        }
    }

    /**
     * No binding field is kept, since onBindViewHolder binds nothing into the footer.
     */
    class FooterViewHolder private constructor(binding: FabSpacerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): FooterViewHolder {
                val binding = FabSpacerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FooterViewHolder(binding)
            }
        }
    }
}
