package account

import app.account.SettingsViewModel
import app.billing.SyncManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pull to refresh on the account screen: syncs with the cloud store, reports a failure through
 * pendingMessage (shown as an error toast), then calls onRefreshDone to stop the spinner.
 */
suspend fun SettingsViewModel.swipeRefresh(onRefreshDone: () -> Unit) {
    try {
        SyncManager.getInstance(context, database).syncAndWait(context)
    } catch (e: Exception) {
        pendingMessage.value = e.localizedMessage ?: ""
    }
    // Runs after success or failure, so the refresh always finishes.
    onRefreshDone()
}

/**
 * swipeRefresh as a block that the refresh listener (Java) launches in the view model's scope. The
 * last argument stands where the compiled form takes its continuation; it is not used.
 */
class SettingsLoadLambda(
    private val viewModel: SettingsViewModel,
    private val onRefreshDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.swipeRefresh(onRefreshDone)
}
