/*
 * Produces DeviceMetricsPreference objects for Dagger from one fragment provider. get() resolves
 * the fragment and passes it to newInstance(), which calls the constructor. create() builds the
 * factory from the provider.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMetricsPreference_Factory implements Factory<DeviceMetricsPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public DeviceMetricsPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The factory holds only the provider, so the fragment is resolved fresh on each call and each
   * call returns a new object.
   */
  @Override
  public DeviceMetricsPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static DeviceMetricsPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new DeviceMetricsPreference_Factory(preferenceFragmentProvider);
  }

  public static DeviceMetricsPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new DeviceMetricsPreference(preferenceFragment);
  }
}
