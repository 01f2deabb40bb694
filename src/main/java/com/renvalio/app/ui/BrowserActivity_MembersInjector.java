/*
 * Fills the injectable fields of a BrowserActivity through Dagger's MembersInjector contract. The
 * constructor, or the static create factory, stores eighteen providers without resolving any of
 * them. injectMembers later calls get on each provider and passes the value to a static setter.
 * Thirteen values go to base-class fields through JEActivity_MembersInjector. Five go to
 * BrowserActivity's own fields through the public static inject methods here, which can also set
 * one field on its own.
 */
package com.renvalio.app.ui;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.LogoutViewModelFactory;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.app.util.Views;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.logging.CrashLogger;
import com.renvalio.navigation.ui.MainNavigationController;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  /**
   * The first thirteen providers, from here through eventLogger, feed fields that
   * JEActivity_MembersInjector sets on the base class. The last five, from debugPreferences on,
   * feed BrowserActivity's own fields.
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
   * This is a different RenvaLioPreferences type, from the app.prefs package, so it is written out
   * in full to avoid a clash with the imported app.content type held by preferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferences;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<Analytics> analytics;

  private final Provider<EventLogger> eventLogger;

  private final Provider<DebugPreferences> debugPreferences;

  private final Provider<Views> views;

  private final Provider<NetworkConfiguration> networkConfiguration;

  private final Provider<MainNavigationController> mainNavController;

  private final Provider<LogoutViewModelFactory> logoutViewModelFactory;

  /**
   * Only the providers are stored here and nothing is resolved yet, so building the injector has
   * no side effects. The parameter order must stay the same as in create, because create passes
   * its arguments straight through by position.
   */
  public BrowserActivity_MembersInjector(Provider<AppStatusDelegate> appStatusDelegate,
      Provider<DynamicConfig> dynamicConfig, Provider<Bus> bus,
      Provider<IntentCreator> intentCreator,
      Provider<CompositeSubscription> compositeSubscription,
      Provider<CrashLogger> crashLogger, Provider<SafeGoogleApiClient> googleApiClient,
      Provider<LocationResolver> locationResolver, Provider<RenvaLioPreferences> preferences,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferences,
      Provider<AuthStateProvider> authStateProvider, Provider<Analytics> analytics,
      Provider<EventLogger> eventLogger, Provider<DebugPreferences> debugPreferences,
      Provider<Views> views, Provider<NetworkConfiguration> networkConfiguration,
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
    this.debugPreferences = debugPreferences;
    this.views = views;
    this.networkConfiguration = networkConfiguration;
    this.mainNavController = mainNavController;
    this.logoutViewModelFactory = logoutViewModelFactory;
  }

  /**
   * Static factory with the same eighteen providers in the same order as the constructor. It
   * returns the interface type so callers depend only on injectMembers.
   */
  public static MembersInjector<BrowserActivity> create(
      Provider<AppStatusDelegate> appStatusDelegate, Provider<DynamicConfig> dynamicConfig,
      Provider<Bus> bus, Provider<IntentCreator> intentCreator,
      Provider<CompositeSubscription> compositeSubscription,
      Provider<CrashLogger> crashLogger, Provider<SafeGoogleApiClient> googleApiClient,
      Provider<LocationResolver> locationResolver, Provider<RenvaLioPreferences> preferences,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferences,
      Provider<AuthStateProvider> authStateProvider, Provider<Analytics> analytics,
      Provider<EventLogger> eventLogger, Provider<DebugPreferences> debugPreferences,
      Provider<Views> views, Provider<NetworkConfiguration> networkConfiguration,
      Provider<MainNavigationController> mainNavController,
      Provider<LogoutViewModelFactory> logoutViewModelFactory) {
    return new BrowserActivity_MembersInjector(appStatusDelegate, dynamicConfig, bus, intentCreator,
        compositeSubscription, crashLogger, googleApiClient, locationResolver, preferences,
        globalPreferences, authStateProvider, analytics, eventLogger, debugPreferences, views,
        networkConfiguration, mainNavController, logoutViewModelFactory);
  }

  /**
   * The annotation names the exact field this setter writes. The assignment needs the
   * debugPreferences field to be reachable from this package, so that field cannot be made private
   * without breaking this line.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.BrowserActivity.debugPreferences")
  public static void injectDebugPreferences(BrowserActivity instance, DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  /**
   * Sets the factory that BrowserActivity's own code reads. The assignment is direct, so a null
   * argument is stored as null with no check.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.BrowserActivity.logoutViewModelFactory")
  public static void injectLogoutViewModelFactory(BrowserActivity instance, LogoutViewModelFactory logoutViewModelFactory) {
    instance.logoutViewModelFactory = logoutViewModelFactory;
  }

  /**
   * The method and parameter are called mainNavController, but the target field is
   * mainNavigationController, as the annotation records. A rename of the field must change both
   * the annotation string and this assignment.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.BrowserActivity.mainNavigationController")
  public static void injectMainNavController(BrowserActivity instance, MainNavigationController mainNavController) {
    instance.mainNavigationController = mainNavController;
  }

  /**
   * Direct field write with no validation; whatever the caller passes, null included, replaces the
   * current value.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.BrowserActivity.networkConfiguration")
  public static void injectNetworkConfiguration(BrowserActivity instance,
      NetworkConfiguration networkConfiguration) {
    instance.networkConfiguration = networkConfiguration;
  }

  /**
   * Like the other setters, this can be called alone, for example to set only the views field on
   * an instance that is being set up by hand.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.BrowserActivity.views")
  public static void injectViews(BrowserActivity instance, Views views) {
    instance.views = views;
  }

  /**
   * Base-class fields are set first and the subclass's own fields after, each in a fixed order.
   * Every call resolves each provider again with get, so injecting twice asks every provider
   * twice. If one get throws, the fields listed after it stay unset.
   */
  @Override
  public void injectMembers(BrowserActivity instance) {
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
    // The five fields declared by BrowserActivity itself start here. They are set through this
    // class's own static setters rather than through JEActivity_MembersInjector.
    injectDebugPreferences(instance, debugPreferences.get());
    injectViews(instance, views.get());
    injectNetworkConfiguration(instance, networkConfiguration.get());
    injectMainNavController(instance, mainNavController.get());
    injectLogoutViewModelFactory(instance, logoutViewModelFactory.get());
  }
}
