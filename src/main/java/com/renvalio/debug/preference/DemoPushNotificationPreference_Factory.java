/*
 * Provides DemoPushNotificationPreference objects to Dagger from one PreferenceFragmentCompat
 * provider. get() resolves the fragment and passes it to newInstance(), which invokes the
 * constructor. create() is the static entry point that builds the factory.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoPushNotificationPreference_Factory implements Factory<DemoPushNotificationPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public DemoPushNotificationPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The provider is consulted on every call and a new preference is constructed each time, so
   * callers never share an instance through this factory.
   */
  @Override
  public DemoPushNotificationPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static DemoPushNotificationPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new DemoPushNotificationPreference_Factory(preferenceFragmentProvider);
  }

  public static DemoPushNotificationPreference newInstance(
      PreferenceFragmentCompat preferenceFragment) {
    return new DemoPushNotificationPreference(preferenceFragment);
  }
}
