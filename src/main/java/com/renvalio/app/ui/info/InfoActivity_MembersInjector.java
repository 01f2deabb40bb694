/*
 * Fills the injectable fields of an InfoActivity from twenty providers that are stored at
 * construction. injectMembers goes down the hierarchy in a fixed order. It sets the JEActivity
 * fields through JEActivity_MembersInjector, then the BrowserActivity fields through
 * BrowserActivity_MembersInjector, and last the two fields InfoActivity declares, through this
 * class's static injectMIntents and injectMRenvaLioPreferences. Each provider's get is called once
 * per injection. The IntentCreator type and the content-package RenvaLioPreferences type each come
 * from two separate providers, one for each target field.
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

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  /**
   * appStatusDelegateProvider through eventLoggerProvider feed JEActivity fields, and
   * debugPreferencesProvider through logoutViewModelFactoryProvider feed BrowserActivity fields.
   */
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  /**
   * Feeds the inherited JEActivity IntentCreator field. InfoActivity's own intentCreator comes
   * from intentCreatorAltProvider.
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
   * These last two providers are the only ones whose values land on fields declared in
   * InfoActivity, and both are used at the end of injectMembers.
   */
  private final Provider<IntentCreator> intentCreatorAltProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesAltProvider;

  /**
   * Only stores the providers, so no get call happens here and a provider that would fail goes
   * unnoticed until injection.
   */
  public InfoActivity_MembersInjector(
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
      Provider<IntentCreator> intentCreatorAltProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesAltProvider) {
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
    this.renvaLioPreferencesAltProvider = renvaLioPreferencesAltProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. Several types
   * appear twice (IntentCreator, and RenvaLioPreferences from the content package), so swapped
   * arguments compile but fill the wrong fields.
   */
  public static MembersInjector<InfoActivity> create(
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
      Provider<IntentCreator> intentCreatorAltProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesAltProvider) {
    return new InfoActivity_MembersInjector(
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
        intentCreatorAltProvider,
        renvaLioPreferencesAltProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    // Inherited fields are filled first, so InfoActivity's two own fields are the last to be set.
    // If any get throws, injection stops part way and every later field in this sequence stays
    // unset.
    JEActivity_MembersInjector.injectMAppStatusDelegate(
        instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    // The first IntentCreator value, which goes to the JEActivity field.
    JEActivity_MembersInjector.injectMIntents(instance, intentCreatorProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(
        instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    // Goes to the JEActivity preferences field. InfoActivity's renvaLioPreferences, which
    // setOptInUserChoice writes through, comes from the separate provider on the last line.
    JEActivity_MembersInjector.injectMPreferences(instance, renvaLioPreferencesProvider.get());
    // Despite the similar name, this takes the com.renvalio.app.prefs type, not the content one
    // used on the line above.
    JEActivity_MembersInjector.injectMGlobalPreferences(
        instance, globalRenvaLioPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    // The BrowserActivity fields follow the JEActivity ones and come before InfoActivity's own.
    BrowserActivity_MembersInjector.injectDebugPreferences(
        instance, debugPreferencesProvider.get());
    BrowserActivity_MembersInjector.injectViews(instance, viewsProvider.get());
    BrowserActivity_MembersInjector.injectNetworkConfiguration(
        instance, networkConfigurationProvider.get());
    BrowserActivity_MembersInjector.injectMainNavController(
        instance, mainNavControllerProvider.get());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(
        instance, logoutViewModelFactoryProvider.get());
    // Unqualified, so this calls this class's static injectMIntents and writes InfoActivity's
    // intentCreator, not the JEActivity field set earlier.
    injectMIntents(instance, intentCreatorAltProvider.get());
    // A second provider of the content RenvaLioPreferences type, separate from the one given to
    // injectMPreferences. Whether the two return the same object depends on how each is bound.
    injectMRenvaLioPreferences(instance, renvaLioPreferencesAltProvider.get());
  }

  /**
   * Assigns the package-access intentCreator field directly from the same package. Being public
   * and static, it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.info.InfoActivity.mIntents")
  public static void injectMIntents(InfoActivity instance, IntentCreator mIntents) {
    instance.intentCreator = mIntents;
  }

  /**
   * Writes the package-access field renvaLioPreferences directly. A null here makes
   * setOptInUserChoice fail once a page has loaded.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.info.InfoActivity.mRenvaLioPreferences")
  public static void injectMRenvaLioPreferences(
      InfoActivity instance, RenvaLioPreferences mRenvaLioPreferences) {
    instance.renvaLioPreferences = mRenvaLioPreferences;
  }
}
