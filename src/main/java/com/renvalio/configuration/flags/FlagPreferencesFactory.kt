/*
 * Turns the per-country flag map in FlagValues into list preferences for a settings screen. The
 * map is keyed by a country code string plus a "default" entry. The PER_COUNTRY filter shows the
 * current country's flags, while DEFAULT first shows an explanatory toast and then lists only the
 * default flags that the country does not override.
 */
package com.renvalio.configuration.flags

import android.content.Context
import android.preference.ListPreference
import android.preference.Preference
import android.widget.Toast
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.api.R

class FlagPreferencesFactory(private val countryCode: CountryCode, private val featureFlags: FlagValues?) {

    enum class Filter { PER_COUNTRY, DEFAULT }

    // Default flags that are not overridden for the current country
    private fun filterDefaultFlags(flags: Map<String, Map<String, Boolean>>?): Map<String, Boolean> {
        val country = flags?.get(countryCode.toString()) ?: mapOf()
        val default = flags?.get("default") ?: mapOf()
        // Subtracting keys drops every default entry that the country also sets, so a default of
        // {a, b} with a country of {b} leaves only a.
        return default - country.keys
    }

    private fun showDefaultExplanation(context: Context) {
        val message = context.getString(R.string.default_explanation, countryCode.toString())
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun createPreferences(context: Context, filter: Filter): List<Preference> {

        val flags = when (filter) {
            Filter.DEFAULT -> {
                showDefaultExplanation(context)
                filterDefaultFlags(this.featureFlags?.countryFeatureFlags)
            }
            // A null featureFlags or a missing country entry gives null here, and the ?: below
            // turns that into an empty list of preferences.
            Filter.PER_COUNTRY -> this.featureFlags?.countryFeatureFlags?.get(countryCode.toString())
        } ?: mapOf()

        return flags.map {
            ListPreference(context).apply {
                key = it.key
                title = it.key.uppercase()
                setEntries(R.array.flag_entries)
                setEntryValues(R.array.flag_entry_values)
                // Each preference starts at the disabled value rather than the Boolean from the
                // map, and the "%s" summary makes ListPreference show the chosen entry.
                value = context.getString(R.string.disabled_value)
                summary = "%s"
            }
        }
    }
}
