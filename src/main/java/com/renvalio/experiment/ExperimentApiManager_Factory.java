/*
 * Dagger Factory that builds an ExperimentApiManager from a provider of the experiments API and a
 * provider of shared preferences.
 */
package com.renvalio.experiment;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentApiManager_Factory implements Factory<ExperimentApiManager> {
  private final Provider<ExperimentApi> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ExperimentApiManager_Factory(Provider<ExperimentApi> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ExperimentApiManager get() {
    // Each call pulls fresh values from both providers and constructs a new manager; this class
    // keeps no instance between calls.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static ExperimentApiManager_Factory create(Provider<ExperimentApi> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ExperimentApiManager_Factory(apiProvider, preferencesProvider);
  }

  /**
   * Sits in the manager's package, which lets it call the package-private constructor.
   */
  public static ExperimentApiManager newInstance(ExperimentApi api, SharedPreferences preferences) {
    return new ExperimentApiManager(api, preferences);
  }
}
