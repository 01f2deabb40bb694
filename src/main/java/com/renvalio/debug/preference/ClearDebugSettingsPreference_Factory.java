/*
 * Produces ClearDebugSettingsPreference objects for Dagger from a fragment provider and an
 * AppRestarter provider. create() wraps the two providers in a factory, and get() resolves them
 * and forwards them to newInstance(), which runs the constructor.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.debug.AppRestarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearDebugSettingsPreference_Factory implements Factory<ClearDebugSettingsPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  /**
   * This is the source of the AppRestarter handed to each new preference. It is read only inside
   * get(), never when the factory is built.
   */
  private final Provider<AppRestarter> restarterProvider;

  public ClearDebugSettingsPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<AppRestarter> restarterProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
    this.restarterProvider = restarterProvider;
  }

  /**
   * Values are fetched fragment first, then restarter, matching the parameter order of
   * newInstance() and the constructor. Each call builds a new preference.
   */
  @Override
  public ClearDebugSettingsPreference get() {
    return newInstance(preferenceFragmentProvider.get(), restarterProvider.get());
  }

  public static ClearDebugSettingsPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<AppRestarter> restarterProvider) {
    return new ClearDebugSettingsPreference_Factory(preferenceFragmentProvider, restarterProvider);
  }

  public static ClearDebugSettingsPreference newInstance(PreferenceFragmentCompat preferenceFragment,
      AppRestarter restarter) {
    return new ClearDebugSettingsPreference(preferenceFragment, restarter);
  }
}
