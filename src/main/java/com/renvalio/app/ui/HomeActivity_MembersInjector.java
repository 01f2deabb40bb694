/*
 * Fills the injectable fields of a HomeActivity through Dagger's MembersInjector contract. Twenty
 * providers are stored at construction and resolved only when injectMembers runs. The first
 * thirteen values are passed to JEActivity_MembersInjector for the base-class fields. The last
 * seven are written into HomeActivity's own fields through the public static setters here, which
 * can also set one field on its own.
 */
package com.renvalio.app.ui;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.AppIndexManager;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.LogoutViewModelFactory;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.logging.CrashLogger;
import com.renvalio.navigation.ui.MainNavigationController;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Providers from here through eventLogger serve base-class fields. Those from mIntents on serve
   * fields that HomeActivity declares itself.
   */
  private final Provider<AppStatusDelegate> appStatusDelegate;

  private final Provider<DynamicConfig> dynamicConfig;

  private final Provider<Bus> bus;

  private final Provider<IntentCreator> intentCreator;

  private final Provider<CompositeSubscription> compositeSubscription;

  private final Provider<CrashLogger> crashLogger;

  private final Provider<SafeGoogleApiClient> googleApiClient;

  private final Provider<LocationResolver> locationResolver;

  private final Provider<RenvaLioPreferences> preferences;

  /**
   * This is the app.prefs RenvaLioPreferences, written out in full because the imported
   * app.content type of the same simple name is already used by preferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferences;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<Analytics> analytics;

  private final Provider<EventLogger> eventLogger;

  /**
   * A second IntentCreator provider, kept apart from intentCreator. HomeActivity declares its own
   * mIntents field, and this provider fills that field.
   */
  private final Provider<IntentCreator> mIntents;

  private final Provider<AppIndexManager> appIndexManager;

  private final Provider<Consumer> consumer;

  private final Provider<SuggestionSourceChecker> sourceChecker;

  private final Provider<RecentSearchManager> recentSearchManager;

  private final Provider<MainNavigationController> mainNavController;

  private final Provider<LogoutViewModelFactory> logoutViewModelFactory;

  /**
   * Stores the providers only and does not call get on any of them. The parameter order is
   * positional and must match create, which forwards its arguments in the same sequence.
   */
  public HomeActivity_MembersInjector(Provider<AppStatusDelegate> appStatusDelegate,
      Provider<DynamicConfig> dynamicConfig, Provider<Bus> bus,
      Provider<IntentCreator> intentCreator,
      Provider<CompositeSubscription> compositeSubscription,
      Provider<CrashLogger> crashLogger, Provider<SafeGoogleApiClient> googleApiClient,
      Provider<LocationResolver> locationResolver, Provider<RenvaLioPreferences> preferences,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferences,
      Provider<AuthStateProvider> authStateProvider, Provider<Analytics> analytics,
      Provider<EventLogger> eventLogger, Provider<IntentCreator> mIntents,
      Provider<AppIndexManager> appIndexManager, Provider<Consumer> consumer,
      Provider<SuggestionSourceChecker> sourceChecker,
      Provider<RecentSearchManager> recentSearchManager,
      Provider<MainNavigationController> mainNavController,
      Provider<LogoutViewModelFactory> logoutViewModelFactory) {
    this.appStatusDelegate = appStatusDelegate;
    this.dynamicConfig = dynamicConfig;
    this.bus = bus;
    this.intentCreator = intentCreator;
    this.compositeSubscription = compositeSubscription;
    this.crashLogger = crashLogger;
    this.googleApiClient = googleApiClient;
    this.locationResolver = locationResolver;
    this.preferences = preferences;
    this.globalPreferences = globalPreferences;
    this.authStateProvider = authStateProvider;
    this.analytics = analytics;
    this.eventLogger = eventLogger;
    this.mIntents = mIntents;
    this.appIndexManager = appIndexManager;
    this.consumer = consumer;
    this.sourceChecker = sourceChecker;
    this.recentSearchManager = recentSearchManager;
    this.mainNavController = mainNavController;
    this.logoutViewModelFactory = logoutViewModelFactory;
  }

  /**
   * Static factory that forwards all twenty providers, in order, to the constructor. It returns
   * the interface type, so callers only see injectMembers.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<AppStatusDelegate> appStatusDelegate, Provider<DynamicConfig> dynamicConfig,
      Provider<Bus> bus, Provider<IntentCreator> intentCreator,
      Provider<CompositeSubscription> compositeSubscription,
      Provider<CrashLogger> crashLogger, Provider<SafeGoogleApiClient> googleApiClient,
      Provider<LocationResolver> locationResolver, Provider<RenvaLioPreferences> preferences,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferences,
      Provider<AuthStateProvider> authStateProvider, Provider<Analytics> analytics,
      Provider<EventLogger> eventLogger, Provider<IntentCreator> mIntents,
      Provider<AppIndexManager> appIndexManager, Provider<Consumer> consumer,
      Provider<SuggestionSourceChecker> sourceChecker,
      Provider<RecentSearchManager> recentSearchManager,
      Provider<MainNavigationController> mainNavController,
      Provider<LogoutViewModelFactory> logoutViewModelFactory) {
    return new HomeActivity_MembersInjector(appStatusDelegate, dynamicConfig, bus, intentCreator,
        compositeSubscription, crashLogger, googleApiClient, locationResolver, preferences,
        globalPreferences, authStateProvider, analytics, eventLogger, mIntents, appIndexManager, consumer, sourceChecker, recentSearchManager, mainNavController, logoutViewModelFactory);
  }

  /**
   * The annotation records the target field by its full name. The assignment needs that field to
   * stay reachable from this package.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.HomeActivity.appIndexManager")
  public static void injectAppIndexManager(HomeActivity instance, AppIndexManager appIndexManager) {
    instance.appIndexManager = appIndexManager;
  }

  /**
   * Writes the Consumer that syncPreferredLanguage in HomeActivity uses to update the user's
   * profile.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.HomeActivity.consumer")
  public static void injectConsumer(HomeActivity instance, Consumer consumer) {
    instance.consumer = consumer;
  }

  /**
   * Sets the factory that onCreate's logout callback passes to ViewModelProviders.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.HomeActivity.logoutViewModelFactory")
  public static void injectLogoutViewModelFactory(HomeActivity instance, LogoutViewModelFactory logoutViewModelFactory) {
    instance.logoutViewModelFactory = logoutViewModelFactory;
  }

  /**
   * Writes HomeActivity's own mIntents field, which is read by navigateToRecentSearch. The
   * base-class intent field set through JEActivity_MembersInjector is a separate target.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.HomeActivity.mIntents")
  public static void injectMIntents(HomeActivity instance, IntentCreator mIntents) {
    instance.mIntents = mIntents;
  }

  /**
   * Provides the navigation controller, which HomeActivity calls from almost every lifecycle
   * method. It must be set before onCreate runs.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.HomeActivity.mainNavController")
  public static void injectMainNavController(HomeActivity instance, MainNavigationController mainNavController) {
    instance.mainNavController = mainNavController;
  }

  /**
   * Sets the manager whose most recent search is used after a successful result for request code
   * 101.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.HomeActivity.recentSearchManager")
  public static void injectRecentSearchManager(HomeActivity instance,
      RecentSearchManager recentSearchManager) {
    instance.recentSearchManager = recentSearchManager;
  }

  /**
   * Sets the checker that decides whether a recent search is sent with full address and
   * coordinates or only with a postcode.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.HomeActivity.sourceChecker")
  public static void injectSourceChecker(HomeActivity instance,
      SuggestionSourceChecker sourceChecker) {
    instance.sourceChecker = sourceChecker;
  }

  /**
   * Each injection calls get again on all twenty providers. Base-class fields come first, then the
   * subclass's own fields. If any get throws, every field after it in this list stays unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusDelegate.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfig.get());
    JEActivity_MembersInjector.injectMBus(instance, bus.get());
    JEActivity_MembersInjector.injectMIntents(instance, intentCreator.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, compositeSubscription.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, googleApiClient.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolver.get());
    JEActivity_MembersInjector.injectMPreferences(instance, preferences.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, globalPreferences.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analytics.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger.get());
    // The seven fields that HomeActivity declares itself start here. Each is set through this
    // class's static setters.
    injectMIntents(instance, mIntents.get());
    injectAppIndexManager(instance, appIndexManager.get());
    injectConsumer(instance, consumer.get());
    injectSourceChecker(instance, sourceChecker.get());
    injectRecentSearchManager(instance, recentSearchManager.get());
    injectMainNavController(instance, mainNavController.get());
    injectLogoutViewModelFactory(instance, logoutViewModelFactory.get());
  }
}
