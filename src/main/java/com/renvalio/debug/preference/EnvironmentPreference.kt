/*
 * Lets the API environment be picked from a list built from the injected Environment set, then
 * saves the choice and restarts the app. setup() fills the list and restores the saved selection
 * into the value and summary. onPreferenceChanged, received through ChangeablePreference, writes
 * the new value to DebugPreferences, clears the token with destroyKongToken(), and then restarts
 * through AppRestarter.
 */
package com.renvalio.debug.preference

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.Environments
import com.renvalio.debug.AppRestarter
import com.renvalio.debug.R
import com.renvalio.debug.di.DebugScope
import javax.inject.Inject

@DebugScope
class EnvironmentPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat,
    @Environments private val environments: MutableSet<Environment>,
    private val appRestarter: AppRestarter
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_api_server),
    ChangeablePreference {

    /**
     * The cast runs at construction and throws ClassCastException if the preference for this key
     * is not a ListPreference.
     */
    private val listPreference: ListPreference = preference as ListPreference

    private fun populateEntries() {
        val entries = environments.map { environment ->
            environment.toString()
        }.toTypedArray()

        // Entries and entry values are the same toString() strings, so the stored value is the
        // displayed text.
        listPreference.entries = entries
        listPreference.entryValues = entries
    }

    private fun restoreSelection() {
        val debugPreferences = DebugPreferences.getInstance()
        val selected = debugPreferences.debugEnvironment
        // A null or empty saved environment leaves the list's current value untouched.
        if (!TextUtils.isEmpty(selected)) {
            listPreference.value = selected
        }
        // entry is the label matching the current value and is null when the value matches no
        // entry.
        listPreference.summary = listPreference.entry
    }

    override fun onPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Falls back to "Unknown" when the key is absent, and gives null when sharedPreferences is
        // null.
        val value = sharedPreferences?.getString(key, "Unknown")
        // commit() writes synchronously, so the new environment is stored before the restart
        // below.
        DebugPreferences.getInstance().edit().putDebugEnvironment(value).commit()
        listPreference.summary = value
        RenvaLioPreferences.getInstance().edit().destroyKongToken().commit()
        appRestarter.restart()
    }

    override fun setup() {
        populateEntries()
        restoreSelection()
    }
}
