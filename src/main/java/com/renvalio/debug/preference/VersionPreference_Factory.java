/*
 * Supplies VersionPreference objects to Dagger from one PreferenceFragmentCompat provider. get()
 * resolves the fragment and hands it to newInstance(), which calls the constructor.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPreference_Factory implements Factory<VersionPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public VersionPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The fragment is fetched on every call and a separate VersionPreference is built each time, so
   * instances are not reused.
   */
  @Override
  public VersionPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static VersionPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new VersionPreference_Factory(preferenceFragmentProvider);
  }

  public static VersionPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new VersionPreference(preferenceFragment);
  }
}
