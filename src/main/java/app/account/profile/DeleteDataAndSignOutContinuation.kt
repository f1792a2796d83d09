/*
 * Clears six local database tables and removes most preference keys. It then logs the sign-out,
 * signs out of Firebase, and sets deleteAccountEvent to true last, so an observer of that flag
 * acts only after the cleanup and sign-out calls have run.
 */
package app.account.profile

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellavan.android.util.AnalyticsTracker
import com.pellavan.android.util.PreferenceKey

/**
 * Continuation function for [AccountUserViewModel.deleteDataAndSignOut].
 */
internal suspend fun AccountUserViewModel.deleteDataAndSignOut() {
    database.clearRounds()
    database.clearPersons()
    database.clearEvents()
    database.clearCourses()
    database.clearSheets()
    database.clearScores()

    preferences.edit().run {
        PreferenceKey.values().forEach {
            // Keys at these positions are kept; every other key is removed.
            when (it.ordinal) {
                3, 5, 6, 7, 8, 9, 10, 11, 27 -> Unit

                else -> remove(it.key)
            }
        }
        // The edits are committed before sign-out, so the removed keys are written first.
        commit()
    }

    utilHelper.logEvent(AnalyticsTracker.AnalyticsEvent.SIGN_OUT)

    Firebase.auth.signOut()

    deleteAccountEvent.value = true
}
