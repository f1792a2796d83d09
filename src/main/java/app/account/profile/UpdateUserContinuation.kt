package app.account.profile

import a6.g0_2
import com.pellavan.android.data.model.user.UserRepository

/**
 * Continuation function for [EditProfileViewModel.updateUser].
 */
internal suspend fun EditProfileViewModel.updateUser(callback: (Exception?) -> Unit) {
    try {
        val repository = UserRepository()

        repository.syncLocalWithRemote(application)
    } catch (e: Exception) {
        callback(e)

        // A failed sync reports once and stops here, skipping the second step.
        return
    }

    try {
        val beacon = h5.k_2
            .h(s7.a_2.a)
            .f

        if (beacon != null && !(beacon as g0_2).q.v) {
            beacon.M()
        }

        // Null means success; reached only when no step threw.
        callback(null)
    } catch (e: Exception) {
        callback(e)
    }
}
