/*
 * Debug setting that switches analytics event logging on and off with each click and shows the
 * current state as the preference summary. setup draws the summary first and then attaches the
 * click listener. Each toggle flips the flag in Analytics, passes a message to Toaster and then
 * reads the state back from Analytics to refresh the summary.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.analytics.Analytics
import com.renvalio.analytics.EventLogger
import com.renvalio.debug.R
import com.renvalio.debug.di.DebugScope
import com.renvalio.debug.logging.Toaster
import javax.inject.Inject

@DebugScope
class AnalyticsPreference @Inject internal constructor(
    preferenceFragment: PreferenceFragmentCompat,
    eventLogger: EventLogger
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_analytics_logger) {
    
    /**
     * The cast is checked during construction, so an EventLogger that is not Analytics throws
     * IllegalStateException at injection time, not on the first click.
     */
    private val analytics = eventLogger as? Analytics ?: failWrongInstance()
    
    private fun toggleLogging() {
        val isLogging = !analytics.isLogging
        
        analytics.enableLogging(isLogging)
        
        val message = if (isLogging) "Analytics logging enabled: look for AnalyticsModule in logcat" else "Analytics logging disabled"
        Toaster.debugLong(context, message)
        
        updateSummary()
    }
    
    private fun updateSummary() {
        preference.summary = if (analytics.isLogging) "Enabled" else "Disabled"
    }
    
    private fun failWrongInstance(): Nothing {
        throw IllegalStateException("wrong analytics instance")
    }
    
    override fun setup() {
        updateSummary()
        preference.onPreferenceClickListener = clickListener(::toggleLogging)
    }
}
