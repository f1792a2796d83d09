package app.util

import android.content.SharedPreferences
import com.pellavan.android.data.EntityType
import com.pellavan.android.util.PreferenceKey

/**
 * The preference key under which the last sync time of an entity type is kept: the device's clock
 * when local, the server's when not. Scores sync inside their rounds and have no key.
 */
fun SharedPreferences.getLastSyncTimeKey(entityType: EntityType, local: Boolean): String? =
    when (entityType) {
        EntityType.COURSE -> if (local) PreferenceKey.COURSES_CLIENT_TIME_AT_LAST_SYNC else PreferenceKey.COURSES_SERVER_TIME_AT_LAST_SYNC
        EntityType.PERSON -> if (local) PreferenceKey.PEOPLE_CLIENT_TIME_AT_LAST_SYNC else PreferenceKey.PEOPLE_SERVER_TIME_AT_LAST_SYNC
        EntityType.EVENT -> if (local) PreferenceKey.EVENTS_CLIENT_TIME_AT_LAST_SYNC else PreferenceKey.EVENTS_SERVER_TIME_AT_LAST_SYNC
        EntityType.SHEET -> if (local) PreferenceKey.SHEETS_CLIENT_TIME_AT_LAST_SYNC else PreferenceKey.SHEETS_SERVER_TIME_AT_LAST_SYNC
        EntityType.ROUND -> if (local) PreferenceKey.ROUNDS_CLIENT_TIME_AT_LAST_SYNC else PreferenceKey.ROUNDS_SERVER_TIME_AT_LAST_SYNC
        EntityType.SCORE -> null
    }?.key
