/*
 * Wraps Android SharedPreferences in a SharedPreferencesWrapper for Dagger. Each get() fetches the
 * preferences from the provider and hands them to newInstance, so every call creates a new
 * wrapper, though the preferences object it wraps is whatever the provider returns.
 */
package com.renvalio.appsupport.version.api.cache;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesWrapper_Factory implements Factory<SharedPreferencesWrapper> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesWrapper_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferencesWrapper get() {
    return newInstance(preferencesProvider.get());
  }

  public static SharedPreferencesWrapper_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesWrapper_Factory(preferencesProvider);
  }

  /**
   * Creates the wrapper directly around preferences the caller supplies, with no provider
   * involved.
   */
  public static SharedPreferencesWrapper newInstance(SharedPreferences preferences) {
    return new SharedPreferencesWrapper(preferences);
  }
}
