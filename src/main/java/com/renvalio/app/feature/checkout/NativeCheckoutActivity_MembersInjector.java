/*
 * Fills eighteen injected fields of a NativeCheckoutActivity from eighteen providers. Thirteen
 * fields belong to the JEActivity base, one to PresenterActivity and four to
 * NativeCheckoutActivity itself. injectMembers takes one value from each provider and writes it
 * through the per-class static injectors, base-class fields first, so superclass state is set
 * before the subclass fields. Each static inject method here assigns one package-visible field
 * directly, which requires this class to share the activity's package. The constructor and create
 * take the providers in one fixed order, and callers must keep that order because several
 * parameters share a type.
 */
package com.renvalio.app.feature.checkout;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.mvp.PresenterActivity_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NativeCheckoutActivity_MembersInjector implements MembersInjector<NativeCheckoutActivity> {
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  /**
   * Feeds the base class's intents field. intentCreatorProvider below has the same type but feeds
   * NativeCheckoutActivity.intentCreator, so each field gets whatever its own provider returns.
   */
  private final Provider<IntentCreator> intentsProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  /**
   * Two distinct RenvaLioPreferences types are involved: com.renvalio.app.content here, and
   * com.renvalio.app.prefs for globalPreferencesProvider.
   */
  private final Provider<RenvaLioPreferences> preferencesProvider;

  /**
   * Fully qualified because the simple name is already imported for the content-package type.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PresenterManager> presenterManagerProvider;

  /**
   * Source of mBasketInformation, whose basket record id goToTimeEntriesScreen passes to the
   * checkout dispatcher.
   */
  private final Provider<BasketInformationCompat> basketInformationProvider;

  /**
   * Source of the presenter that initPresenters binds to the activity and registers.
   */
  private final Provider<NativeCheckoutPresenter> presenterProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  /**
   * Source of the dispatcher the activity uses to open web checkout.
   */
  private final Provider<Dispatcher.Checkout> checkoutDispatcherProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public NativeCheckoutActivity_MembersInjector(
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
      Provider<AuthStateProvider> authStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<BasketInformationCompat> basketInformationProvider,
      Provider<NativeCheckoutPresenter> presenterProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<Dispatcher.Checkout> checkoutDispatcherProvider) {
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
    this.authStateProvider = authStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
    this.basketInformationProvider = basketInformationProvider;
    this.presenterProvider = presenterProvider;
    this.intentCreatorProvider = intentCreatorProvider;
    this.checkoutDispatcherProvider = checkoutDispatcherProvider;
  }

  /**
   * Static entry point that returns the same object the constructor builds. Its parameter order
   * matches the constructor exactly.
   */
  public static MembersInjector<NativeCheckoutActivity> create(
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
      Provider<AuthStateProvider> authStateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<BasketInformationCompat> basketInformationProvider,
      Provider<NativeCheckoutPresenter> presenterProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<Dispatcher.Checkout> checkoutDispatcherProvider) {
    return new NativeCheckoutActivity_MembersInjector(appStatusDelegateProvider,
        dynamicConfigProvider,
        busProvider,
        intentsProvider,
        compositeSubscriptionProvider,
        crashLoggerProvider,
        safeGoogleApiClientProvider,
        locationResolverProvider,
        preferencesProvider,
        globalPreferencesProvider,
        authStateProvider,
        analyticsProvider,
        eventLoggerProvider,
        presenterManagerProvider,
        basketInformationProvider,
        presenterProvider,
        intentCreatorProvider,
        checkoutDispatcherProvider);
  }

  @Override
  public void injectMembers(NativeCheckoutActivity instance) {
    // get() is called once per provider for each injectMembers call, so every injected activity
    // receives whatever value each binding hands out at that moment.
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusDelegateProvider.get());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    JEActivity_MembersInjector.injectMBus(instance, busProvider.get());
    JEActivity_MembersInjector.injectMIntents(instance, intentsProvider.get());
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLoggerProvider.get());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, locationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, preferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, globalPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    // The PresenterActivity field is written after the JEActivity fields and before the four
    // subclass fields below.
    PresenterActivity_MembersInjector.injectMPresenterManager(instance, presenterManagerProvider.get());
    // Only field writes happen here. Setting the view and registering the presenter happen later
    // in initPresenters, which relies on presenter already being set.
    injectMBasketInformation(instance, basketInformationProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectIntentCreator(instance, intentCreatorProvider.get());
    injectCheckoutDispatcher(instance, checkoutDispatcherProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. Being public and static,
   * the method can inject this one field without an injector instance.
   */
  @InjectedFieldSignature("com.renvalio.app.feature.checkout.NativeCheckoutActivity.mBasketInformation")
  public static void injectMBasketInformation(NativeCheckoutActivity instance,
      BasketInformationCompat mBasketInformation) {
    // A plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.mBasketInformation = mBasketInformation;
  }

  /**
   * Writes the presenter field directly, the same way as the other static injectors.
   */
  @InjectedFieldSignature("com.renvalio.app.feature.checkout.NativeCheckoutActivity.presenter")
  public static void injectPresenter(NativeCheckoutActivity instance,
      NativeCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the subclass's own intentCreator, which is separate from the base class's intents field
   * even though both have type IntentCreator.
   */
  @InjectedFieldSignature("com.renvalio.app.feature.checkout.NativeCheckoutActivity.intentCreator")
  public static void injectIntentCreator(NativeCheckoutActivity instance,
      IntentCreator intentCreator) {
    instance.intentCreator = intentCreator;
  }

  /**
   * Writes the nested Dispatcher.Checkout type into checkoutDispatcher.
   */
  @InjectedFieldSignature("com.renvalio.app.feature.checkout.NativeCheckoutActivity.checkoutDispatcher")
  public static void injectCheckoutDispatcher(NativeCheckoutActivity instance,
      Dispatcher.Checkout checkoutDispatcher) {
    instance.checkoutDispatcher = checkoutDispatcher;
  }
}
