/*
 * Builds FeatureFlagsPreference objects for Dagger from a fragment provider and a provider of a
 * single CountryCode. get() resolves both and passes them to newInstance(), which calls the
 * constructor with the fragment first and the country code second.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagsPreference_Factory implements Factory<FeatureFlagsPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  /**
   * This is a single CountryCode, unlike the Set<CountryCode> taken by CountryPreference_Factory.
   * It is resolved per get(), so each preference gets the value the provider returns at creation
   * time.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public FeatureFlagsPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  /**
   * Both providers are read on every call and a new preference is returned each time.
   */
  @Override
  public FeatureFlagsPreference get() {
    return newInstance(preferenceFragmentProvider.get(), countryCodeProvider.get());
  }

  public static FeatureFlagsPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new FeatureFlagsPreference_Factory(preferenceFragmentProvider, countryCodeProvider);
  }

  public static FeatureFlagsPreference newInstance(PreferenceFragmentCompat preferenceFragment,
      CountryCode countryCode) {
    return new FeatureFlagsPreference(preferenceFragment, countryCode);
  }
}
