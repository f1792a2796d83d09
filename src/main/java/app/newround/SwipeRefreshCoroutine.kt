package app.newround

import app.billing.SyncManager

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
