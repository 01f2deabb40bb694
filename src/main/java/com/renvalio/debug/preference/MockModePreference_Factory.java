/*
 * Produces MockModePreference objects for Dagger from one PreferenceFragmentCompat provider. get()
 * resolves the fragment and delegates to newInstance(), which calls the constructor.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockModePreference_Factory implements Factory<MockModePreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  public MockModePreference_Factory(Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
  }

  /**
   * The provider is resolved per call, so each invocation constructs a new MockModePreference
   * around the fragment returned at that moment.
   */
  @Override
  public MockModePreference get() {
    return newInstance(preferenceFragmentProvider.get());
  }

  public static MockModePreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider) {
    return new MockModePreference_Factory(preferenceFragmentProvider);
  }

  public static MockModePreference newInstance(PreferenceFragmentCompat preferenceFragment) {
    return new MockModePreference(preferenceFragment);
  }
}
