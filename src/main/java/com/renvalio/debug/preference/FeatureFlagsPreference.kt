/*
 * Opens FeatureFlagActivity on click. It passes the injected country code and the environment
 * saved in DebugPreferences as serializable extras. The arguments are rebuilt on every click, so
 * an environment changed since setup() is picked up.
 */
package com.renvalio.debug.preference

import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.feature.FeatureFlagActivity
import com.renvalio.configuration.network.Environment
import com.renvalio.debug.R
import com.renvalio.debug.di.DebugScope
import javax.inject.Inject

@DebugScope
class FeatureFlagsPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat,
    private val countryCode: CountryCode
) : DebugPreference(preferenceFragment, R.string.pref_debug_feature_flags_key) {

    private fun buildArguments(): Bundle {
        val debugEnvironment = DebugPreferences.getInstance().debugEnvironment
        // Environment.LIVE is the default handed to environmentOrDefault for when the saved string
        // yields no environment.
        val environment = Environment.environmentOrDefault(debugEnvironment, Environment.LIVE)

        return Bundle().apply {
            // The injected code is looked up again by its name, case-insensitively, before being
            // stored. The activity must read the keys "countryCode" and "environment" exactly as
            // written here.
            putSerializable("countryCode",
                CountryCode.valueOfIgnoreCase(countryCode.name))
            putSerializable("environment", environment)
        }
    }

    override fun setup() {
        preference.setOnPreferenceClickListener(clickListener {
            val intent = Intent(context, FeatureFlagActivity::class.java)
            intent.putExtras(buildArguments())
            context.startActivity(intent)
        })
    }
}
