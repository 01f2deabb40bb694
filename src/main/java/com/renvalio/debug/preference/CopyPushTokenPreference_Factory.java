/*
 * Creates CopyPushTokenPreference objects for Dagger from one PreferenceFragmentCompat provider.
 * get() resolves the provider and passes the fragment to newInstance(), which calls the
 * constructor; create() is the static way to build the factory.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CopyPushTokenPreference_Factory implements Factory<CopyPushTokenPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public CopyPushTokenPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The provider is read each time this runs, and the constructor runs with it, so no instance is
   * reused between calls.
   */
  @Override
  public CopyPushTokenPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static CopyPushTokenPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new CopyPushTokenPreference_Factory(preferenceFragmentProvider);
  }

  public static CopyPushTokenPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new CopyPushTokenPreference(preferenceFragment);
  }
}
