/*
 * Fills the dependency fields of an AddressBookActivity from fourteen providers that are fixed at
 * construction. create is a static factory that just forwards to the constructor. Each
 * injectMembers call asks every provider for a value once and hands it over. The first thirteen
 * values go into fields of the JEActivity base class through JEActivity_MembersInjector's static
 * setters, and the last goes into the activity's own intentCreator field through
 * injectIntentCreator. Two providers share the IntentCreator type, and the two preferences
 * providers use different RenvaLioPreferences classes, so argument order is what keeps each value
 * in its right field.
 */
package com.renvalio.app.ui.address;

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

public final class AddressBookActivity_MembersInjector implements MembersInjector<AddressBookActivity> {
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IntentCreator> intentsProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  /**
   * This RenvaLioPreferences comes from the prefs package and is a different class from the one
   * used for preferencesProvider. It feeds injectMGlobalPreferences, while preferencesProvider
   * feeds injectMPreferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Has the same type as intentsProvider but is a separate provider. intentsProvider feeds the
   * base class's injectMIntents, while this one feeds the activity's own intentCreator field.
   * Whether the two return the same object depends on how each is bound.
   */
  private final Provider<IntentCreator> activityIntentCreatorProvider;

  /**
   * Only stores the providers. None is resolved until injectMembers runs, so a provider that
   * cannot supply a value fails at injection time, not here.
   */
  public AddressBookActivity_MembersInjector(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentsProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<IntentCreator> activityIntentCreatorProvider) {
    this.appStatusDelegateProvider = appStatusDelegateProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.busProvider = busProvider;
    this.intentsProvider = intentsProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.activityIntentCreatorProvider = activityIntentCreatorProvider;
  }

  /**
   * Arguments must follow the constructor's order. Several share a type, so a swap would still
   * compile but would put values into the wrong fields.
   */
  public static MembersInjector<AddressBookActivity> create(
      Provider<AppStatusDelegate> appStatusDelegateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentsProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<IntentCreator> activityIntentCreatorProvider) {
    return new AddressBookActivity_MembersInjector(
        appStatusDelegateProvider,
        dynamicConfigProvider,
        busProvider,
        intentsProvider,
        compositeSubscriptionProvider,
        crashLoggerProvider,
        safeGoogleApiClientProvider,
        locationResolverProvider,
        preferencesProvider,
        globalPreferencesProvider,
        authStateProviderProvider,
        analyticsProvider,
        eventLoggerProvider,
        activityIntentCreatorProvider);
  }

  @Override
  public void injectMembers(AddressBookActivity instance) {
    // Base-class fields are set first, in this fixed sequence, each from its own get() call. An
    // unscoped binding can hand out a new instance on every injection.
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    JEActivity_MembersInjector.injectMIntents(instance, intentsProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(
        instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, preferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, globalPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProviderProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    // The activity's own field is set last, after every field the base class declares.
    injectIntentCreator(instance, activityIntentCreatorProvider.get());
  }

  /**
   * Writes the field directly, so intentCreator must stay visible to this package. The annotation
   * records which field this setter fills.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressBookActivity.intentCreator")
  public static void injectIntentCreator(
      AddressBookActivity instance, IntentCreator intentCreator) {
    instance.intentCreator = intentCreator;
  }
}
