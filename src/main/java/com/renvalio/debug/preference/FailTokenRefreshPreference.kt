/*
 * Toggles DebugAuthOverrides.shouldFailNextRefreshAttempt on each click and shows the flag as an
 * Enabled or Disabled summary. The click path writes the summary itself, and setup() reads the
 * flag once for the initial text.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.authorization.api.DebugAuthOverrides
import com.renvalio.debug.R
import javax.inject.Inject

class FailTokenRefreshPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_fail_refresh_token) {

    private fun updateSummary() {
        val enabled = DebugAuthOverrides.shouldFailNextRefreshAttempt
        if (enabled) {
            preference.summary = "Enabled"
        } else {
            preference.summary = "Disabled"
        }
    }

    private fun toggleFailNextRefresh() {
        // Reads the flag, writes its inverse, and sets the matching summary, so the row always
        // shows the value just written.
        if (DebugAuthOverrides.shouldFailNextRefreshAttempt) {
            DebugAuthOverrides.shouldFailNextRefreshAttempt = false
            preference.summary = "Disabled"
        } else {
            DebugAuthOverrides.shouldFailNextRefreshAttempt = true
            preference.summary = "Enabled"
        }
    }

    override fun setup() {
        preference.setOnPreferenceClickListener(clickListener {
            toggleFailNextRefresh()
        })

        // Runs after the listener is attached, so the row shows the flag as it stands when the
        // fragment sets this preference up.
        updateSummary()
    }
}
