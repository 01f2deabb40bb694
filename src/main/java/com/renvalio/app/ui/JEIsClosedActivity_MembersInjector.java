/*
 * Fills the injected fields of a JEIsClosedActivity from fourteen Providers handed over at
 * construction. injectMembers first passes thirteen values to the static setters of
 * JEActivity_MembersInjector, which cover the fields the activity gets from its JEActivity base.
 * It then writes the activity's own mIntents field through the local injectMIntents. Each
 * provider's get() is called once per injectMembers call, in the order listed, so whether an
 * activity shares an instance with others depends on how each provider is scoped. The injector
 * keeps no state beyond the final provider references.
 */
package com.renvalio.app.ui;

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

/**
 * One instance can inject any number of activities, because injectMembers reads only the final
 * provider fields and writes only to the instance passed in.
 */
public final class JEIsClosedActivity_MembersInjector
    implements MembersInjector<JEIsClosedActivity> {
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IntentCreator> mIntentsProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  /**
   * Two preference types share the simple name RenvaLioPreferences. This one comes from the
   * app.prefs package and feeds injectMGlobalPreferences, while the imported one feeds
   * injectMPreferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * A second IntentCreator provider, separate from mIntentsProvider. mIntentsProvider feeds the
   * JEActivity setter, and this one feeds the injectMIntents declared in this class.
   */
  private final Provider<IntentCreator> mIntentsProvider2;

  /**
   * Stores the providers without calling get(), so no dependency is resolved until injectMembers
   * runs. The argument order must match create(): two parameters share the type IntentCreator, so
   * swapping them would still compile.
   */
  public JEIsClosedActivity_MembersInjector(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> mIntentsProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<IntentCreator> mIntentsProvider2) {
    this.appStatusDelegateProvider = appStatusDelegateProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.busProvider = busProvider;
    this.mIntentsProvider = mIntentsProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.authStateProvider = authStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mIntentsProvider2 = mIntentsProvider2;
  }

  /**
   * Only forwards to the constructor. Callers that build the injector by position must keep the
   * same fourteen-argument order.
   */
  public static MembersInjector<JEIsClosedActivity> create(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> mIntentsProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<IntentCreator> mIntentsProvider2) {
    return new JEIsClosedActivity_MembersInjector(
      appStatusDelegateProvider,
      dynamicConfigProvider,
      busProvider,
      mIntentsProvider,
      mCompositeSubscriptionProvider,
      crashLoggerProvider,
      safeGoogleApiClientProvider,
      locationResolverProvider,
      renvaLioPreferencesProvider,
      globalPreferencesProvider,
      authStateProvider,
      analyticsProvider,
      eventLoggerProvider,
      mIntentsProvider2);
  }

  /**
   * The base-class fields are set first and this class's own mIntents last, so that field ends up
   * holding the value from mIntentsProvider2. If a provider throws, the exception leaves this
   * method and the fields after it stay unset.
   */
  @Override
  public void injectMembers(JEIsClosedActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    JEActivity_MembersInjector.injectMIntents(instance, mIntentsProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, renvaLioPreferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, globalPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    injectMIntents(instance, mIntentsProvider2.get());
  }

  /**
   * Static, so it can set the one field without an injector instance. It assigns the
   * package-visible field directly with no null check, and the annotation records which field it
   * targets.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.JEIsClosedActivity.mIntents")
  public static void injectMIntents(JEIsClosedActivity instance, IntentCreator mIntents) {
    instance.mIntents = mIntents;
  }
}
