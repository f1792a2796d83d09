/*
 * Holds an event for a share screen, along with LiveData holders for done, share and message
 * state, and derives a shareable code from the event's short id.
 */
package app.sharecode

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData as u_2
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.util.AnalyticsTracker
import java.util.Locale

class EventShareViewModel(
    app: Application,
    val event: Event
) : AndroidViewModel(app) {

    val shareManager = AnalyticsTracker(getContext())

    @JvmField val doneState = u_2<Boolean>()
    @JvmField val shareState = u_2<String>()
    @JvmField val messageState = u_2<String>()

    fun getContext(): Context = getApplication<Application>()

    companion object {
        // Upper-cased short id of the event
        fun getCode(event: Event): String {
            // Locale.US gives the same result on devices whose default locale changes letter case
            // mapping, such as Turkish.
            return event.shortId.uppercase(Locale.US)
        }
    }
}
