/*
 * Fills the injectable fields of DeepLinkDispatcherActivity through Dagger's MembersInjector
 * interface. It holds one Provider per field, 19 in all. injectMembers asks each provider for a
 * value and assigns it: the first thirteen go to fields inherited from JEActivity through
 * JEActivity_MembersInjector, and the last six go to the activity's own fields through the static
 * inject methods below. The constructor and create take the providers by position. Because some
 * types repeat, keeping that order is the only thing that routes each value to the right field.
 */
package com.renvalio.app.links;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.experiment.ExperimentStateKeeper;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.links.GlobalDeepLinkIntegration;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Reaches the activity's fields directly, which only works while those fields stay package-private
 * in the same package.
 */
public final class DeepLinkDispatcherActivity_MembersInjector implements MembersInjector<DeepLinkDispatcherActivity> {
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IntentCreator> intentsProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  /**
   * Feeds the inherited JEActivity crashLogger field. It is a separate provider from
   * mCrashLoggerProvider, which feeds the activity's own mCrashLogger.
   */
  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  /**
   * Content-package preferences for the inherited mPreferences field. These are not the
   * prefs-package type held by mGlobalPreferencesProvider.
   */
  private final Provider<RenvaLioPreferences> mPreferencesProvider;

  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> mGlobalPreferencesProvider;

  private final Provider<AuthStateProvider> mAuthStateProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<EventLogger> mEventLoggerProvider;

  private final Provider<ConnectivityChecker> mConnectivityCheckerProvider;

  /**
   * Second CrashLogger provider, assigned to DeepLinkDispatcherActivity.mCrashLogger. finish()
   * uses that field when it starts the advertising id task.
   */
  private final Provider<CrashLogger> mCrashLoggerProvider;

  private final Provider<GlobalDeepLinkIntegration> mGlobalDeepLinkIntegrationProvider;

  private final Provider<ExperimentManager> mExperimentManagerProvider;

  private final Provider<Dispatcher.Account> mAccountDispatcherProvider;

  private final Provider<ExperimentStateKeeper> mExperimentStateKeeperProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs. The two CrashLogger parameters share a type, so swapping them would still compile while
   * silently crossing the fields.
   */
  public DeepLinkDispatcherActivity_MembersInjector(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentsProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> mPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> mGlobalPreferencesProvider,
      Provider<AuthStateProvider> mAuthStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<ConnectivityChecker> mConnectivityCheckerProvider,
      Provider<CrashLogger> mCrashLoggerProvider,
      Provider<GlobalDeepLinkIntegration> mGlobalDeepLinkIntegrationProvider,
      Provider<ExperimentManager> mExperimentManagerProvider,
      Provider<Dispatcher.Account> mAccountDispatcherProvider,
      Provider<ExperimentStateKeeper> mExperimentStateKeeperProvider) {  
    this.appStatusDelegateProvider = appStatusDelegateProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.busProvider = busProvider;
    this.intentsProvider = intentsProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mGlobalPreferencesProvider = mGlobalPreferencesProvider;
    this.mAuthStateProvider = mAuthStateProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mEventLoggerProvider = mEventLoggerProvider;
    this.mConnectivityCheckerProvider = mConnectivityCheckerProvider;
    this.mCrashLoggerProvider = mCrashLoggerProvider;
    this.mGlobalDeepLinkIntegrationProvider = mGlobalDeepLinkIntegrationProvider;
    this.mExperimentManagerProvider = mExperimentManagerProvider;
    this.mAccountDispatcherProvider = mAccountDispatcherProvider;
    this.mExperimentStateKeeperProvider = mExperimentStateKeeperProvider;
  }

