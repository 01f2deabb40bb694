/*
 * Supplies SplashEventTracker instances from eight providers held in fields. create stores the
 * providers once, when the graph is set up. Each later get call resolves all eight in a fixed
 * order and hands them to newInstance, which calls the tracker constructor with the same argument
 * order. Nothing is cached, so every get yields a new tracker.
 */
package com.renvalio.splash.analytics;

import android.app.Activity;
import android.content.SharedPreferences;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.base.AndroidEventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so it can stand wherever a Provider<SplashEventTracker> is expected.
 * DaggerSplashComponent uses it that way when it wires the splash view model.
 */
public final class SplashEventTracker_Factory implements Factory<SplashEventTracker> {
  private final Provider<Activity> activityProvider;

  private final Provider<AndroidEventLogger> androidEventLoggerProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<TokenUserDetailsProvider> tokenUserDetailsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get runs. This
   * lets the graph be assembled before any of the values exist.
   */
  public SplashEventTracker_Factory(Provider<Activity> activityProvider,
      Provider<AndroidEventLogger> androidEventLoggerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.androidEventLoggerProvider = androidEventLoggerProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.tokenUserDetailsProvider = tokenUserDetailsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SplashEventTracker get() {
    // Each dependency is fetched fresh from its provider on every call, in newInstance's parameter
    // order. A provider that throws stops the tracker from being built.
    return newInstance(
        activityProvider.get(),
        androidEventLoggerProvider.get(),
        connectivityCheckerProvider.get(),
        experimentManagerProvider.get(),
        renvaLioPreferencesProvider.get(),
        tokenUserDetailsProvider.get(),
        eventLoggerProvider.get(),
        sharedPreferencesProvider.get());
  }

  /**
   * Static entry point used by DaggerSplashComponent.initialize. It only wraps the providers, so
   * calling it resolves nothing and does no work beyond one allocation.
   */
  public static SplashEventTracker_Factory create(Provider<Activity> activityProvider,
      Provider<AndroidEventLogger> androidEventLoggerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashEventTracker_Factory(
        activityProvider, androidEventLoggerProvider, connectivityCheckerProvider, experimentManagerProvider, renvaLioPreferencesProvider, tokenUserDetailsProvider, eventLoggerProvider, sharedPreferencesProvider);
  }

  /**
   * Builds a tracker from values the caller already holds, with no providers involved. The
   * argument order must match the SplashEventTracker constructor exactly.
   */
  public static SplashEventTracker newInstance(Activity activity,
      AndroidEventLogger androidEventLogger, ConnectivityChecker connectivityChecker,
      ExperimentManager experimentManager, RenvaLioPreferences renvaLioPreferences,
      TokenUserDetailsProvider tokenUserDetailsProvider, EventLogger eventLogger,
      SharedPreferences sharedPreferences) {
    return new SplashEventTracker(activity, androidEventLogger, connectivityChecker, experimentManager, renvaLioPreferences, tokenUserDetailsProvider, eventLogger, sharedPreferences);
  }
}
