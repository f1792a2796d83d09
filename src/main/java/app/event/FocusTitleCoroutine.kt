package app.event

import app.coroutines.delay
import kotlinx.coroutines.CoroutineScope

internal suspend fun NewEventViewModel.requestFocusTitleEditText() {
    // Suspends briefly first, so the request is posted only after the caller's current step
    // finishes.
    delay(1)
    keyboardEvent.value = true
}

/**
 * requestFocusTitleEditText as a block to launch in the view model's scope.
 */
class FocusTitleCoroutine(private val viewModel: NewEventViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestFocusTitleEditText()
}
