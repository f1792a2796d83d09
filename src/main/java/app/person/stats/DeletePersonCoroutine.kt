package app.person.stats

import com.pellavan.android.util.AnalyticsTracker

suspend fun PersonViewModel.deletePersonCoroutine() {
    AnalyticsTracker.logEvent(resourceHelper, AnalyticsTracker.AnalyticsEvent.DELETE_PERSON)
    // The analytics event is logged before the delete, even if the delete throws.
    repository.delete(person, null)
    isLoading.value = true
}
