/*
 * Shows events in a RecyclerView. updateEvents turns Event models into EventItem rows, optionally
 * drops the ones the signed-in user deleted, and submits the list. The adapter then diffs it,
 * inflates one row layout per item and binds each item's fields and click listener into that row.
 */
package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseResultBinding
import app.reviews.ModelDiffCallback
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.R
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.ui.home.HomeSection
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.text.DateFormat
import java.text.SimpleDateFormat

class EventsAdapter(val listener: AuthActionClickListener) : ListAdapter<EventListItem, RecyclerView.ViewHolder>(ModelDiffCallback(1) as DiffUtil.ItemCallback<EventListItem>) {

    /**
     * Every item is an EventItem, so this always returns the EVENT section's ordinal, which
     * onCreateViewHolder maps back.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            is EventListItem.EventItem -> HomeSection.EVENT.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val eventHolder = holder as EventViewHolder
        // These casts hold because the only view type creates an EventViewHolder for an EventItem.
        val item = currentList[position] as EventListItem.EventItem
        eventHolder.binding.viewModel = item.clickListener
        eventHolder.binding.itemId = item.eventId
        // The fields are bound crosswise: the date goes into description, the title into subtitle
        // and the location into title.
        eventHolder.binding.description = item.dateText
        eventHolder.binding.subtitle = item.title
        eventHolder.binding.title = item.location
        eventHolder.binding.highlighted = item.isShared
        // Applies the bindings now rather than on the next frame, so a recycled row shows this
        // item at once.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (HomeSection.byOrdinal[viewType]!!) {
            HomeSection.EVENT -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = BaseResultBinding.inflate(layoutInflater, parent, false)
                return EventViewHolder(binding)
            }
        }
    }

    fun updateEvents(events: List<Event>, removeDeleted: Boolean) {
        var filteredEvents = events
        val userId = Firebase.auth.currentUser?.uid
        // Events are dropped only when asked and a user is signed in. With no user, every event is
        // kept.
        if (userId != null && removeDeleted) {
            filteredEvents = filteredEvents.filterTo(ArrayList(), {
                !it.deleterIds.contains(userId)
            })
        }
        // Dates use the default locale's long format. A row is highlighted when there is more than
        // one viewer: 2 viewerIds gives true, 1 gives false.
        submitList(filteredEvents.map { event ->
            EventListItem.EventItem(
                    listener,
                    event.id,
                    event.title,
                    event.location,
                    SimpleDateFormat.getDateInstance(DateFormat.LONG).format(event.date),
                    event.viewerIds.size > 1
            )
        })
    }

    class EventViewHolder(val binding: BaseResultBinding) : RecyclerView.ViewHolder(binding.root)
}
