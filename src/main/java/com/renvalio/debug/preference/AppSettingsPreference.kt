/*
 * Opens the system app-details screen for this app when its debug preference is clicked, and
 * passes a message to Toaster if no activity can handle the request.
 */
package com.renvalio.debug.preference

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.CATEGORY_DEFAULT
import android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.debug.R
import com.renvalio.debug.di.DebugScope
import com.renvalio.debug.logging.Toaster
import javax.inject.Inject

@DebugScope
class AppSettingsPreference @Inject internal constructor(
    private val preferenceFragment: PreferenceFragmentCompat
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_app_settings) {
    
    override fun setup() {
        val listener = clickListener {
            val activity = preferenceFragment.requireActivity()
            var intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addCategory(CATEGORY_DEFAULT)
            // The package: URI built from activity.packageName tells Settings which app's details
            // page to open.
            intent.data = Uri.parse("package:" + activity.packageName)
            // NEW_TASK starts Settings in its own task, while NO_HISTORY and EXCLUDE_FROM_RECENTS
            // keep it off the back stack and out of the recents list.
            intent.addFlags(FLAG_ACTIVITY_NO_HISTORY or FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or FLAG_ACTIVITY_NEW_TASK)
            
            // startActivity throws ActivityNotFoundException when no installed activity handles
            // this action; catching it keeps the click from crashing the app.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toaster.debugLong(context, R.string.app_settings_unavailable)
            }
        }
        
        preference.onPreferenceClickListener = listener
    }
}
