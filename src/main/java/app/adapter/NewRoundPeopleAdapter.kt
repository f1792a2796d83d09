package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PersonCheckBinding2
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.R

/**
 * The people a new round can take, one checkable row each (list_item_new_round_people_person). A
 * tap hands the person to itemCallback; the check mark shows whether the round has a score for
 * them.
 */
class NewRoundPeopleAdapter(
    val itemCallback: AuthActionClickListener,
) : ListAdapter<ListItem, NewRoundPeopleAdapter.PersonViewHolder>(DIFF) {

    class PersonViewHolder(val binding: PersonCheckBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder =
        PersonViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_new_round_people_person,
                parent,
                false,
            )
        )

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val item = getItem(position) as ListItem.PersonItem
        holder.binding.setPerson(item.person)
        holder.binding.setChecked(item.isSelected)
        holder.binding.setModel(item.clickListener)
        holder.binding.executePendingBindings()
    }

    private companion object {
        /** Rows are the same person by stable id, and unchanged when every field is equal. */
        val DIFF = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem.stableId == newItem.stableId

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem == newItem
        }
    }
}
