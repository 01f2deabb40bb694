/*
 * Fills the injectable fields of an AddressActivity from seventeen Dagger providers. The providers
 * arrive once, through create or the constructor, and are kept for the injector's whole lifetime.
 * Each injectMembers call asks every provider for a value and writes it into the activity. Fields
 * at the JEActivity level are set first through JEActivity_MembersInjector, then the presenter
 * manager through PresenterActivity_MembersInjector. The three fields declared on AddressActivity
 * itself are set last, through the static helpers at the end.
 */
package com.renvalio.app.ui.address;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.mvp.PresenterActivity_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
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
 * Its only state is the final provider fields, so one instance can inject any number of
 * activities; each activity gets whatever the providers return on that particular call.
 */
public final class AddressActivity_MembersInjector
    implements MembersInjector<AddressActivity> {
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  /**
   * Has the same type as intentCreatorProvider. This one feeds the mIntents field set through
   * JEActivity_MembersInjector, the other feeds AddressActivity.intentCreator, and nothing here
   * requires the two to yield the same object.
   */
  private final Provider<IntentCreator> intentsProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  /**
   * Typed with the imported RenvaLioPreferences from the content package; its value goes to
   * mPreferences.
   */
  private final Provider<RenvaLioPreferences> preferencesProvider;

  /**
   * This type shares its simple name with the imported RenvaLioPreferences but comes from another
   * package. It goes to mGlobalPreferences, not mPreferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences>
      globalPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Feeds the field set by PresenterActivity_MembersInjector, while presenterProvider below feeds
   * AddressActivity.presenter directly.
   */
  private final Provider<PresenterManager> presenterManagerProvider;

  private final Provider<AddressPresenter> presenterProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   * The parameter order must match create and every call site exactly. Because intentsProvider and
   * intentCreatorProvider share a type, swapping them still compiles and silently routes each
   * IntentCreator into the other field.
   */
  public AddressActivity_MembersInjector(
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
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AddressPresenter> presenterProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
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
    this.presenterManagerProvider = presenterManagerProvider;
    this.presenterProvider = presenterProvider;
    this.intentCreatorProvider = intentCreatorProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<AddressActivity> create(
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
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AddressPresenter> presenterProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AddressActivity_MembersInjector(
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
        presenterManagerProvider,
        presenterProvider,
        intentCreatorProvider,
        featureFlagManagerProvider);
  }

  /**
   * Calls get() on every provider once per call and writes each result straight into the instance.
   * Nothing is cached between calls, so injecting two activities asks each provider twice. If a
   * provider throws, injection stops part way and the fields after it stay unset.
   */
  @Override
  public void injectMembers(AddressActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(
        instance, appStatusDelegateProvider.get());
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
    // Runs after every JEActivity-level field is set and before the activity's own fields.
    PresenterActivity_MembersInjector.injectMPresenterManager(
        instance, presenterManagerProvider.get());
    // The activity's own fields come last, once all base-level fields are already in place.
    injectPresenter(instance, presenterProvider.get());
    injectIntentCreator(instance, intentCreatorProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Assigns the field directly, which only compiles because AddressActivity.presenter is not
   * private. The annotation records the fully qualified field this value belongs to.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressActivity.presenter")
  public static void injectPresenter(AddressActivity instance, AddressPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Works the same way as injectPresenter: a direct write to a non-private field of the activity.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressActivity.intentCreator")
  public static void injectIntentCreator(AddressActivity instance, IntentCreator intentCreator) {
    instance.intentCreator = intentCreator;
  }

  /**
   * Public and static, like the JEActivity_MembersInjector helpers called above, so it can be
   * called without an injector instance.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressActivity.featureFlagManager")
  public static void injectFeatureFlagManager(
      AddressActivity instance, FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
