/*
 * Fills the @Inject fields of a SettingsActivity from fifteen Dagger Providers held since
 * construction. injectMembers calls get() once per provider on each call. It first writes the
 * thirteen JEActivity base fields through JEActivity_MembersInjector, then writes
 * SettingsActivity's own mAnalytics and mKeyboard through the static methods of this class. The
 * constructor and create share one positional parameter order, and that order is the only thing
 * that keeps the two Analytics providers apart.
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
import com.renvalio.utilities.ui.Keyboard;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Keeps no state besides its providers, so one instance serves every SettingsActivity it is asked
 * to inject.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  /**
   * Feeds the base class's Analytics field, while settingsAnalyticsProvider feeds
   * SettingsActivity.mAnalytics. Both are Provider<Analytics>, so passing them in swapped order
   * still compiles but wires each field from the other's binding.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Analytics> settingsAnalyticsProvider;

  /**
   * Supplies the Keyboard that SettingsActivity.hideKeyboard calls when the up button is tapped.
   */
  private final Provider<Keyboard> keyboardProvider;

  /**
   * Only stores the references; no provider is queried here.
   */
  public SettingsActivity_MembersInjector(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Analytics> settingsAnalyticsProvider,
      Provider<Keyboard> keyboardProvider) {
    this.appStatusDelegateProvider = appStatusDelegateProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.busProvider = busProvider;
    this.intentCreatorProvider = intentCreatorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
    this.keyboardProvider = keyboardProvider;
  }

  /**
   * Returns a new injector on every call, with the arguments passed through unchanged and in the
   * same order.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Analytics> settingsAnalyticsProvider,
      Provider<Keyboard> keyboardProvider) {
    return new SettingsActivity_MembersInjector(
        appStatusDelegateProvider,
        dynamicConfigProvider,
        busProvider,
        intentCreatorProvider,
        compositeSubscriptionProvider,
        crashLoggerProvider,
        safeGoogleApiClientProvider,
        locationResolverProvider,
        renvaLioPreferencesProvider,
        globalPreferencesProvider,
        authStateProviderProvider,
        analyticsProvider,
        eventLoggerProvider,
        settingsAnalyticsProvider,
        keyboardProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    JEActivity_MembersInjector.injectMIntents(instance, intentCreatorProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(
        instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, renvaLioPreferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, globalPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProviderProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    // Unqualified, this call resolves to this class's injectMAnalytics and writes
    // SettingsActivity.mAnalytics. The qualified call two lines up writes the base class's field
    // of the same type.
    injectMAnalytics(instance, settingsAnalyticsProvider.get());
    injectMKeyboard(instance, keyboardProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsActivity.mAnalytics")
  public static void injectMAnalytics(SettingsActivity instance, Analytics mAnalytics) {
    // Assigns straight to the field, so mAnalytics must stay non-private and inside
    // com.renvalio.app.ui. The annotation string has to follow any rename of it.
    instance.mAnalytics = mAnalytics;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsActivity.mKeyboard")
  public static void injectMKeyboard(SettingsActivity instance, Keyboard mKeyboard) {
    // hideKeyboard calls mKeyboard without a null check, so this field must be set before the up
    // button can be tapped.
    instance.mKeyboard = mKeyboard;
  }
}
