/*
 * Sets three fields of a SplashActivity from Dagger providers, acting as its MembersInjector. The
 * constructor or the static create keeps one provider per field. injectMembers then asks each
 * provider for a value and hands it to the matching static setter, in the order view model
 * factory, dispatcher, experiment state keeper. The static setters write the activity's fields
 * directly, so those fields must be reachable from this package. They can also be called on their
 * own with a value already in hand.
 */
package com.renvalio.splash.ui;

import com.renvalio.configuration.experiment.ExperimentStateKeeper;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<HomeDispatcher> dispatcherProvider;

  private final Provider<ExperimentStateKeeper> experimentStateKeeperProvider;

  public SplashActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HomeDispatcher> dispatcherProvider,
      Provider<ExperimentStateKeeper> experimentStateKeeperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.experimentStateKeeperProvider = experimentStateKeeperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HomeDispatcher> dispatcherProvider,
      Provider<ExperimentStateKeeper> experimentStateKeeperProvider) {
    return new SplashActivity_MembersInjector(
        viewModelFactoryProvider, dispatcherProvider, experimentStateKeeperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Every injectMembers call asks all three providers again, so whether the activity gets shared
    // or fresh objects depends on how those providers were bound, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectExperimentStateKeeper(instance, experimentStateKeeperProvider.get());
  }

  /**
   * The annotation records which activity field this setter writes; the setter does no null check,
   * so a null value is stored as given.
   */
  @InjectedFieldSignature("com.renvalio.splash.ui.SplashActivity.viewModelFactory")
  public static void injectViewModelFactory(
      SplashActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.splash.ui.SplashActivity.dispatcher")
  public static void injectDispatcher(SplashActivity instance, HomeDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  @InjectedFieldSignature("com.renvalio.splash.ui.SplashActivity.experimentStateKeeper")
  public static void injectExperimentStateKeeper(
      SplashActivity instance, ExperimentStateKeeper experimentStateKeeper) {
    instance.experimentStateKeeper = experimentStateKeeper;
  }
}
