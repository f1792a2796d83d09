/*
 * Waits for a full sync, then signals syncState. Any exception sets errorMessage instead, and
 * onComplete runs in both cases.
 */
package app.events

import com.pellavan.android.ui.home.HomeViewModel

suspend fun HomeViewModel.onSwipeToRefresh(onComplete: () -> Unit) {
    try {
        syncRepository.syncAndWait(appContext)
        syncState.value = Unit
    } catch (exception: Exception) {
        errorMessage.value = exception.localizedMessage ?: ""
    }
    onComplete()
}
