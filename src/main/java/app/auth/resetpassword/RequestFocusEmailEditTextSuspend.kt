package app.auth.resetpassword

import coroutines.delay

class RequestFocusEmailEditTextSuspend(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke() {
        // Suspending briefly lets work already queued on the dispatcher run before dismissEvent is
        // set.
        delay(1)
        viewModel.dismissEvent.j(true)
    }
}
