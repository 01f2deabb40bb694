/*
 * Builds SplashViewModel instances for Dagger from four providers: preferences, event tracker,
 * experiment manager and consumer repository. create or the constructor stores the providers. get
 * asks each one for a value and passes the four to newInstance, which calls the view model
 * constructor in that same argument order. newInstance can also be called directly when the four
 * values are already at hand.
 */
package com.renvalio.splash.ui;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.splash.analytics.SplashEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<SplashEventTracker> trackerProvider;

  private final Provider<ExperimentManager> managerProvider;

  private final Provider<ConsumerRepository> repositoryProvider;

  public SplashViewModel_Factory(
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<SplashEventTracker> trackerProvider,
      Provider<ExperimentManager> managerProvider,
      Provider<ConsumerRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new SplashViewModel, since the factory caches no instance; the providers
   * are asked in argument order every time.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(
        preferencesProvider.get(),
        trackerProvider.get(),
        managerProvider.get(),
        repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<SplashEventTracker> trackerProvider,
      Provider<ExperimentManager> managerProvider,
      Provider<ConsumerRepository> repositoryProvider) {
    return new SplashViewModel_Factory(
        preferencesProvider, trackerProvider, managerProvider, repositoryProvider);
  }

  public static SplashViewModel newInstance(
      RenvaLioPreferences preferences,
      SplashEventTracker tracker,
      ExperimentManager manager,
      ConsumerRepository repository) {
    return new SplashViewModel(preferences, tracker, manager, repository);
  }
}
