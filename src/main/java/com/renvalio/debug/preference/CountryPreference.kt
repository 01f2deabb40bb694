/*
 * Debug list preference for switching the app's country among the injected Countries set. setup
 * first fills the list with the country names, then selects the stored country code and shows the
 * chosen entry as the summary. When the fragment reports a change, onPreferenceChanged copies the
 * new value into RenvaLioPreferences, removes the stored Kong token and restarts the app.
 */
package com.renvalio.debug.preference

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Countries
import com.renvalio.debug.AppRestarter
import com.renvalio.debug.R
import com.renvalio.debug.di.DebugScope
import javax.inject.Inject

@DebugScope
class CountryPreference @Inject constructor(
    preferenceFragment: PreferenceFragmentCompat,
    private val appRestarter: AppRestarter,
    @Countries private val countries: Set<CountryCode>,
    private val renvaLioPreferences: RenvaLioPreferences
) : DebugPreference(preferenceFragment, R.string.pref_debug_key_country), ChangeablePreference {
    
    /**
     * This cast runs during construction and throws ClassCastException if the preference for this
     * key is not a ListPreference.
     */
    private val countryListPreference = preference as ListPreference
    
    private fun clearKongToken() {
        val editor = renvaLioPreferences.edit()
        editor.destroyKongToken().commit()
    }
    
    private fun saveCountryCode(countryCode: String?) {
        renvaLioPreferences.edit().putCountryCode(countryCode).commit()
    }
    
    private fun restoreSelectedCountry() {
        val selectedCountryCode = renvaLioPreferences.countryCode
        // An empty or missing stored code leaves the list's current value in place; the summary
        // then shows that entry, or null if the value matches no entry.
        if (!TextUtils.isEmpty(selectedCountryCode)) {
            countryListPreference.value = selectedCountryCode
        }
    
        countryListPreference.summary = countryListPreference.entry
    }
    
    private fun populateCountries() {
        val countryStrings = countries.map { country -> country.name }.toTypedArray()
        countryListPreference.entries = countryStrings
        // Entries and values are the same names, so the value the list stores is the country's
        // name itself.
        countryListPreference.entryValues = countryStrings
    }
    
    override fun onPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null sharedPreferences gives a null code, and that null is still saved and shown
        // before the restart.
        val countryCode = sharedPreferences?.getString(key, null)
        saveCountryCode(countryCode)
        countryListPreference.summary = countryCode
        // The token is cleared before the restart, so the next start has no Kong token left from
        // the previous country.
        clearKongToken()
        appRestarter.restart()
    }
    
    override fun setup() {
        populateCountries()
        restoreSelectedCountry()
    }
}
