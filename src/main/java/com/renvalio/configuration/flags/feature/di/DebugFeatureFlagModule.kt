/*
 * Supplies the feature-flag debug component with a FlagPreferencesFactory, built from the country
 * code and the flag values parsed out of the raw features resource.
 */
package com.renvalio.configuration.flags.feature.di

import android.app.Application
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.FlagPreferencesFactory
import com.renvalio.configuration.flags.FlagsFactory
import com.renvalio.configuration.ui.R
import dagger.Module
import dagger.Provides

@Module
internal object DebugFeatureFlagModule {

  @Provides
  fun provideFlagPreferenceFactory(
      countryCode: CountryCode,
      application: Application
  ): FlagPreferencesFactory {
    // The provider carries no scope, so parsing runs on every injection.
    val flagValues = FlagsFactory.getFlagValues(application.resources, R.raw.features)
    return FlagPreferencesFactory(countryCode, flagValues)
  }
}
