/*
 * Creates ExpiredAuthTokenPreference objects for Dagger from one PreferenceFragmentCompat
 * provider. get() resolves the fragment and hands it to newInstance(), which calls the
 * constructor. create() is the static way to build the factory.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiredAuthTokenPreference_Factory implements Factory<ExpiredAuthTokenPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public ExpiredAuthTokenPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The fragment provider is read on each invocation, and a new preference is constructed every
   * time.
   */
  @Override
  public ExpiredAuthTokenPreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static ExpiredAuthTokenPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new ExpiredAuthTokenPreference_Factory(preferenceFragmentProvider);
  }

  public static ExpiredAuthTokenPreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new ExpiredAuthTokenPreference(preferenceFragment);
  }
}
