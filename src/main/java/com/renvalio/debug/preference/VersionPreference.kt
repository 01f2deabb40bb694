/*
 * Fills a disabled debug row with the app's version, read from the package manager.
 */
package com.renvalio.debug.preference

import androidx.preference.PreferenceFragmentCompat
import com.renvalio.debug.R
import javax.inject.Inject

/**
 * Read-only row showing the installed version name and code.
 */
class VersionPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_version) {

    @Suppress("DEPRECATION")
    override fun setup() {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        preference.isEnabled = false
        // Shows, for example, "2.4.0 (240)". versionCode is the deprecated int form, hence the
        // suppression.
        preference.summary = "${packageInfo.versionName} (${packageInfo.versionCode})"
    }
}
