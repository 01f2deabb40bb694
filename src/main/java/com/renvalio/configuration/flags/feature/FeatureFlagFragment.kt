/*
 * Shows a preference screen backed by a named, private shared-preferences file. onCreate writes
 * the XML defaults and inflates the static screen. onActivityCreated then injects
 * FlagPreferencesFactory through a Dagger component. It appends the generated flag preferences
 * that match the Filter from the fragment arguments into the flags category. The Filter is present
 * only when the fragment was built through newInstance.
 */
package com.renvalio.configuration.flags.feature

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import com.renvalio.configuration.flags.FlagPreferencesFactory
import com.renvalio.configuration.flags.feature.di.DaggerDebugFeatureFlagComponent
import com.renvalio.configuration.ui.R
import com.renvalio.di.AppComponent
import javax.inject.Inject

class FeatureFlagFragment : PreferenceFragment() {

  @Inject
  lateinit var flagPreferenceFactory: FlagPreferencesFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With readAgain false, defaults are written only if this file has not had its defaults
    // applied before, so values the user changed are kept.
    PreferenceManager.setDefaultValues(activity, getString(R.string.debug_feature_flags_file_name),
        Context.MODE_PRIVATE, R.xml.debug_feature_flag_preferences, false)
    // This must come before addPreferencesFromResource so the inflated preferences use the same
    // file the defaults went to.
    preferenceManager.sharedPreferencesName =
        getString(R.string.debug_feature_flags_file_name)
    addPreferencesFromResource(R.xml.debug_feature_flag_preferences)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // flagPreferenceFactory is set only from here on, so it must not be touched in onCreate.
    injectDependencies()
    // The cast throws if the XML has no PreferenceCategory under this key.
    val category = findPreference(getString(R.string.flags_category_key)) as PreferenceCategory
    addFilteredPreferences(category)
  }

  private fun injectDependencies() {
    DaggerDebugFeatureFlagComponent.builder()
        .appComponent(AppComponent.instance)
        .build()
        .inject(this)
  }

  private fun addFilteredPreferences(category: PreferenceCategory) {
    // Throws if the fragment was not made through newInstance, because then the arguments or the
    // filter are missing.
    val filter = arguments.getSerializable(FRAGMENT_ARGUMENT) as FlagPreferencesFactory.Filter
    flagPreferenceFactory.createPreferences(activity, filter).forEach { preference ->
      category.addPreference(preference)
    }
  }

  companion object {

    fun newInstance(filter: FlagPreferencesFactory.Filter) =
        FeatureFlagFragment().apply {
          arguments = Bundle().apply {
            putSerializable(FRAGMENT_ARGUMENT, filter)
          }
        }
  }
}
