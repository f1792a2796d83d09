package com.pellavan.android.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A LiveData holding the string stored under [key], or [defaultValue] when the key is absent. It
 * follows changes to the preference while it has active observers.
 */
class SharedPreferenceStringLiveData(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String
) : LiveData<String>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = preferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun onActive() {
        super.onActive()
        value = preferences.getString(key, defaultValue) ?: defaultValue
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
