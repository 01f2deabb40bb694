/*
 * Builds CrashPreference objects for Dagger from one PreferenceFragmentCompat provider. get()
 * resolves the fragment and delegates to newInstance(), which calls the constructor.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashPreference_Factory implements Factory<CrashPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public CrashPreference_Factory(Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * Each call reads the provider again and constructs a new CrashPreference, with no caching
   * inside the factory.
   */
  @Override
  public CrashPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static CrashPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new CrashPreference_Factory(preferenceFragmentProvider);
  }

  public static CrashPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new CrashPreference(preferenceFragment);
  }
}
