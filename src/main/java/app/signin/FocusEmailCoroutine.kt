package app.signin

import app.coroutines.delay

/**
 * The flag is set only after delay returns.
 */
suspend fun focusEmailCoroutine(viewModel: SignInViewModel) {
    delay(1)

    // Ask the view to focus the email field
    viewModel.resetEnabled.value = true
}
