/*
 * Seeds sample data, then writes three startup values to shared preferences: the free-rounds reset
 * time as now, the first-launch flag as false, and a fixed version-at-first-launch number.
 */
package app.startup

import android.content.SharedPreferences
import com.pellavan.android.MainActivity
import java.util.Date

suspend fun MainActivity.setupSharedPreferences(sharedPreferences: SharedPreferences) {
    seedSampleData(this, sharedPreferences)

    val resetEditor = sharedPreferences.edit()
    resetEditor.putLong("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_LAST_RESET_AT", Date().time)
    // commit() writes synchronously before the next edit begins.
    resetEditor.commit()

    val firstLaunchEditor = sharedPreferences.edit()
    firstLaunchEditor.putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", false)
    firstLaunchEditor.commit()

    val versionEditor = sharedPreferences.edit()
    versionEditor.putInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", 178)
    versionEditor.commit()
}
