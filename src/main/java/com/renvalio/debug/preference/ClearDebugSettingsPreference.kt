/*
 * On click, removes every entry stored in DebugPreferences and then restarts the app so it starts
 * without them.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.debug.AppRestarter
import com.renvalio.debug.R
import javax.inject.Inject

class ClearDebugSettingsPreference @Inject internal constructor(
    preferenceFragmentCompat: PreferenceFragmentCompat,
    private val appRestarter: AppRestarter
) : DebugPreference(preferenceFragmentCompat, R.string.pref_debug_key_clear_debug_settings) {
    
    override fun setup() {
        preference.onPreferenceClickListener = clickListener {
            // commit writes synchronously, so the cleared values are stored before restart runs;
            // apply would return while the write could still be pending.
            DebugPreferences.getInstance()
                .edit()
                .clear()
                .commit()
            
            appRestarter.restart()
        }
    }
}
