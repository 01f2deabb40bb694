/*
 * Supplies FlagPreferencesFactory values by calling the DebugFeatureFlagModule singleton. Each
 * get() takes a CountryCode and an Application from the two providers held since construction. It
 * passes them to the static provideFlagPreferenceFactory, which the component also calls directly
 * with values it fetched itself. Results are not stored, so repeated calls ask the module each
 * time.
 */
package com.renvalio.configuration.flags.feature.di;

import android.app.Application;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.FlagPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugFeatureFlagModule_ProvideFlagPreferenceFactoryFactory implements Factory<FlagPreferencesFactory> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Application> applicationProvider;

  public DebugFeatureFlagModule_ProvideFlagPreferenceFactoryFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<Application> applicationProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlagPreferencesFactory get() {
    // Java evaluates the arguments left to right, so the country code provider is queried before
    // the Application provider.
    return provideFlagPreferenceFactory(countryCodeProvider.get(), applicationProvider.get());
  }

  public static DebugFeatureFlagModule_ProvideFlagPreferenceFactoryFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<Application> applicationProvider) {
    return new DebugFeatureFlagModule_ProvideFlagPreferenceFactoryFactory(countryCodeProvider, applicationProvider);
  }

  public static FlagPreferencesFactory provideFlagPreferenceFactory(CountryCode countryCode,
      Application application) {
    // The module must return non-null; otherwise a NullPointerException carrying this message is
    // thrown.
    return Preconditions.checkNotNull(DebugFeatureFlagModule.INSTANCE.provideFlagPreferenceFactory(countryCode, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
