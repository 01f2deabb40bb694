/*
 * Crashes the app on click by throwing a RuntimeException out of the click listener, where nothing
 * catches it.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.debug.R
import javax.inject.Inject

class CrashPreference @Inject internal constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_debug_crash_app) {
    
    override fun setup() {
        preference.onPreferenceClickListener = clickListener {
            throw RuntimeException("Application crashed by a developer")
        }
    }
}
