/*
 * Fills every @Inject field of a ReorderActivity from Dagger Providers. Eighteen providers are
 * stored at construction, and each injectMembers call asks every one of them for a value with
 * get() and writes that value into the activity. The first thirteen values go to fields declared
 * by the JEActivity base class, through JEActivity_MembersInjector's static methods. The last five
 * go to ReorderActivity's own fields, through the static inject methods at the end of this class.
 * create and the constructor take the providers in one shared positional order, and values are
 * stored as returned, with no null checks.
 */
package com.renvalio.app.ui;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.data.orders.interactor.GetRestaurantStatus;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.app.util.LifecycleHandler;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;
import com.trello.rxlifecycle.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state besides its providers, so one instance can inject any number of ReorderActivity
 * objects. Each injection calls get() again rather than reusing an earlier result.
 */
public final class ReorderActivity_MembersInjector implements MembersInjector<ReorderActivity> {
  /**
   * The first thirteen provider fields, down to eventLoggerProvider, feed JEActivity's fields in
   * the order injectMembers uses them.
   */
  private final Provider<AppStatusDelegate> appStatusDelegateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  /**
   * Fully qualified because its simple name clashes with the imported
   * com.renvalio.app.content.RenvaLioPreferences. This one fills the base field
   * mGlobalPreferences, while the imported type fills mPreferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * This is a second IntentCreator provider, separate from intentCreatorProvider. It fills
   * ReorderActivity.intentCreator, while the other fills the JEActivity field mIntents. Both
   * have the same type, so swapping them in create or the constructor still compiles but wires
   * each field from the other's binding.
   */
  private final Provider<IntentCreator> reorderIntentCreatorProvider;

  private final Provider<GetRestaurantStatus> getRestaurantStatusProvider;

  private final Provider<LifecycleHandler<ActivityEvent>> lifecycleHandlerProvider;

  private final Provider<BasketCache> basketCacheProvider;

  private final Provider<Dispatcher.Menu> menuDispatcherProvider;

  /**
   * Only stores the references; no provider is queried until injectMembers runs, so no binding is
   * resolved at construction.
   */
  public ReorderActivity_MembersInjector(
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
      Provider<IntentCreator> reorderIntentCreatorProvider,
      Provider<GetRestaurantStatus> getRestaurantStatusProvider,
      Provider<LifecycleHandler<ActivityEvent>> lifecycleHandlerProvider,
      Provider<BasketCache> basketCacheProvider,
      Provider<Dispatcher.Menu> menuDispatcherProvider) {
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
    this.reorderIntentCreatorProvider = reorderIntentCreatorProvider;
    this.getRestaurantStatusProvider = getRestaurantStatusProvider;
    this.lifecycleHandlerProvider = lifecycleHandlerProvider;
    this.basketCacheProvider = basketCacheProvider;
    this.menuDispatcherProvider = menuDispatcherProvider;
  }

  /**
   * Static factory with the constructor's exact parameter order. The two IntentCreator parameters,
   * fourth and fourteenth, are told apart only by their position.
   */
  public static MembersInjector<ReorderActivity> create(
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
      Provider<IntentCreator> reorderIntentCreatorProvider,
      Provider<GetRestaurantStatus> getRestaurantStatusProvider,
      Provider<LifecycleHandler<ActivityEvent>> lifecycleHandlerProvider,
      Provider<BasketCache> basketCacheProvider,
      Provider<Dispatcher.Menu> menuDispatcherProvider) {
    // Builds a new injector on every call and passes the arguments through unchanged.
    return new ReorderActivity_MembersInjector(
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
        reorderIntentCreatorProvider,
        getRestaurantStatusProvider,
        lifecycleHandlerProvider,
        basketCacheProvider,
        menuDispatcherProvider);
  }

  @Override
  public void injectMembers(ReorderActivity instance) {
    // Each provider's get() is called exactly once per injection, and the base-class fields are
    // written before ReorderActivity's own. If a get() throws, injection stops there: the fields
    // already written stay set and the later ones keep their previous values.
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
    // mPreferences takes the content-package preferences type and mGlobalPreferences takes the
    // prefs-package type. The two providers differ only in the package of their type argument.
    JEActivity_MembersInjector.injectMPreferences(instance, renvaLioPreferencesProvider.get());
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, globalPreferencesProvider.get());
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, authStateProviderProvider.get());
    JEActivity_MembersInjector.injectMAnalytics(instance, analyticsProvider.get());
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    // Writes ReorderActivity.intentCreator, not the JEActivity field set just above through
    // intentCreatorProvider. Both fields exist on the instance, and code in each class reads the
    // one its own class declares.
    injectMIntents(instance, reorderIntentCreatorProvider.get());
    // These last four calls use this class's own static setters. Their order among themselves has
    // no effect, because each one writes a separate field.
    injectMGetRestaurantStatus(instance, getRestaurantStatusProvider.get());
    injectLifecycleHandler(instance, lifecycleHandlerProvider.get());
    injectMBasketCache(instance, basketCacheProvider.get());
    injectMMenuDispatcher(instance, menuDispatcherProvider.get());
  }

  /**
   * Fields are assigned directly, so intentCreator, getRestaurantStatus, lifecycleHandler,
   * basketCache and menuDispatcher must stay non-private and in this package. Each signature
   * string must name its field exactly and change together with any rename.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.ReorderActivity.intentCreator")
  public static void injectMIntents(ReorderActivity instance, IntentCreator mIntents) {
    instance.intentCreator = mIntents;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.ReorderActivity.getRestaurantStatus")
  public static void injectMGetRestaurantStatus(
      ReorderActivity instance, GetRestaurantStatus mGetRestaurantStatus) {
    // Stores the interactor exactly as the provider returned it; a null from the provider leaves
    // the field null.
    instance.getRestaurantStatus = mGetRestaurantStatus;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.ReorderActivity.lifecycleHandler")
  public static void injectLifecycleHandler(
      ReorderActivity instance, LifecycleHandler<ActivityEvent> lifecycleHandler) {
    // The field's type and the provider's type both use LifecycleHandler<ActivityEvent>, so the
    // value passes through with no cast.
    instance.lifecycleHandler = lifecycleHandler;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.ReorderActivity.basketCache")
  public static void injectMBasketCache(ReorderActivity instance, BasketCache mBasketCache) {
    // A plain assignment; the BasketCache is not copied or wrapped.
    instance.basketCache = mBasketCache;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.ReorderActivity.menuDispatcher")
  public static void injectMMenuDispatcher(ReorderActivity instance, Dispatcher.Menu mMenuDispatcher) {
    // Dispatcher.Menu is a nested type of Dispatcher. The signature string names only the
    // ReorderActivity field, not this type.
    instance.menuDispatcher = mMenuDispatcher;
  }
}
