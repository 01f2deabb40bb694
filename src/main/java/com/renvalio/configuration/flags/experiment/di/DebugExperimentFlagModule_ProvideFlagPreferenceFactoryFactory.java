/*
 * Creates FlagPreferencesFactory instances by delegating to the DebugExperimentFlagModule
 * singleton. An instance wraps two providers and, on each get(), pulls a CountryCode and an
 * Application from them. The static provideFlagPreferenceFactory is the shared path: get() uses
 * it, and the component calls it directly with values it fetched itself, bypassing the providers.
 * Nothing is cached, so every call asks the module again.
 */
package com.renvalio.configuration.flags.experiment.di;

import android.app.Application;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.FlagPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugExperimentFlagModule_ProvideFlagPreferenceFactoryFactory implements Factory<FlagPreferencesFactory> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Application> applicationProvider;

  public DebugExperimentFlagModule_ProvideFlagPreferenceFactoryFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<Application> applicationProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlagPreferencesFactory get() {
    // Providers are resolved when get() runs, not at construction, so each call sees whatever they
    // return at that moment.
    return provideFlagPreferenceFactory(countryCodeProvider.get(), applicationProvider.get());
  }

  public static DebugExperimentFlagModule_ProvideFlagPreferenceFactoryFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<Application> applicationProvider) {
    return new DebugExperimentFlagModule_ProvideFlagPreferenceFactoryFactory(countryCodeProvider, applicationProvider);
  }

  public static FlagPreferencesFactory provideFlagPreferenceFactory(CountryCode countryCode,
      Application application) {
    // A null returned by the module is turned into a NullPointerException here rather than handed
    // to the caller.
    return Preconditions.checkNotNull(DebugExperimentFlagModule.INSTANCE.provideFlagPreferenceFactory(countryCode, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
