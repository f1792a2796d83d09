package signup2

import app.auth.AuthUser
import app.auth.AuthUserImpl
import app.billing.SyncManager
import app.sharing.model.ShareOutcome
import com.pellavan.android.R
import com.pellavan.android.util.AnalyticsTracker

suspend fun signUpCoroutine(
    scope: AuthUser,
    viewModel: SignUpViewModel,
    email: String,
) {
    // Initialisation runs once; a failed cast here escapes the try below.
    if (!(scope as AuthUserImpl).state.initialized) {
        scope.initialize()
    }
    // The email is the caller's argument, not read back after the sync.
    try {
        val context = viewModel.getContext()
        val syncManager = SyncManager.getInstance(context, viewModel.database)
        syncManager.syncAndWait(context)
        viewModel.utils.logEvent(AnalyticsTracker.Event.SIGN_UP, null)

        viewModel.loading.value = false
        viewModel.signUpResult.value =
            ShareOutcome.EmailOutcome(email)
    } catch (e: Exception) {
        viewModel.loading.value = false
        viewModel.signUpResult.value =
            ShareOutcome.CodeOutcome(
                viewModel.getContext().getString(
                    R.string.error_format,
                    e.localizedMessage ?: ""
                )
            )
    }
}
