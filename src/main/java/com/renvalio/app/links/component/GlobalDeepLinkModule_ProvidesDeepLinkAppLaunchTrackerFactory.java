/*
 * Wraps the module's app-launch-tracker method in two forms. One is an instance that holds eight
 * Providers and asks each for a value whenever get() runs; the other is a static method that takes
 * the eight values directly. Both pass the values to the module in the same order and turn a null
 * result into a NullPointerException. The component in this package uses the static form, while
 * create() builds the Provider-based one.
 */
package com.renvalio.app.links.component;

import android.content.SharedPreferences;

import com.renvalio.analytics.Analytics;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.links.tracking.DeepLinkAppLaunchTracker;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDeepLinkModule_ProvidesDeepLinkAppLaunchTrackerFactory implements Factory<DeepLinkAppLaunchTracker> {
  /**
   * Holds the module whose createAppLaunchTracker does the construction, so get() can call it
   * later.
   */
  private final GlobalDeepLinkModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<TokenUserDetailsProvider> tokenUserDetailsProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  /**
   * Feeds the module's appPreferences parameter. The type must be written with its full package
   * because the imported RenvaLioPreferences has the same simple name.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> appPreferencesProvider;

  /**
   * Carries the preferences the module expects under the CommonSharedPreferences name; this class
   * does not check which SharedPreferences instance it receives.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  /**
   * Stores the Providers without calling them, so nothing is built until get() runs.
   */
  public GlobalDeepLinkModule_ProvidesDeepLinkAppLaunchTrackerFactory(GlobalDeepLinkModule module,
      Provider<Analytics> analyticsProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> appPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthStateProvider> authStateProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.tokenUserDetailsProvider = tokenUserDetailsProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authStateProvider = authStateProvider;
  }

  @Override
  public DeepLinkAppLaunchTracker get() {
    // Calls every Provider again on each get(), in field order, so repeated calls give separate
    // trackers unless the Providers themselves return shared objects.
    return Preconditions.checkNotNull(module.createAppLaunchTracker(analyticsProvider.get(), renvaLioPreferencesProvider.get(), tokenUserDetailsProvider.get(), connectivityCheckerProvider.get(), experimentManagerProvider.get(), appPreferencesProvider.get(), sharedPreferencesProvider.get(), authStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Behaves the same as the constructor and gives callers a static entry point.
   */
  public static GlobalDeepLinkModule_ProvidesDeepLinkAppLaunchTrackerFactory create(
      GlobalDeepLinkModule module, Provider<Analytics> analyticsProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> appPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthStateProvider> authStateProvider) {
    return new GlobalDeepLinkModule_ProvidesDeepLinkAppLaunchTrackerFactory(module, analyticsProvider, renvaLioPreferencesProvider, tokenUserDetailsProvider, connectivityCheckerProvider, experimentManagerProvider, appPreferencesProvider, sharedPreferencesProvider, authStateProvider);
  }

  public static DeepLinkAppLaunchTracker providesDeepLinkAppLaunchTracker(GlobalDeepLinkModule instance, Analytics analytics,
      RenvaLioPreferences renvaLioPreferences, TokenUserDetailsProvider tokenUserDetailsProvider,
      ConnectivityChecker connectivityChecker, ExperimentManager experimentManager,
      com.renvalio.app.prefs.RenvaLioPreferences appPreferences, SharedPreferences sharedPreferences,
      AuthStateProvider authStateProvider) {
    // The component calls this with values it has already null-checked; only the module's result
    // is checked here.
    return Preconditions.checkNotNull(instance.createAppLaunchTracker(analytics, renvaLioPreferences, tokenUserDetailsProvider, connectivityChecker, experimentManager, appPreferences, sharedPreferences, authStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
