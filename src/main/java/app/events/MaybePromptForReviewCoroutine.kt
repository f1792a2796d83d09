/*
 * Waits two seconds, then marks the home view model as synced.
 */
package app.events

import app.coroutines.delay
import com.pellavan.android.ui.home.HomeViewModel

suspend fun HomeViewModel.maybePromptForReview() {
    delay(2000)
    isSynced.value = true
}
