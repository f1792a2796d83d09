/*
 * Keeps the state of an event-code lookup in LiveData fields and builds the repositories and sync
 * manager that this package's extension functions use. searchEvents replaces events with the
 * results of a short-ID search. The extensions write loading, errorMessage, searchFocusRequested
 * and savedEvent for observers to read. Each view model builds its own repositories from the
 * application context and the given database.
 */
package app.sharing.enter_code

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dao.SyncDao
import app.billing.SyncManager
import com.pellavan.android.data.model.course.CourseRepository
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.person.PersonRepository
import kotlinx.coroutines.Job

class EnterCodeViewModel(
    application: Application,
    database: SyncDao
) : AndroidViewModel(application) {
    val context: Context get() = getApplication()

    @JvmField var searchJob: Job? = null
    val eventRepository = EventRepository(context, database)
    internal val personRepository = PersonRepository(context, database)
    val courseRepository = CourseRepository(database)
    val syncScheduler = SyncManager.getInstance(context, database)
    @JvmField val loading = MutableLiveData(false)
    @JvmField val errorMessage = MutableLiveData<String?>()
    @JvmField val events = MutableLiveData(emptyList<Event>())
    @JvmField val searchQuery = MutableLiveData("")
    @JvmField val searchFocusRequested = MutableLiveData<Boolean?>()
    @JvmField val savedEvent = MutableLiveData<Event?>()

    /**
     * Defaults to the current searchQuery, and a null query searches with an empty string. Setting
     * LiveData.value must happen on the main thread, so callers run this there.
     */
    suspend fun searchEvents(query: String? = searchQuery.value) {
        events.value = eventRepository.searchByShortId(query ?: "")
    }
}
