/*
 * Supplies AppSettingsPreference instances to Dagger from a single PreferenceFragmentCompat
 * provider. create() builds the factory, and get() resolves the fragment and delegates to
 * newInstance(), which runs the constructor.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsPreference_Factory implements Factory<AppSettingsPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public AppSettingsPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The fragment provider is queried on each call, not cached at construction, so each get()
   * yields a distinct preference object.
   */
  @Override
  public AppSettingsPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static AppSettingsPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new AppSettingsPreference_Factory(preferenceFragmentProvider);
  }

  public static AppSettingsPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new AppSettingsPreference(preferenceFragment);
  }
}
