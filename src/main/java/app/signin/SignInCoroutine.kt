/*
 * Syncs local data through the shared SyncManager, then logs a sign-in analytics event and
 * publishes the signed-in user's email as the login result. If any step throws, it publishes the
 * exception message, formatted through a string resource, as the result instead.
 */
package app.signin

import com.google.firebase.auth.FirebaseUser as AuthUser
import com.google.firebase.auth.FirebaseAuth as UserRepository
import app.billing.SyncManager
import app.sharing.model.ShareOutcome
import com.pellavan.android.R
import com.pellavan.android.util.AnalyticsTracker
import kotlin.coroutines.cancellation.CancellationException

suspend fun signInCoroutine(
    scope: AuthUser,
    viewModel: SignInViewModel,
    repository: UserRepository,
) {
    try {
        val app = viewModel.getContext()
        val syncManager = SyncManager.getInstance(app, viewModel.database)
        syncManager.syncAndWait(app)
        // Uses an empty email when the repository has no current user.
        val email = repository.currentUser?.email ?: ""
        viewModel.connectivity.logEvent(AnalyticsTracker.AnalyticsEvent.SIGN_IN, null)

        viewModel.loading.value = false
        viewModel.loginResult.value =
            ShareOutcome.EmailOutcome(email)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not turned into an error result by the
        // general handler below.
        throw e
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
