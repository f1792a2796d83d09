package app.sharing.enter_code

import kotlinx.coroutines.delay

/**
 * Sets a focus request on the search field after a 1 ms delay.
 */
suspend fun EnterCodeViewModel.requestFocusSearchEditText() {
    delay(1)
    searchFocusRequested.value = true
}
