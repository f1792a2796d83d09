package app.sharing.enter_code

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Debounces a search: after 500 ms it runs searchEvents with loading set around it and reports
 * failures through errorMessage.
 */
suspend fun EnterCodeViewModel.maybeScheduleSearch(query: String) {
    delay(500)
    loading.value = true
    try {
        searchEvents(query)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorMessage.value = e.localizedMessage
    }
    loading.value = false
}
