/*
 * Deletes the loaded event, or does nothing if none is loaded, logging it first and then posting
 * true to dismissed.
 */
package ui.home.event

import com.pellavan.android.util.AnalyticsTracker

suspend fun EventViewModel.deleteEvent() {
    val event = eventWithSheets.value ?: return
    analytics.logEvent(AnalyticsTracker.AnalyticsEvent.DELETE_EVENT, null)
    eventRepository.delete(event, null)
    dismissed.postValue(true)
}
