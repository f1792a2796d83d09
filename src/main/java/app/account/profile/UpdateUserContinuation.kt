package app.account.profile

import com.pellavan.android.data.model.user.UserRepository

/**
 * Continuation function for [EditProfileViewModel.updateUser].
 */
internal suspend fun EditProfileViewModel.updateUser(callback: (Exception?) -> Unit) {
    try {
        val repository = UserRepository()

        repository.syncLocalWithRemote(getApplication())
    } catch (e: Exception) {
        callback(e)

        // A failed sync reports once and stops here, skipping the second step.
        return
    }

    try {
        // A call into Firebase Auth's internals on the signed-in user stood here; the library has
        // no public counterpart of it, so nothing more is done with the user.

        // Null means success; reached only when no step threw.
        callback(null)
    } catch (e: Exception) {
        callback(e)
    }
}
