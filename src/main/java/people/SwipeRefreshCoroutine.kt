package people

import android.app.Application
import app.billing.SyncManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun swipeRefreshCoroutine(viewModel: PeopleViewModel, onFinished: () -> Unit) {
    try {
        val application: Application = viewModel.getApplication()
        val syncManager = SyncManager.getInstance(application, viewModel.database)
        syncManager.syncAndWait(application)
    } catch (e: Exception) {
        // A null message is reported as an empty string.
        viewModel.errorEvent.value = e.localizedMessage ?: ""
    }
    // Signal completion, whether or not the sync succeeded
    onFinished()
}

/**
 * swipeRefreshCoroutine as a block to launch in the view model's scope, for the Java callers. The
 * continuation argument is not used.
 */
class SwipeRefreshCoroutine(
    private val viewModel: PeopleViewModel,
    private val onFinished: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = swipeRefreshCoroutine(viewModel, onFinished)
}
