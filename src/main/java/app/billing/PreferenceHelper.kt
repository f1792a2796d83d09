package app.billing

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pellavan.android.data.model.user.User
import com.pellavan.android.util.PreferenceKey
import kotlinx.serialization.json.Json

/**
 * Typed access to the values the app keeps in its default shared preferences.
 */
object PreferenceHelper {
    /** The signed-in user saved as JSON under CURRENT_USER, or null when none is saved. */
    @JvmStatic
    fun getUser(preferences: SharedPreferences): User? =
        preferences.getString(PreferenceKey.CURRENT_USER.key, null)?.let {
            runCatching { Json.decodeFromString(User.serializer(), it) }.getOrNull()
        }

    /** Saves the user as JSON under CURRENT_USER; null removes it. */
    @JvmStatic
    fun setUser(preferences: SharedPreferences, user: User?) {
        preferences.edit(commit = true) {
            if (user == null) remove(PreferenceKey.CURRENT_USER.key)
            else putString(PreferenceKey.CURRENT_USER.key, Json.encodeToString(User.serializer(), user))
        }
    }

    /** Whether handicap distances are shown in meters instead of yards. */
    @JvmStatic
    fun usesMeters(preferences: SharedPreferences): Boolean =
        preferences.getBoolean(PreferenceKey.IS_METRIC_HANDICAP_DISTANCE_ENABLED.key, false)
}
