/*
 * Shows a debug preference screen whose preferences are stored in a dedicated shared preferences
 * file. onCreate names that file and inflates the XML layout. onActivityCreated then injects the
 * preference factory through a Dagger component built from AppComponent.instance, finds the
 * category by key, and adds each preference that the factory creates. Injection has to happen
 * before addPreferences, because the factory field is lateinit.
 */
package com.renvalio.configuration.experiment

import android.os.Bundle
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import com.renvalio.configuration.experiment.di.DaggerDebugOptimizelyExperimentComponent
import com.renvalio.configuration.flags.OptimizelyPreferencesFactory
import com.renvalio.configuration.ui.R
import com.renvalio.di.AppComponent
import javax.inject.Inject

class OptimizelyExperimentsFragment : PreferenceFragment() {

    @Inject lateinit var optimizelyPreferenceFactory: OptimizelyPreferencesFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before addPreferencesFromResource, so the inflated preferences read and write this
        // named file.
        preferenceManager.sharedPreferencesName = getString(R.string.debug_optimizely_experiments_file_name)

        addPreferencesFromResource(R.xml.debug_optimizely_experiment_preferences)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        injectDependencies()

        // The cast throws if the key finds no preference, or finds one that is not a
        // PreferenceCategory.
        val optimizelyCategory = findPreference(getString(R.string.optimizely_experiments_category_key)) as PreferenceCategory

        addPreferences(optimizelyCategory)
    }

    private fun injectDependencies() {
        DaggerDebugOptimizelyExperimentComponent.builder()
                .appComponent(AppComponent.instance)
                .build()
                .inject(this)
    }

    private fun addPreferences(category: PreferenceCategory) {

        // The hosting activity is passed to the factory as its context.
        val prefs = optimizelyPreferenceFactory.createPreferences(activity)

        prefs.forEach { category.addPreference(it) }
    }

    companion object {
        fun newInstance(): OptimizelyExperimentsFragment {
            return OptimizelyExperimentsFragment()
        }
    }
}
