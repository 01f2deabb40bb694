/*
 * Opens OptimizelyExperimentsActivity when the preference is clicked, using the context from
 * DebugPreference.
 */
package com.renvalio.debug.preference

import android.content.Intent
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.configuration.experiment.OptimizelyExperimentsActivity
import com.renvalio.debug.R
import com.renvalio.debug.di.DebugScope
import javax.inject.Inject

@DebugScope
class OptimizelyPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(preferenceFragment, R.string.optimizely_experiments_key) {
    override fun setup() {
        preference.setOnPreferenceClickListener(clickListener {
            val intent = Intent(context, OptimizelyExperimentsActivity::class.java)
            // The intent carries no extras, unlike the feature-flag screen, so nothing from the
            // debug settings is passed along.
            context.startActivity(intent)
        })
    }
}
