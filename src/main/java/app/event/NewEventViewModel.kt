package app.event

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.billing.SyncManager
import app.dao.SyncDao
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.util.AnalyticsTracker
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * New-event screen, also used to edit an event: with no existingEvent, saving creates an event and
 * savedEvent leads on to the new round; with one, saving updates it and navigateNext goes back.
 */
class NewEventViewModel(
    val existingEvent: Event?,
    database: SyncDao,
    application: Application,
    context: Context
) : AndroidViewModel(application) {

    @JvmField val titleLiveData = MutableLiveData(existingEvent?.title ?: "")
    @JvmField val locationLiveData = MutableLiveData(existingEvent?.location ?: "")
    @JvmField val notesLiveData = MutableLiveData(existingEvent?.notes ?: "")
    @JvmField val dateLiveData = MutableLiveData(existingEvent?.date ?: Date())

    /** The date as the date button shows it. */
    @JvmField val dateText: LiveData<String> = Transformations.map(dateLiveData) {
        DateFormat.getDateInstance(DateFormat.LONG).format(it)
    }

    /** Set by a tap on the date; the screen opens the date picker and clears it. */
    @JvmField val focusTitle = MutableLiveData<Boolean>()
    /** A newly created event, to add its first round to. */
    @JvmField val savedEvent = MutableLiveData<Event>()
    /** Set once an existing event is saved; the screen goes back. */
    @JvmField val navigateNext = MutableLiveData<Boolean>()
    /** Asks the screen to hide the keyboard from the title field. */
    @JvmField val keyboardEvent = MutableLiveData<Boolean>()
    val focusTitleRequested: LiveData<Boolean>
        get() = keyboardEvent

    val analytics = AnalyticsTracker(context)
    val eventRepository = EventRepository(context, database)
    val syncManager = SyncManager.getInstance(context, database)

    private var saveJob: Job? = null

    fun onClickSaveOrNext() {
        if (saveJob?.isActive == true) return
        // Values are read before launching, so edits made during the save don't change it. A null
        // date becomes now.
        val date = dateLiveData.value ?: Date()
        val title = titleLiveData.value ?: ""
        val location = locationLiveData.value ?: ""
        val notes = notesLiveData.value ?: ""

        saveJob = viewModelScope.launch {
            if (existingEvent == null) {
                val id = UUID.randomUUID()
                val now = Date()
                val event = Event(
                    id,
                    null,
                    date,
                    null,
                    emptyList(),
                    emptyList(),
                    location,
                    notes,
                    emptyList(),
                    Event.shortId(id),
                    title,
                    now,
                    emptyList()
                )
                eventRepository.insertOrUpdate(event, null)
                analytics.logEvent(AnalyticsTracker.AnalyticsEvent.NEW_EVENT, null)
                syncManager.sync(getApplication())
                savedEvent.value = event
            } else {
                // Edits the passed-in event in place before storing it; its sheets keep their own
                // dates.
                existingEvent.date = date
                existingEvent.title = title
                existingEvent.location = location
                existingEvent.notes = notes
                eventRepository.insertOrUpdate(existingEvent, null)
                syncManager.sync(getApplication())
                navigateNext.value = true
            }
        }
    }
}
