/*
 * Syncs the user repository using the billing manager's application, then reports through onError:
 * the exception on failure, or null on success.
 */
package app.billing

import com.pellavan.android.data.model.user.UserRepository
import com.pellavan.android.util.BillingManager

/**
 * Coroutine wrapper to sync local with remote user, then invoke callback.
 */
class UpdateUserCoroutine(
    private val billingManager: BillingManager,
    private val onError: (Exception?) -> Unit
) {
    suspend operator fun invoke() {
        try {
            UserRepository().syncLocalWithRemote(billingManager.application)
        } catch (error: Exception) {
            onError(error)
            return
        }
        // If the null callback itself throws, onError runs a second time with that exception.
        try {
            onError(null)
        } catch (error: Exception) {
            onError(error)
        }
    }
}
