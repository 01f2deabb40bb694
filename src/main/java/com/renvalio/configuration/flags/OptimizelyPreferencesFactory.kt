/*
 * Builds one list preference per experiment from ExperimentManager, using that experiment's
 * variation keys as both labels and stored values. Each preference starts at the forced or active
 * variant. On a change it asks the manager to force the picked variation, and it returns the
 * manager's Boolean, so a false result keeps the old value.
 */
package com.renvalio.configuration.flags

import android.content.Context
import android.preference.ListPreference
import android.preference.Preference
import com.renvalio.configuration.experiment.ExperimentManager
import com.optimizely.ab.config.Experiment

class OptimizelyPreferencesFactory(private val experimentManager: ExperimentManager) {

    fun createPreferences(context: Context): List<Preference> {
        val experiments: List<Experiment> = experimentManager.allExperiments
        val preferenceList = ArrayList<Preference>()
        experiments.forEach { experiment ->
            val valueList: Array<String> = experiment.variations.map { it.key }.toTypedArray()
            val preference = ListPreference(context).apply {
                key = experiment.key
                title = experiment.key
                entries = valueList
                entryValues = valueList
                value = experimentManager.getForcedOrActiveVariantForExperimentKey(experiment.key)
                summary = "%s"
                onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                    override fun onPreferenceChange(changedPreference: Preference, newValue: Any?): Boolean {
                        // Calling toString on a null newValue gives the text "null", which is then
                        // passed to setForceVariant.
                        return experimentManager.setForceVariant(changedPreference.key, newValue.toString())
                    }
                }
            }
            preferenceList.add(preference)
        }
        return preferenceList
    }
}
