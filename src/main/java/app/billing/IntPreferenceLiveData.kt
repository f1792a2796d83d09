package app.billing

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A LiveData holding the int stored under [key], or [defaultValue] when the key is absent. It
 * follows changes to the preference while it has active observers.
 */
class IntPreferenceLiveData(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int
) : LiveData<Int>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = preferences.getInt(key, defaultValue)
    }

    override fun onActive() {
        super.onActive()
        value = preferences.getInt(key, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
