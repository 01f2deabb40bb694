package com.renvalio.debug.preference

import android.content.SharedPreferences

/**
 * Callback for debug preferences that react when their shared-preference value changes.
 */
interface ChangeablePreference {
    fun onPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?)
}