  /**
   * Static entry point that forwards every provider to the constructor in the same positional
   * order.
   */
  public static MembersInjector<DeepLinkDispatcherActivity> create(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentsProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> mPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> mGlobalPreferencesProvider,
      Provider<AuthStateProvider> mAuthStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<ConnectivityChecker> mConnectivityCheckerProvider,
      Provider<CrashLogger> mCrashLoggerProvider,
      Provider<GlobalDeepLinkIntegration> mGlobalDeepLinkIntegrationProvider,
      Provider<ExperimentManager> mExperimentManagerProvider,
      Provider<Dispatcher.Account> mAccountDispatcherProvider,
      Provider<ExperimentStateKeeper> mExperimentStateKeeperProvider) {  
    return new DeepLinkDispatcherActivity_MembersInjector(appStatusDelegateProvider, dynamicConfigProvider, busProvider, intentsProvider, mCompositeSubscriptionProvider, crashLoggerProvider, safeGoogleApiClientProvider, locationResolverProvider, mPreferencesProvider, mGlobalPreferencesProvider, mAuthStateProvider, mAnalyticsProvider, mEventLoggerProvider, mConnectivityCheckerProvider, mCrashLoggerProvider, mGlobalDeepLinkIntegrationProvider, mExperimentManagerProvider, mAccountDispatcherProvider, mExperimentStateKeeperProvider);
  }

  @Override
  public void injectMembers(DeepLinkDispatcherActivity instance) {
    // Calls get() on each provider once per injection. Whether the activity receives a shared or a
    // fresh object depends on how each type is bound, not on this class.
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    JEActivity_MembersInjector.injectMIntents(instance, intentsProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    // The prefs-package preferences on the next line are a different type, so these two
    // assignments cannot be swapped by mistake.
    JEActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, mGlobalPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, mAuthStateProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, mEventLoggerProvider.get());
    // Own fields are assigned only after all inherited fields are set. Both groups are complete
    // before injectMembers returns, which is what onCreate relies on.
    injectMConnectivityChecker(instance, mConnectivityCheckerProvider.get());
    injectMCrashLogger(instance, mCrashLoggerProvider.get());
    // The integration assigned here is the object onCreate registers callbacks on and that login()
    // and onActivityResult notify.
    injectMGlobalDeepLinkIntegration(instance, mGlobalDeepLinkIntegrationProvider.get());
    injectMExperimentManager(instance, mExperimentManagerProvider.get());
    injectMAccountDispatcher(instance, mAccountDispatcherProvider.get());
    injectMExperimentStateKeeper(instance, mExperimentStateKeeperProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. Callers can use the
   * method alone to set just this one field, for example when building the activity by hand.
   */
  @InjectedFieldSignature("com.renvalio.app.links.DeepLinkDispatcherActivity.mConnectivityChecker")
  public static void injectMConnectivityChecker(
      DeepLinkDispatcherActivity instance, ConnectivityChecker mConnectivityChecker) {
    instance.mConnectivityChecker = mConnectivityChecker;
  }

  @InjectedFieldSignature("com.renvalio.app.links.DeepLinkDispatcherActivity.mCrashLogger")
  public static void injectMCrashLogger(
      DeepLinkDispatcherActivity instance, CrashLogger mCrashLogger) {
    instance.mCrashLogger = mCrashLogger;
  }

  @InjectedFieldSignature("com.renvalio.app.links.DeepLinkDispatcherActivity.mGlobalDeepLinkIntegration")
  public static void injectMGlobalDeepLinkIntegration(
      DeepLinkDispatcherActivity instance, GlobalDeepLinkIntegration mGlobalDeepLinkIntegration) {
    instance.mGlobalDeepLinkIntegration = mGlobalDeepLinkIntegration;
  }

  @InjectedFieldSignature("com.renvalio.app.links.DeepLinkDispatcherActivity.mExperimentManager")
  public static void injectMExperimentManager(
      DeepLinkDispatcherActivity instance, ExperimentManager mExperimentManager) {
    instance.mExperimentManager = mExperimentManager;
  }

  @InjectedFieldSignature("com.renvalio.app.links.DeepLinkDispatcherActivity.mAccountDispatcher")
  public static void injectMAccountDispatcher(
      DeepLinkDispatcherActivity instance, Dispatcher.Account mAccountDispatcher) {
    // Sets the account dispatcher that login() uses to open the login screen with request code
    // 6001.
    instance.mAccountDispatcher = mAccountDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.app.links.DeepLinkDispatcherActivity.mExperimentStateKeeper")
  public static void injectMExperimentStateKeeper(
      DeepLinkDispatcherActivity instance, ExperimentStateKeeper mExperimentStateKeeper) {
    // Sets the state keeper that checkpoint() forwards to. It must be assigned before the
    // experiment loading flow calls checkpoint().
    instance.mExperimentStateKeeper = mExperimentStateKeeper;
  }
}
