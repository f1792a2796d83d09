package app.billing

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pellavan.android.data.model.discipline.Discipline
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

    /** Same as setUser, under the name the profile screen calls. */
    @JvmStatic
    fun saveUser(preferences: SharedPreferences, user: User?) = setUser(preferences, user)

    /** Whether handicap distances are shown in meters instead of yards. */
    @JvmStatic
    fun usesMeters(preferences: SharedPreferences): Boolean =
        preferences.getBoolean(PreferenceKey.IS_METRIC_HANDICAP_DISTANCE_ENABLED.key, false)

    /**
     * The default variant saved for a category (DEFAULT_*_VARIANT), or the category's first
     * variant (American trap, American skeet, English sporting) when none is saved.
     */
    @JvmStatic
    fun getDiscipline(preferences: SharedPreferences, category: Discipline.Category): Discipline {
        val (key, default) = when (category) {
            Discipline.Category.TRAP -> PreferenceKey.DEFAULT_TRAP_VARIANT to Discipline.AMERICAN_TRAP
            Discipline.Category.SKEET -> PreferenceKey.DEFAULT_SKEET_VARIANT to Discipline.AMERICAN_SKEET
            Discipline.Category.SPORTING_CLAYS ->
                PreferenceKey.DEFAULT_SPORTING_CLAYS_VARIANT to Discipline.ENGLISH_SPORTING
        }
        return preferences.getString(key.key, null)?.let { Discipline.fromString(it) } ?: default
    }

    /** Same as usesMeters: whether handicap distances are listed in meters. */
    @JvmStatic
    fun getDistanceSetting(preferences: SharedPreferences): Boolean = usesMeters(preferences)

    /**
     * Whether a PDF, photo or CSV share first opens the export options (people, totals, groups)
     * instead of sharing at once: the advanced-sharing setting.
     */
    @JvmStatic
    fun shouldAskBeforeSharing(preferences: SharedPreferences): Boolean =
        preferences.getBoolean(PreferenceKey.IS_ADVANCED_SHARING_ENABLED.key, false)

    /** The same setting under the name the sheet screen uses. */
    @JvmStatic
    fun shouldAskShareOptions(preferences: SharedPreferences): Boolean = shouldAskBeforeSharing(preferences)

    /** Stores whether the onboarding screens still have to be shown (USER_NEEDS_ONBOARDING). */
    @JvmStatic
    fun setShowOnboarding(preferences: SharedPreferences, show: Boolean) {
        preferences.edit(commit = true) { putBoolean(PreferenceKey.USER_NEEDS_ONBOARDING.key, show) }
    }

    /** The advanced-sharing setting (sharing a subset of the scores) as the settings screen reads it. */
    @JvmStatic
    fun isMultipleGroupsEnabled(preferences: SharedPreferences): Boolean = shouldAskBeforeSharing(preferences)

    /**
     * The value of the settings switch stored under IS_METRIC_HANDICAP_DISTANCE_ENABLED (the
     * settings screen keeps it in its autoLockSetting field): same as usesMeters.
     */
    @JvmStatic
    fun getAutoLockSetting(preferences: SharedPreferences): Boolean = usesMeters(preferences)

    /** Same as usesMeters. */
    @JvmStatic
    fun isMetric(preferences: SharedPreferences): Boolean = usesMeters(preferences)
}
