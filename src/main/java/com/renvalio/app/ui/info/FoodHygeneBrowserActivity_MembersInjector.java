/*
 * Fills every injectable field of a FoodHygeneBrowserActivity from nineteen providers that are
 * stored at construction. injectMembers goes down the class hierarchy in a fixed order. It sets
 * the JEActivity fields through JEActivity_MembersInjector, then the BrowserActivity fields
 * through BrowserActivity_MembersInjector, and last the activity's own intentCreator through the
 * static injectMIntents here. Each provider's get is called once per injectMembers call. Two
 * providers share the IntentCreator type: the first feeds the JEActivity field and the one at the
 * end of the argument list feeds this class's field.
 */
package com.renvalio.app.ui.info;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.LogoutViewModelFactory;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.ui.BrowserActivity_MembersInjector;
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

public final class FoodHygeneBrowserActivity_MembersInjector
    implements MembersInjector<FoodHygeneBrowserActivity> {
  /**
   * The fields from here through eventLoggerProvider feed JEActivity fields.
   * debugPreferencesProvider through logoutViewModelFactoryProvider feed BrowserActivity fields,
   * and intentCreatorAltProvider feeds the activity's own field.
   */
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  /**
   * Feeds the inherited JEActivity IntentCreator field, not FoodHygeneBrowserActivity's
   * intentCreator.
   */
  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences>
      globalRenvaLioPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<Views> viewsProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<MainNavigationController> mainNavControllerProvider;

  private final Provider<LogoutViewModelFactory> logoutViewModelFactoryProvider;

  /**
   * The only provider whose value lands on a field declared in FoodHygeneBrowserActivity itself,
   * and it is used last in injectMembers.
   */
  private final Provider<IntentCreator> intentCreatorAltProvider;

  /**
   * Only stores the providers, so no get call happens here and a provider that would fail goes
   * unnoticed until injection. Two arguments share the IntentCreator type, so swapping
   * intentCreatorProvider and intentCreatorAltProvider still compiles but sends each value to the
   * other field.
   */
  public FoodHygeneBrowserActivity_MembersInjector(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalRenvaLioPreferencesProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<Views> viewsProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<MainNavigationController> mainNavControllerProvider,
      Provider<LogoutViewModelFactory> logoutViewModelFactoryProvider,
      Provider<IntentCreator> intentCreatorAltProvider) {
    this.appStatusDelegateProvider = appStatusDelegateProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.busProvider = busProvider;
    this.intentCreatorProvider = intentCreatorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.globalRenvaLioPreferencesProvider = globalRenvaLioPreferencesProvider;
    this.authStateProvider = authStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.viewsProvider = viewsProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.mainNavControllerProvider = mainNavControllerProvider;
    this.logoutViewModelFactoryProvider = logoutViewModelFactoryProvider;
    this.intentCreatorAltProvider = intentCreatorAltProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and passes them straight
   * through, returning a new injector on each call.
   */
  public static MembersInjector<FoodHygeneBrowserActivity> create(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalRenvaLioPreferencesProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<Views> viewsProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<MainNavigationController> mainNavControllerProvider,
      Provider<LogoutViewModelFactory> logoutViewModelFactoryProvider,
      Provider<IntentCreator> intentCreatorAltProvider) {
    return new FoodHygeneBrowserActivity_MembersInjector(
        appStatusDelegateProvider,
        dynamicConfigProvider,
        busProvider,
        intentCreatorProvider,
        compositeSubscriptionProvider,
        crashLoggerProvider,
        safeGoogleApiClientProvider,
        locationResolverProvider,
        renvaLioPreferencesProvider,
        globalRenvaLioPreferencesProvider,
        authStateProvider,
        analyticsProvider,
        eventLoggerProvider,
        debugPreferencesProvider,
        viewsProvider,
        networkConfigurationProvider,
        mainNavControllerProvider,
        logoutViewModelFactoryProvider,
        intentCreatorAltProvider);
  }

  @Override
  public void injectMembers(FoodHygeneBrowserActivity instance) {
    // Inherited fields are set before the subclass field. If any get throws, the sequence stops
    // there and every field after it stays unset.
    JEActivity_MembersInjector.injectMAppStatusDelegate(
        instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    // The first of the two IntentCreator values, which goes to the JEActivity field.
    JEActivity_MembersInjector.injectMIntents(instance, intentCreatorProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(
        instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    // This RenvaLioPreferences is the com.renvalio.app.content type. The next line takes the
    // com.renvalio.app.prefs type of the same simple name, which is why that field's type is
    // written fully qualified.
    JEActivity_MembersInjector.injectMPreferences(instance, renvaLioPreferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(
        instance, globalRenvaLioPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    // From here on the BrowserActivity fields are set, and the field declared in this class comes
    // after them.
    BrowserActivity_MembersInjector.injectDebugPreferences(
        instance, debugPreferencesProvider.get());
    BrowserActivity_MembersInjector.injectViews(instance, viewsProvider.get());
    BrowserActivity_MembersInjector.injectNetworkConfiguration(
        instance, networkConfigurationProvider.get());
    BrowserActivity_MembersInjector.injectMainNavController(
        instance, mainNavControllerProvider.get());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(
        instance, logoutViewModelFactoryProvider.get());
    // Unqualified, so this calls the static injectMIntents of this class rather than
    // JEActivity_MembersInjector's, and it writes FoodHygeneBrowserActivity's intentCreator.
    injectMIntents(instance, intentCreatorAltProvider.get());
  }

  /**
   * Assigns the package-access intentCreator field directly, which works because this injector is
   * in the same package. Being public and static, it can be called without an injector instance,
   * the same way injectMembers calls the JEActivity and BrowserActivity field setters through
   * their own injectors.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.info.FoodHygeneBrowserActivity.mIntents")
  public static void injectMIntents(
      FoodHygeneBrowserActivity instance, IntentCreator mIntents) {
    instance.intentCreator = mIntents;
  }
}
