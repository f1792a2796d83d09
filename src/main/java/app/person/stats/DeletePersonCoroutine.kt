package app.person.stats

import com.pellavan.android.util.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun PersonViewModel.deletePersonCoroutine() {
    resourceHelper.logEvent(AnalyticsTracker.AnalyticsEvent.DELETE_PERSON, null)
    // The analytics event is logged before the delete, even if the delete throws.
    repository.delete(person, null)
    isLoading.value = true
}

/**
 * deletePersonCoroutine as a block to launch in the view model's scope, for the Java callers. The
 * continuation argument is not used.
 */
class DeletePersonCoroutine(
    private val viewModel: PersonViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deletePersonCoroutine()
}
