/*
 * Shows the screen size in dp and pixels as the summary of a disabled debug preference, computed
 * once when setup() runs.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.debug.R
import javax.inject.Inject

class DeviceMetricsPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(
    preferenceFragment,
    R.string.pref_debug_screen_metrics
) {

    override fun setup() {
        val res = context.resources
        val metrics = res.displayMetrics
        // Dividing pixels by density gives dp; for example, 1080 px at density 3.0 gives 360.0,
        // printed as a Float with no rounding.
        val widthDip = metrics.widthPixels / metrics.density
        val heightDip = metrics.heightPixels / metrics.density
        // Disabled so the row only displays the values and reacts to no clicks.
        preference.isEnabled = false

        preference.summary = "dip width: $widthDip" +
            "\ndip height: $heightDip" +
            "\npx width: ${metrics.widthPixels}" +
            "\npx height: ${metrics.heightPixels}" +
            "\n"
    }
}
