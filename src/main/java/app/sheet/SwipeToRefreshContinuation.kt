/*
 * Suspends until the sync manager finishes syncing, posts a caught exception's message to
 * errorMessage, then calls onDone.
 */
package app.sheet

import app.billing.SyncManager

internal suspend fun SheetViewModel.swipeToRefreshContinuation(onDone: () -> Unit) {
    try {
        val syncManager = SyncManager.getInstance(context, database)
        syncManager.syncAndWait(context)
    } catch (e: Exception) {
        // A missing localized message becomes an empty string.
        errorMessage.value = e.localizedMessage ?: ""
    }
    onDone()
}
