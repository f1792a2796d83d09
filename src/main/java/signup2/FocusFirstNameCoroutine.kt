package signup2

import app.coroutines.delay

/**
 * The flag is set only after delay returns.
 */
suspend fun focusFirstNameCoroutine(viewModel: SignUpViewModel) {
    delay(1)

    // Ask the view to focus the first name field
    viewModel.isSuccess.value = true
}
