package app.people.newperson

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

internal suspend fun NewPersonViewModel.requestFocusFirstNameEditText() {
    // Brief pause before asking the first name field to take focus.
    delay(1)

    // Set after delay resumes; setValue needs the main thread.
    focusFirstName.value = true
}

/**
 * requestFocusFirstNameEditText as a block to launch in the view model's scope.
 */
class FocusFirstNameCoroutine(private val viewModel: NewPersonViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestFocusFirstNameEditText()
}
