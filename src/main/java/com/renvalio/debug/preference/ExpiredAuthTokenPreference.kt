/*
 * Toggles DebugAuthOverrides.isAuthTokenExpiredForDebug on each click and mirrors its state as an
 * Enabled or Disabled summary. setup() attaches the listener and then reads the flag's current
 * value for the initial summary.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.authorization.api.DebugAuthOverrides
import com.renvalio.debug.R
import javax.inject.Inject

class ExpiredAuthTokenPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(
    preferenceFragment,
    R.string.pref_debug_key_expired_token
) {

    private fun updateSummary() {
        val enabled = DebugAuthOverrides.isAuthTokenExpiredForDebug
        if (enabled) {
            preference.summary = "Enabled"
        } else {
            preference.summary = "Disabled"
        }
    }

    private fun toggleExpiredToken() {
        // The summary is written here directly rather than through updateSummary(), so these
        // strings must stay the same as the ones in updateSummary().
        if (DebugAuthOverrides.isAuthTokenExpiredForDebug) {
            DebugAuthOverrides.isAuthTokenExpiredForDebug = false
            preference.summary = "Disabled"
        } else {
            DebugAuthOverrides.isAuthTokenExpiredForDebug = true
            preference.summary = "Enabled"
        }
    }

    override fun setup() {
        preference.setOnPreferenceClickListener(clickListener {
            toggleExpiredToken()
        })
        updateSummary()
    }
}
