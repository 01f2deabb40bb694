/*
 * Fills the injectable fields of a PresenterActivity from fourteen Providers. The constructor and
 * create only store those Providers; injectMembers then calls get() on each once, in the same
 * order, and assigns the results. The first thirteen values land in fields inherited from the base
 * activity and are written through JEActivity_MembersInjector's static helpers, while the last
 * one, the PresenterManager, is written by this class's own static helper. Whether a get() returns
 * a shared or a new object is decided by the Provider passed in, not here.
 */
package com.renvalio.app.mvp;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PresenterActivity_MembersInjector implements MembersInjector<PresenterActivity> {
  /**
   * Providers are stored unresolved, so nothing is created until injectMembers runs, and each
   * injection asks every Provider again.
   */
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  /**
   * Two different preference types share a simple name, so the package-qualified type tells them
   * apart; preferencesProvider fills mPreferences and this one fills mGlobalPreferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PresenterManager> presenterManagerProvider;

  /**
   * Parameter order must match the order expected by create and by whoever builds the injector,
   * since several Providers are only told apart by position and type.
   */
  public PresenterActivity_MembersInjector(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    this.appStatusDelegateProvider = appStatusDelegateProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.busProvider = busProvider;
    this.intentCreatorProvider = intentCreatorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<PresenterActivity> create(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    return new PresenterActivity_MembersInjector(
        appStatusDelegateProvider,
        dynamicConfigProvider,
        busProvider,
        intentCreatorProvider,
        compositeSubscriptionProvider,
        crashLoggerProvider,
        safeGoogleApiClientProvider,
        locationResolverProvider,
        preferencesProvider,
        globalPreferencesProvider,
        authStateProviderProvider,
        analyticsProvider,
        eventLoggerProvider,
        presenterManagerProvider);
  }

  @Override
  public void injectMembers(PresenterActivity instance) {
    // Base-class fields are filled first and the subclass field last, so by the time
    // presenterManager is set every inherited dependency is already in place.
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    // The IntentCreator binding, such as the @FeatureScope one from CountryAppModule, is stored in
    // the inherited mIntents field.
    JEActivity_MembersInjector.injectMIntents(instance, intentCreatorProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, preferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, globalPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProviderProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    // Delegates to the static helper so that other injectors for subclasses of PresenterActivity
    // can fill this field the same way.
    injectMPresenterManager(instance, presenterManagerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.mvp.PresenterActivity.mPresenterManager")
  public static void injectMPresenterManager(PresenterActivity instance,
      PresenterManager mPresenterManager) {
    // Assigns the package-private field directly, which only works because this class is in the
    // same package as PresenterActivity.
    instance.presenterManager = mPresenterManager;
  }
}
