package app.newround

import androidx.lifecycle.viewModelScope
import app.billing.SyncManager
import kotlinx.coroutines.launch

suspend fun NewRoundCourseViewModel.swipeRefresh(onRefreshDone: () -> Unit) {
    try {
        SyncManager.getInstance(
            context,
            database
        ).syncAndWait(context)
    } catch (e: Exception) {
        errorEvent.postValue(e.localizedMessage ?: "")
    }
    // Runs after success or failure, so the refresh always finishes.
    onRefreshDone()
}

/** Pull to refresh on the course list: syncs in the view model's scope. */
fun NewRoundCourseViewModel.refresh() {
    viewModelScope.launch { swipeRefresh {} }
}
