/*
 * Suspends for one millisecond, then sets the view model's dismiss event to true.
 */
package app.auth.resetpassword

import kotlinx.coroutines.delay

class RequestFocusEmailEditTextSuspend(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke() {
        delay(1)
        viewModel.dismissEvent.value = true
    }
}
