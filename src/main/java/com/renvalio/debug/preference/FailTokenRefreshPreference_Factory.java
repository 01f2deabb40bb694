/*
 * Supplies FailTokenRefreshPreference objects to Dagger from a single fragment provider. get()
 * pulls the fragment and delegates to newInstance(), which runs the constructor. create() wraps
 * the provider in a new factory.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailTokenRefreshPreference_Factory implements Factory<FailTokenRefreshPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public FailTokenRefreshPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * Nothing is cached: each call resolves the provider and returns a distinct
   * FailTokenRefreshPreference.
   */
  @Override
  public FailTokenRefreshPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static FailTokenRefreshPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new FailTokenRefreshPreference_Factory(preferenceFragmentProvider);
  }

  public static FailTokenRefreshPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new FailTokenRefreshPreference(preferenceFragment);
  }
}
