/*
 * Flips the mock-mode flag held in DebugPreferences on each click and shows it as an Enabled or
 * Disabled summary. setup() sets the summary before attaching the listener, so the row is correct
 * before the first click.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.debug.R
import com.renvalio.debug.di.DebugScope
import javax.inject.Inject

@DebugScope
class MockModePreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(
    preferenceFragment,
    R.string.pref_debug_key_mock_mode_enabled
) {

    /**
     * Captured once at construction, so every toggle and summary read goes through this same
     * instance.
     */
    private val debugPreferences: DebugPreferences = DebugPreferences.getInstance()

    private fun toggleMockMode() {
        // Writes the inverse of the stored value and then re-reads it in updateSummary(), so the
        // summary reflects what DebugPreferences reports after the update.
        debugPreferences.updateDebugMockModeEnabled(!debugPreferences.debugMockModeEnabled)
        updateSummary()
    }

    private fun updateSummary() {
        preference.summary = if (debugPreferences.debugMockModeEnabled) {
            "Enabled"
        } else {
            "Disabled"
        }
    }

    override fun setup() {
        updateSummary()
        preference.setOnPreferenceClickListener(clickListener {
            toggleMockMode()
        })
    }
}
