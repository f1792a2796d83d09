/*
 * After five seconds, selects the next of four pages, wrapping page 3 back to 0.
 */
package onboarding

import app.coroutines.delay

suspend fun autoScrollCoroutine(viewModel: OnboardingViewModel) {
    delay(5000L)  // 5 seconds per page
    val nextPage = (viewModel.pageIndex + 1) % 4
    viewModel.pageSelected.value = nextPage
}
