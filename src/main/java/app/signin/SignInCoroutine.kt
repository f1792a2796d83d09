package app.signin

import app.auth.AuthUser
import app.auth.AuthUserImpl
import app.auth.UserRepository
import app.billing.SyncManager
import app.sharing.model.ShareOutcome
import com.pellavan.android.R
import com.pellavan.android.util.AnalyticsTracker

suspend fun signInCoroutine(
    scope: AuthUser,
    viewModel: SignInViewModel,
    repository: UserRepository,
) {
    // The cast sits outside the try, so a scope that is not an AuthUserImpl throws to the caller
    // instead of becoming a CodeOutcome.
    if (!(scope as AuthUserImpl).state.initialized) {
        scope.initialize()
    }
    try {
        val app = viewModel.getContext()
        val syncManager = SyncManager.getInstance(app, viewModel.database)
        syncManager.syncAndWait(app)
        // No current user or no email yields an empty string, still reported as EmailOutcome.
        val email = repository.currentUser()?.email() ?: ""
        viewModel.connectivity.logEvent(AnalyticsTracker.Event.SIGN_IN, null)

        viewModel.loading.value = false
        viewModel.loginResult.value =
            ShareOutcome.EmailOutcome(email)
    } catch (e: Exception) {
        viewModel.loading.value = false
        viewModel.loginResult.value =
            ShareOutcome.CodeOutcome(
                viewModel.getContext().getString(
                    R.string.error_format,
                    e.localizedMessage ?: ""
                )
            )
    }
}
