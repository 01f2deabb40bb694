/*
 * Builds OptimizelyPreference objects for Dagger from a single fragment provider. get() resolves
 * the fragment and passes it to newInstance(), which runs the constructor. create() wraps the
 * provider in a factory.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizelyPreference_Factory implements Factory<OptimizelyPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public OptimizelyPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * Each call reads the provider again and returns a freshly constructed preference, with no
   * caching inside the factory.
   */
  @Override
  public OptimizelyPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static OptimizelyPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new OptimizelyPreference_Factory(preferenceFragmentProvider);
  }

  public static OptimizelyPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new OptimizelyPreference(preferenceFragment);
  }
}
