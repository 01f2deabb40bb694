/*
 * Makes DeepLinkTesterPreference objects for Dagger from a single fragment provider. create()
 * wraps the provider in a factory, and get() resolves it and hands the fragment to newInstance(),
 * which calls the constructor.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkTesterPreference_Factory implements Factory<DeepLinkTesterPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public DeepLinkTesterPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The fragment is taken from the provider at call time, and each call builds a separate
   * preference.
   */
  @Override
  public DeepLinkTesterPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static DeepLinkTesterPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new DeepLinkTesterPreference_Factory(preferenceFragmentProvider);
  }

  public static DeepLinkTesterPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new DeepLinkTesterPreference(preferenceFragment);
  }
}
