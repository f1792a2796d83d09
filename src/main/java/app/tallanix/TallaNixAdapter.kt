/*
 * Shows TallaNixItem rows in a RecyclerView list, binding each person row through
 * PersonCheckBinding to its view model, person, disabled state and check state. getItemViewType
 * turns each item into an ordinal, onCreateViewHolder maps that ordinal back to a holder, and
 * onBindViewHolder casts the item and fills the binding. ListAdapter diffs submitted lists with
 * ActionDiffCallback.
 */
package app.tallanix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PersonCheckBinding
import app.viewmodel.ActionDiffCallback
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.ui.people.PeopleRowType
import com.pellavan.android.ui.people.person.merge.PersonMergeMode

class TallaNixAdapter(
    @JvmField val listener: AuthActionClickListener
) : ListAdapter<TallaNixItem, RecyclerView.ViewHolder>(ActionDiffCallback(9) as DiffUtil.ItemCallback<TallaNixItem>) {

    class MergePersonViewHolder private constructor(val binding: PersonCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflates without attaching to the parent (false), since RecyclerView adds the row
             * view itself.
             */
            fun from(parent: ViewGroup): MergePersonViewHolder {
                return MergePersonViewHolder(
                    PersonCheckBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type from getItemViewType is looked up in PersonMergeMode.byOrdinal; !! throws
        // if that index has no entry.
        return when (PersonMergeMode.byOrdinal[viewType]!!) {
            PersonMergeMode.PERSON -> MergePersonViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MergePersonViewHolder -> {
                // The cast holds only while PersonItem is the only item type mapped to
                // MergePersonViewHolder.
                val item = getItem(position) as TallaNixItem.PersonItem
                holder.binding.setViewModel(item.viewModel)
                holder.binding.setPerson(item.person)
                // The row's selected disables its check box: only the main person's.
                holder.binding.setSelected(item.primary)
                holder.binding.setChecked(item.selected)
                // Applies the bindings at once, so a recycled row shows this item's data before it
                // is drawn.
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * The when is an expression, so it must cover every TallaNixItem subtype. Adding a subtype
     * breaks compilation until it is handled here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TallaNixItem.PersonItem -> {
                PeopleRowType.PERSON
            }
        }.ordinal
    }
}
