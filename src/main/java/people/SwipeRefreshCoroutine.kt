package people

import android.app.Application
import app.billing.SyncManager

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
