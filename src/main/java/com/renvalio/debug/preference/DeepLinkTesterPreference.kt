package com.renvalio.debug.preference

import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.debug.R
import javax.inject.Inject

class DeepLinkTesterPreference @Inject internal constructor(
    preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_deeplinks_tester) {
    
    override fun setup() {
        preference.onPreferenceClickListener = clickListener {
            // Only a scheme and an authority are set, so the URI has no path or query.
            val testerUri = Uri.Builder()
                .scheme(TesterScheme)
                .authority(TesterAuthority)
                .build()
            
            val intent = Intent(Intent.ACTION_VIEW, testerUri)
            context.startActivity(intent)
        }
    }
}
