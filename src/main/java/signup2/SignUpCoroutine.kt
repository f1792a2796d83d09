/*
 * Syncs local data through the shared SyncManager after sign-up, logs a sign-up analytics event,
 * and publishes the given email as the sign-up result. Any exception instead publishes its
 * message, formatted through a string resource.
 */
package signup2

import com.google.firebase.auth.FirebaseUser as AuthUser
import app.billing.SyncManager
import app.sharing.model.ShareOutcome
import com.pellavan.android.R
import com.pellavan.android.util.AnalyticsTracker

suspend fun signUpCoroutine(
    scope: AuthUser,
    viewModel: SignUpViewModel,
    email: String,
) {
    try {
        val context = viewModel.getContext()
        val syncManager = SyncManager.getInstance(context, viewModel.database)
        syncManager.syncAndWait(context)
        viewModel.utils.logEvent(AnalyticsTracker.AnalyticsEvent.SIGN_UP, null)

        // Loading is cleared on both paths, so it ends whether the sync succeeds or throws.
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
