/*
 * Assembles the objects for the orders screens. A Builder collects an AppComponent, the host
 * Activity and a RecentSearchManager. The component then fills the injectable fields of the
 * orders-history and order-details fragments and the orders, review and tracking activities. Most
 * dependencies are built fresh by a private factory method on every call, pulling shared services
 * from AppComponent through null-checked accessors, so separate injections hold separate objects.
 * Only the help-centre configuration and the Usabilla director are memoized, once per component
 * instance, through DoubleCheck providers set up in initialize(). The Provider adapter classes at
 * the end let those factories read AppComponent lazily, and each get() queries it anew.
 */
package com.renvalio.orders.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import com.appboy.Appboy;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.braze.di.BrazeModule;
import com.renvalio.braze.di.BrazeModule_ProvideBrazeEventTrackingLoggerFactory;
import com.renvalio.braze.di.BrazeModule_ProvidesAppboyFactory;
import com.renvalio.braze.events.BrazeEventTrackingLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.FeedbackDispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.PlayStoreDispatcher;
import com.renvalio.dispatcher.ReorderDispatcher;
import com.renvalio.dispatcher.RestaurantDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature;
import com.renvalio.experiment.fullstack.GlobalReorderFeature;
import com.renvalio.experiment.fullstack.HelpCentreFeature;
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.experiment.fullstack.OrdersDriverReassignOrderStatusFeature;
import com.renvalio.experiment.fullstack.OrdersGoogleMapsFeature;
import com.renvalio.experiment.fullstack.OrdersTimeBandsPostAcceptFeature;
import com.renvalio.experiment.fullstack.OrdersVoucherMessageFeature;
import com.renvalio.experiment.fullstack.UsabillaFeature;
import com.renvalio.feedback.di.FeedbackModule_ProvidesUsabillaDirector$feedback_renvalioReleaseFactory;
import com.renvalio.feedback.director.UsabillaDirector;
import com.renvalio.helpcentre.ZendeskInitializer;
import com.renvalio.helpcentre.ZendeskInitializer_Factory;
import com.renvalio.helpcentre.di.HelpCentreApiModule_ProvidesHelpCentreConfigurationFactory;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.offers.analytics.CardAnalytics;
import com.renvalio.offers.di.OffersAnalyticsModule_ProvideOffersAnalyticsFactory;
import com.renvalio.offers.featureflags.FirstTimeCustomerFeature;
import com.renvalio.offers.featureflags.PostOrderPromotionCardFeature;
import com.renvalio.offers.logging.OffersLogger;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContentCardViewBinder;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContentCardViewModelFactory;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContentUseCase;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent_Factory;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent_MembersInjector;
import com.renvalio.offers.validation.CardAuthValidator;
import com.renvalio.offers.validation.CardDataValidator;
import com.renvalio.offers.validation.CardFeatureValidator;
import com.renvalio.offers.validation.CardTimeValidator;
import com.renvalio.offers.validation.CardValidator;
import com.renvalio.orders.config.CountryOrdersConfig;
import com.renvalio.orders.ui.OrdersActivity;
import com.renvalio.orders.ui.OrdersActivity_MembersInjector;
import com.renvalio.orders.ui.PubNubOrderUpdateManager;
import com.renvalio.orders.ui.orderdetails.OrderDetailsFragment;
import com.renvalio.orders.ui.orderdetails.OrderDetailsFragment_MembersInjector;
import com.renvalio.orders.ui.orderdetails.binders.DeliveryInfoViewBinder;
import com.renvalio.orders.ui.orderdetails.binders.GetOrderStatusUseCase;
import com.renvalio.orders.ui.orderdetails.binders.NotesViewBinder;
import com.renvalio.orders.ui.orderdetails.binders.OrderDisplayMapper;
import com.renvalio.orders.ui.orderdetails.binders.OrderStatusHeaderBinder;
import com.renvalio.orders.ui.orderdetails.binders.OrderSummaryViewBinder;
import com.renvalio.orders.ui.orderdetails.binders.RestaurantDetailsBinder;
import com.renvalio.orders.ui.orderdetails.dialogs.calculators.CompositeDialogTriggerCalculator;
import com.renvalio.orders.ui.orderdetails.dialogs.calculators.PushNotificationConsentTriggerCalculator;
import com.renvalio.orders.ui.orderdetails.dialogs.calculators.RateAppTriggerCalculator;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider;
import com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity;
import com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity_MembersInjector;
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider;
import com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment;
import com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment_MembersInjector;
import com.renvalio.orders.ui.orderhistory.adapter.OrderHistoryDiffCallback;
import com.renvalio.orders.ui.orderhistory.adapter.OrderItemBinder;
import com.renvalio.orders.ui.orderhistory.adapter.OrdersHistoryAdapter;
import com.renvalio.orders.ui.pushnotifications.OrderStatusRefreshReceiver;
import com.renvalio.orders.ui.reviews.ReviewOrderActivity;
import com.renvalio.orders.ui.reviews.ReviewOrderActivity_MembersInjector;
import com.renvalio.orders.utils.AddressUtils;
import com.renvalio.orders.utils.LocationResolver;
import com.renvalio.orders.utils.MapIconUtility;
import com.renvalio.orders.utils.OrderDisplayInfoProvider;
import com.renvalio.orders.utils.OrderEngagementEventLogger;
import com.renvalio.orders.utils.OrdersAnalyticsBuilder;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.utils.UserSharedPreferencesProvider;
import com.renvalio.orders.viewmodel.OrderTrackingViewModelFactory;
import com.renvalio.orders.viewmodel.OrdersViewModelFactory;
import com.renvalio.orders.viewmodel.ReviewOrderViewModelFactory;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.service.OOService;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;
import com.renvalio.ordersapi.service.OrderOrchestratorService;
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase;
import com.renvalio.ordersapi.utils.NewOrderDisplayInfoProvider;
import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper;
import com.renvalio.ordersapi.utils.OrderPlacedTodayUseCase;
import com.renvalio.user.preferences.api.repository.UserPreferenceRepository;
import com.renvalio.user.preferences.api.service.IntlUserPreferenceService;
import com.renvalio.user.preferences.api.service.UkUserPreferenceService;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.formatting.OrdersDateTimeResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private. The fields hold
 * the provider chain built in initialize() plus the values passed in. AppComponent is held
 * directly and queried again each time a factory method needs a shared service, so nothing read
 * from it is cached here except through the two DoubleCheck providers.
 */
public final class DaggerOrdersComponent implements OrdersComponent {
  /**
   * The adapter providers from here down to coroutineContextsProvider are assigned in
   * initialize(). They feed the help-centre, Zendesk, Usabilla and Appboy factories and do not
   * cache what they return.
   */
  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<HelpCentreFeature> helpCentreFeatureProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<Environment> environmentProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private Provider<TokenUserDetailsProvider> tokenUserDetailsProviderProvider;

  private Provider<Application> applicationProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<ZendeskInitializer> zendeskInitializerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the HelpCentreConfiguration and every later
   * get() on this component returns that same object. A new component builds its own.
   */
  private Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  private Provider<UsabillaFeature> usabillaFeatureProvider;

  /**
   * Memoized like helpCentreConfigurationProvider: one UsabillaDirector per component, created on
   * the first get() and then reused.
   */
  private Provider<UsabillaDirector> usabillaDirectorProvider;

  /**
   * Not memoized, so each get() asks BrazeModule for an Appboy again. brazeEventTrackingLogger()
   * hands over this Provider itself rather than an Appboy, which leaves resolving Appboy to the
   * logger's own get() calls.
   */
  private Provider<Appboy> appboyProvider;

  /**
   * Source of every application-wide service used below. Each accessor call is wrapped in
   * checkNotNull, so a null from AppComponent throws NullPointerException with the
   * component-method message at the moment the dependent object is built, not when the component
   * is created.
   */
  private final AppComponent appComponent;

  /**
   * Read only by userSharedPreferencesProvider(), which ties the preferences provider to the
   * Activity given to the builder.
   */
  private final Activity activity;

  /**
   * Read only by locationResolver(), so every LocationResolver this component builds shares this
   * one RecentSearchManager.
   */
  private final RecentSearchManager recentSearchManager;

  /**
   * Created fresh in Builder.build(). It is used by appboy() and by the Braze event logger
   * factory. initialize() receives the same object as a parameter for appboyProvider.
   */
  private final BrazeModule brazeModule;

  /**
   * Stores the four inputs and then builds the provider chain. No injected object is created here:
   * DoubleCheck and the module factories only wrap providers, so the real work starts when an
   * inject method runs.
   */
  private DaggerOrdersComponent(BrazeModule brazeModuleParam, AppComponent appComponentParam,
      Activity activityParam, RecentSearchManager recentSearchManagerParam) {
    this.appComponent = appComponentParam;
    this.recentSearchManager = recentSearchManagerParam;
    this.activity = activityParam;
    this.brazeModule = brazeModuleParam;
    initialize(brazeModuleParam, appComponentParam, activityParam, recentSearchManagerParam);
  }

  /**
   * Callers must supply activity, appComponent and recentSearchManager before build(). BrazeModule
   * cannot be supplied and is always created by build().
   */
  public static OrdersComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Built anew on each call, with its own CountryOrdersConfig and UserSharedPreferencesProvider.
   * Through the latter it reads the Activity held by this component.
   */
  private PushNotificationConsentTriggerCalculator pushNotificationConsentTriggerCalculator() {
    // A null RenvaLioPreferences from AppComponent fails here, when the calculator is built, rather
    // than later inside the calculator.
    return new PushNotificationConsentTriggerCalculator(countryOrdersConfig(), checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), userSharedPreferencesProvider());
  }

  private RateAppTriggerCalculator rateAppTriggerCalculator() {
    return new RateAppTriggerCalculator(checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The push-consent calculator goes in first and the rate-app calculator second. Both are rebuilt
   * on each call, so the details fragment gets calculators shared with no other injection.
   */
  private CompositeDialogTriggerCalculator compositeDialogTriggerCalculator() {
    return new CompositeDialogTriggerCalculator(pushNotificationConsentTriggerCalculator(), rateAppTriggerCalculator());
  }

  /**
   * On every call this creates both a UK and an international preference service and passes them,
   * with NetworkConfiguration and the crash logger, to the module factory, which returns a single
   * repository.
   */
  private UserPreferenceRepository userPreferenceRepository() {
    return OrdersModule_ProvideUserPreferenceRepositoryFactory.provideUserPreferenceRepository(ukUserPreferenceService(), intlUserPreferenceService(), checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call yields a new dispatcher wrapping its own GlobalReorderFeature, so the history and
   * details fragments hold separate dispatchers.
   */
  private ReorderDispatcher reorderDispatcher() {
    return new ReorderDispatcher(globalReorderFeature());
  }

  private FirstTimeCustomerFeature firstTimeCustomerFeature() {
    return new FirstTimeCustomerFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds a new resolver around whatever clock the overridable module supplies. The
   * details fragment asks for several, directly and through other helpers, so they are distinct
   * objects.
   */
  private OrdersDateTimeResolver ordersDateTimeResolver() {
    return new OrdersDateTimeResolver(OrdersOverridableModule_ProvideClockFactory.provideClock());
  }

  private OrderDisplayMapper orderDisplayMapper() {
    return new OrderDisplayMapper(orderPlacedTodayUseCase());
  }

  /**
   * Combines a handler, time provider, DynamicConfig, Gson and crash logger through the module
   * factory. The details fragment and the tracking activity each receive their own instance from
   * separate calls.
   */
  private DriverLocationProvider driverLocationProvider() {
    return OrdersModule_ProvideOrderLocationProviderFactory.provideOrderLocationProvider(OrdersModule_ProvidesHandlerFactory.providesHandler(), OrdersModule_ProvideTimeProviderFactory.provideTimeProvider(), checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each binder gets its own AddressUtils and LocationResolver. The LocationResolver carries this
   * component's RecentSearchManager and a CountryOrdersConfig for the current country code.
   */
  private RestaurantDetailsBinder restaurantDetailsBinder() {
    return new RestaurantDetailsBinder(checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"), new AddressUtils(), locationResolver(), checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), getCancelledTextsUseCase(), ordersCancelledSubStatusFeature());
  }

  /**
   * Reads the ETA-in-the-past value from AppComponent at construction. It also receives its own
   * display-info provider, which in turn builds its own date resolver, due-time-band helper and
   * cancelled-texts use case.
   */
  private OrderStatusHeaderBinder orderStatusHeaderBinder() {
    return new OrderStatusHeaderBinder(newOrderDisplayInfoProvider(), checkNotNull(appComponent.ordersEtaInThePast(), "Cannot return null from a non-@Nullable component method"), ordersCancelledSubStatusFeature(), ordersVoucherMessageFeature());
  }

  private DeliveryInfoViewBinder deliveryInfoViewBinder() {
    return new DeliveryInfoViewBinder(new AddressUtils());
  }

  /**
   * The PubNub switch is evaluated here and passed as a plain boolean. The manager therefore only
   * ever receives the value seen at injection time, and a later change to the PubNub feature does
   * not reach a manager that is already injected.
   */
  private PubNubOrderUpdateManager pubNubOrderUpdateManager() {
    return new PubNubOrderUpdateManager(pubNubOrderStatusProvider(), shouldUsePubNubOrderUpdates());
  }

  /**
   * The adapter gets its own OrderItemBinder, Boom and diff callback. This Boom comes from a
   * different boom() call from the one injected into the history fragment.
   */
  private OrdersHistoryAdapter ordersHistoryAdapter() {
    return new OrdersHistoryAdapter(orderItemBinder(), checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"), boom(), new OrderHistoryDiffCallback(), checkNotNull(appComponent.glazeOrderHistoryFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderOrchestratorKongService orderOrchestratorKongService() {
    return OrdersModule_ProvideOrderOrchestratorKongServiceFactory.provideOrderOrchestratorKongService(checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderOrchestratorService orderOrchestratorService() {
    return OrdersModule_ProvideOrderOrchestratorServiceFactory.provideOrderOrchestratorService(checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds both the plain and the Kong orchestrator service on each call and passes them, with the
   * Kong-migration feature from AppComponent, to OOService. Both services are created whichever
   * one ends up being used.
   */
  private OOService ooService() {
    return new OOService(orderOrchestratorService(), orderOrchestratorKongService(), checkNotNull(appComponent.ordersKongMigrationFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  private PostOrderContentCardViewBinder postOrderContentCardViewBinder() {
    return new PostOrderContentCardViewBinder(checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PostOrderContent is created through its no-argument factory and then has its fields set.
   * Injection has to follow construction because the members injector writes into an existing
   * instance.
   */
  private PostOrderContent postOrderContent() {
    PostOrderContent instance = PostOrderContent_Factory.newInstance();
    injectPostOrderContent(instance);
    return instance;
  }

  /**
   * Sets the promotion feature, the view-model factory and the view binder. Building the
   * view-model factory pulls in the whole card-validation chain and a fresh Appboy lookup.
   */
  private PostOrderContent injectPostOrderContent(PostOrderContent instance) {
    PostOrderContent_MembersInjector.injectPostOrderPromotionCardFeature(instance, postOrderPromotionCardFeature());
    PostOrderContent_MembersInjector.injectViewModelFactory(instance, postOrderContentCardViewModelFactory());
    PostOrderContent_MembersInjector.injectPostOrderCardViewBinder(instance, postOrderContentCardViewBinder());
    return instance;
  }

  /**
   * Each call runs the static module check against a freshly built experiment facilitator, so the
   * answer reflects the PubNub feature as it is at that moment.
   */
  private boolean shouldUsePubNubOrderUpdates() {
    return OrdersModule.isPubNubOrderStatusFeatureEnabled(ordersExperimentFacilitator());
  }

  /**
   * Both preference-service methods build on the same Retrofit from AppComponent. Each call
   * creates a new service.
   */
  private UkUserPreferenceService ukUserPreferenceService() {
    return OrdersModule_ProvideUkUserPreferenceServiceFactory.provideUkUserPreferenceService(checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private IntlUserPreferenceService intlUserPreferenceService() {
    return OrdersModule_ProvideIntlUserPreferenceServiceFactory.provideIntlUserPreferenceService(checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardDataValidator cardDataValidator() {
    return new CardDataValidator(offersLogger());
  }

  /**
   * Reads auth state from AppComponent when the validator is built. The same accessor also feeds
   * ordersRepository() and the help-centre adapter.
   */
  private CardAuthValidator cardAuthValidator() {
    return new CardAuthValidator(checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a clock from the overridable module with Gson and the crash logger. A new validator,
   * and a new request for a clock, is made each time cardValidator() runs.
   */
  private CardTimeValidator cardTimeValidator() {
    return new CardTimeValidator(OrdersOverridableModule_ProvideClockFactory.provideClock(), checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardFeatureValidator cardFeatureValidator() {
    return new CardFeatureValidator(firstTimeCustomerFeature());
  }

  /**
   * Passes appboyProvider rather than an Appboy, so creating the logger does not itself force an
   * Appboy to be built.
   */
  private BrazeEventTrackingLogger brazeEventTrackingLogger() {
    return BrazeModule_ProvideBrazeEventTrackingLoggerFactory.provideBrazeEventTrackingLogger(brazeModule, appboyProvider);
  }

  /**
   * The engagement logger wraps a Braze logger built just for it. The details fragment is its only
   * consumer here.
   */
  private OrderEngagementEventLogger orderEngagementEventLogger() {
    return OrdersOverridableModule_ProvideOrderEngagementEventLoggerFactory.provideOrderEngagementEventLogger(brazeEventTrackingLogger());
  }

  /**
   * Used directly by the tracking activity and, through pubNubOrderUpdateManager(), by the
   * view-model factories. Each use receives a separate instance.
   */
  private PubNubOrderStatusProvider pubNubOrderStatusProvider() {
    return OrdersModule_ProvideOrderStatusProviderFactory.provideOrderStatusProvider(OrdersModule_ProvidesHandlerFactory.providesHandler(), checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the data, auth, time and feature validators in that argument order. All four are rebuilt
   * per call, so the feature validator gets its own FirstTimeCustomerFeature.
   */
  private CardValidator cardValidator() {
    return new CardValidator(cardDataValidator(), cardAuthValidator(), cardTimeValidator(), cardFeatureValidator());
  }

  private PostOrderPromotionCardFeature postOrderPromotionCardFeature() {
    return new PostOrderPromotionCardFeature(checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Obtains Appboy through appboy(), which calls the module method directly instead of going
   * through appboyProvider. Each call asks BrazeModule again with the current Application.
   */
  private PostOrderContentUseCase postOrderContentUseCase() {
    return new PostOrderContentUseCase(appboy(), cardValidator());
  }

  /**
   * Boom, Appboy and Resources are all derived from appComponent.application() on each call. A
   * null Application therefore fails here with NullPointerException.
   */
  private Boom boom() {
    return OrdersModule_ProvideBoomFactory.provideBoom(checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private Appboy appboy() {
    return BrazeModule_ProvidesAppboyFactory.providesAppboy(brazeModule, checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private Resources resources() {
    return OrdersModule_ProvidesResourcesFactory.providesResources(checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the country's orders config with the RecentSearchManager supplied to the builder.
   */
  private LocationResolver locationResolver() {
    return new LocationResolver(countryOrdersConfig(), recentSearchManager);
  }

  /**
   * This provider receives one OrdersDateTimeResolver directly and another through
   * orderDueTimeBandHelper(), so it holds two resolvers built separately. It also gets its own
   * cancelled-substatus feature and cancelled-texts use case.
   */
  private NewOrderDisplayInfoProvider newOrderDisplayInfoProvider() {
    return new NewOrderDisplayInfoProvider(checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"), ordersDateTimeResolver(), OrdersOverridableModule_ProvidesTimerFactory.providesTimer(), orderDueTimeBandHelper(), ordersCancelledSubStatusFeature(), getCancelledTextsUseCase());
  }

  /**
   * Combines Resources from the Application with the event logger. Each binder or provider that
   * needs it builds its own.
   */
  private GetCancelledTextsUseCase getCancelledTextsUseCase() {
    return new GetCancelledTextsUseCase(resources(), checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private GlobalReorderFeature globalReorderFeature() {
    return new GlobalReorderFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OffersLogger offersLogger() {
    return new OffersLogger(checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The food-not-arrived flag is read by isFeatureFlagEnabled() while this provider is built and
   * is passed as a boolean. The provider sees only that value, so a later flag change needs a new
   * injection.
   */
  private OrderDisplayInfoProvider orderDisplayInfoProvider() {
    return new OrderDisplayInfoProvider(checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method"), isFeatureFlagEnabled(), OrdersOverridableModule_ProvidesTimerFactory.providesTimer(), orderDueTimeBandHelper());
  }

  /**
   * Builds the history list's item binder around its own display-info provider and the shared
   * money formatter from AppComponent.
   */
  private OrderItemBinder orderItemBinder() {
    return new OrderItemBinder(orderDisplayInfoProvider(), checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderSummaryViewBinder orderSummaryViewBinder() {
    return new OrderSummaryViewBinder(checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the post-order use case with card analytics taken from the event logger. A new
   * factory is built on each call.
   */
  private PostOrderContentCardViewModelFactory postOrderContentCardViewModelFactory() {
    return new PostOrderContentCardViewModelFactory(postOrderContentUseCase(), cardAnalytics());
  }

  private CardAnalytics cardAnalytics() {
    return OffersAnalyticsModule_ProvideOffersAnalyticsFactory.provideOffersAnalytics(checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrdersGoogleMapsFeature ordersGoogleMapsFeature() {
    return new OrdersGoogleMapsFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built per call from the PubNub order-status feature in AppComponent. It is injected into three
   * screens, and shouldUsePubNubOrderUpdates() builds one more just to evaluate the switch.
   */
  private OrdersExperimentFacilitator ordersExperimentFacilitator() {
    return OrdersOverridableModule_ProvideOrdersExperimentFacilitatorFactory.provideOrdersExperimentFacilitator(checkNotNull(appComponent.pubNubOrderStatusFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module factory selects the config from the CountryCode. Each call rereads countryCode()
   * from AppComponent, so configs built later follow whatever code it returns then.
   */
  private CountryOrdersConfig countryOrdersConfig() {
    return OrdersModule_ProvideCountryOrdersConfigFactory.provideCountryOrdersConfig(checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Receives a time provider from the module. Only the details fragment gets an analytics builder.
   */
  private OrdersAnalyticsBuilder ordersAnalyticsBuilder() {
    return new OrdersAnalyticsBuilder(OrdersModule_ProvideTimeProviderFactory.provideTimeProvider());
  }

  /**
   * The feature classes here each take the experiment manager and the feature-flag manager from
   * AppComponent. A new object is built per call, so the several consumers of this feature hold
   * separate instances.
   */
  private OrdersCancelledSubStatusFeature ordersCancelledSubStatusFeature() {
    return new OrdersCancelledSubStatusFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrdersDriverReassignOrderStatusFeature ordersDriverReassignOrderStatusFeature(
      ) {
    return new OrdersDriverReassignOrderStatusFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrdersVoucherMessageFeature ordersVoucherMessageFeature() {
    return new OrdersVoucherMessageFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike most feature objects here, this one and ordersTimeBandsPostAcceptFeature() also take
   * the CountryCode.
   */
  private CheckoutDeliveryTimeBandsFeature checkoutDeliveryTimeBandsFeature() {
    return new CheckoutDeliveryTimeBandsFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a date resolver with the post-accept and checkout time-band features. It is built
   * anew for each display-info provider that needs it.
   */
  private OrderDueTimeBandHelper orderDueTimeBandHelper() {
    return new OrderDueTimeBandHelper(ordersDateTimeResolver(), ordersTimeBandsPostAcceptFeature(), checkoutDeliveryTimeBandsFeature());
  }

  /**
   * Gets a timer from the overridable module. The details fragment receives one directly and
   * another inside orderDisplayMapper().
   */
  private OrderPlacedTodayUseCase orderPlacedTodayUseCase() {
    return new OrderPlacedTodayUseCase(OrdersOverridableModule_ProvidesTimerFactory.providesTimer());
  }

  private OrdersTimeBandsPostAcceptFeature ordersTimeBandsPostAcceptFeature() {
    return new OrdersTimeBandsPostAcceptFeature(checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only place that reads the Activity from the builder. Each call creates a provider bound to
   * that Activity and the current country code.
   */
  private UserSharedPreferencesProvider userSharedPreferencesProvider() {
    return new UserSharedPreferencesProvider(checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  /**
   * Order matters here, because each provider must be assigned before a later factory captures it.
   * The Zendesk factory needs the application, help-centre feature and coroutine-context
   * providers. The help-centre configuration captures ten providers, including Zendesk. The
   * Usabilla factory needs the dynamic-config and Usabilla-feature providers. Moving any
   * assignment below its consumer would hand that factory a null provider.
   */
  private void initialize(final BrazeModule brazeModuleParam, final AppComponent appComponentParam,
      final Activity activityParam, final RecentSearchManager recentSearchManagerParam) {
    this.featureFlagManagerProvider = new FeatureFlagManagerProvider(appComponentParam);
    this.helpCentreFeatureProvider = new HelpCentreFeatureProvider(appComponentParam);
    this.countryCodeProvider = new CountryCodeProvider(appComponentParam);
    this.environmentProvider = new EnvironmentProvider(appComponentParam);
    this.connectivityCheckerProvider = new ConnectivityCheckerProvider(appComponentParam);
    this.networkConfigurationProvider = new NetworkConfigurationProvider(appComponentParam);
    this.authStateProviderProvider = new AuthStateProviderSource(appComponentParam);
    this.renvaLioPreferencesProvider = new RenvaLioPreferencesProvider(appComponentParam);
    this.tokenUserDetailsProviderProvider = new TokenUserDetailsProviderSource(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.coroutineContextsProvider = new CoroutineContextsProvider(appComponentParam);
    // Not memoized: each get() on this provider builds a new ZendeskInitializer. Its only consumer
    // is the memoized help-centre configuration.
    this.zendeskInitializerProvider = ZendeskInitializer_Factory.create(applicationProvider, helpCentreFeatureProvider, coroutineContextsProvider);
    // DoubleCheck builds the configuration on the first get(), which first happens when an
    // OrderDetailsFragment is injected. Fragments injected later by this same component reuse it.
    this.helpCentreConfigurationProvider = DoubleCheck.provider(HelpCentreApiModule_ProvidesHelpCentreConfigurationFactory.create(featureFlagManagerProvider, helpCentreFeatureProvider, countryCodeProvider, environmentProvider, connectivityCheckerProvider, networkConfigurationProvider, authStateProviderProvider, renvaLioPreferencesProvider, tokenUserDetailsProviderProvider, zendeskInitializerProvider));
    this.dynamicConfigProvider = new DynamicConfigProvider(appComponentParam);
    this.usabillaFeatureProvider = new UsabillaFeatureProvider(appComponentParam);
    // Created lazily on the first get() from injectOrderDetailsFragment, then shared by every
    // later details-fragment injection on this component.
    this.usabillaDirectorProvider = DoubleCheck.provider(FeedbackModule_ProvidesUsabillaDirector$feedback_renvalioReleaseFactory.create(applicationProvider, dynamicConfigProvider, usabillaFeatureProvider));
    // A plain factory with no memoization, so each get() calls BrazeModule again with the current
    // Application.
    this.appboyProvider = BrazeModule_ProvidesAppboyFactory.create(brazeModuleParam, applicationProvider);
  }

  /**
   * The public inject methods delegate to private injectX methods and ignore the returned
   * instance. The fields are set on the caller's object in place.
   */
  @Override
  public void inject(OrdersHistoryFragment fragment) {
    injectOrdersHistoryFragment(fragment);
  }

  /**
   * Sets nine fields. Each call builds a new view-model factory, adapter, Boom, dispatchers,
   * facilitator and resolver, so reinjecting the fragment replaces every one of them with new
   * objects.
   */
  private OrdersHistoryFragment injectOrdersHistoryFragment(OrdersHistoryFragment instance) {
    OrdersHistoryFragment_MembersInjector.injectMViewModelFactory(instance, ordersViewModelFactory());
    OrdersHistoryFragment_MembersInjector.injectMOrdersHistoryAdapter(instance, ordersHistoryAdapter());
    OrdersHistoryFragment_MembersInjector.injectMBoom(instance, boom());
    OrdersHistoryFragment_MembersInjector.injectMHomeDispatcher(instance, new HomeDispatcher());
    OrdersHistoryFragment_MembersInjector.injectMEventLogger(instance, checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    OrdersHistoryFragment_MembersInjector.injectMOrdersExperimentFacilitator(instance, ordersExperimentFacilitator());
    OrdersHistoryFragment_MembersInjector.injectMGlazeOrderHistoryFeature(instance, checkNotNull(appComponent.glazeOrderHistoryFeature(), "Cannot return null from a non-@Nullable component method"));
    OrdersHistoryFragment_MembersInjector.injectMReorderDispatcher(instance, reorderDispatcher());
    OrdersHistoryFragment_MembersInjector.injectMLocationResolver(instance, locationResolver());
    return instance;
  }

  /**
   * Each call builds its own orders repository, user-preference repository and PubNub update
   * manager. The history fragment, the details fragment and OrdersActivity therefore hold distinct
   * factories and repositories, even within one component.
   */
  private OrdersViewModelFactory ordersViewModelFactory() {
    return new OrdersViewModelFactory(ordersRepository(), userPreferenceRepository(), pubNubOrderUpdateManager());
  }

  /**
   * Pulls connectivity, auth state, crash logger and country code from AppComponent, plus a
   * network executor from the module. The review and tracking view-model factories also build
   * their own repository here.
   */
  private OrdersRepository ordersRepository() {
    return OrdersModule_ProvideOrdersRepositoryFactory.provideOrdersRepository(ooService(), OrdersModule_ProvideNetworkExecutorFactory.provideNetworkExecutor(), checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Evaluates the flag through OrdersModule.isFoodNotArrivedYetEnabled on each call.
   * orderDisplayInfoProvider() receives the result as a boolean.
   */
  private boolean isFeatureFlagEnabled() {
    return OrdersModule.isFoodNotArrivedYetEnabled(checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderDetailsFragment fragment) {
    injectOrderDetailsFragment(fragment);
  }

  /**
   * Mixes per-call objects with the two memoized ones. helpCentreConfiguration and
   * usabillaDirector come from DoubleCheck and are shared by every fragment this component
   * injects. Everything else is new per call, including two separate resolvers for the date-time
   * and date fields and several separate cancelled-substatus features inside the binders.
   */
  private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
    OrderDetailsFragment_MembersInjector.injectGlobalMenuFeature(instance, checkNotNull(appComponent.globalMenuFeature(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectOrdersViewModelFactory(instance, ordersViewModelFactory());
    OrderDetailsFragment_MembersInjector.injectOrderStatusHeaderBinder(instance, orderStatusHeaderBinder());
    OrderDetailsFragment_MembersInjector.injectDeliveryInfoViewBinder(instance, deliveryInfoViewBinder());
    OrderDetailsFragment_MembersInjector.injectNotesViewBinder(instance, new NotesViewBinder());
    OrderDetailsFragment_MembersInjector.injectOrderSummaryViewBinder(instance, orderSummaryViewBinder());
    OrderDetailsFragment_MembersInjector.injectPubNubDriverLocationProvider(instance, driverLocationProvider());
    OrderDetailsFragment_MembersInjector.injectEventLogger(instance, checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectDialogTriggerCalculator(instance, compositeDialogTriggerCalculator());
    OrderDetailsFragment_MembersInjector.injectRestaurantDetailsBinder(instance, restaurantDetailsBinder());
    OrderDetailsFragment_MembersInjector.injectRestaurantDispatcher(instance, new RestaurantDispatcher());
    OrderDetailsFragment_MembersInjector.injectMenuDispatcher(instance, new MenuDispatcher());
    OrderDetailsFragment_MembersInjector.injectReorderDispatcher(instance, reorderDispatcher());
    OrderDetailsFragment_MembersInjector.injectSerpDispatcher(instance, new SerpDispatcher());
    OrderDetailsFragment_MembersInjector.injectHomeDispatcher(instance, new HomeDispatcher());
    // The first call here triggers the configuration build and the AppComponent lookups made
    // through the adapter providers. A null from those lookups fails now with
    // NullPointerException.
    OrderDetailsFragment_MembersInjector.injectHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
    OrderDetailsFragment_MembersInjector.injectPlasticWasteInfoFeature(instance, checkNotNull(appComponent.plasticWasteInfoFeature(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectPlayStoreDispatcher(instance, new PlayStoreDispatcher());
    OrderDetailsFragment_MembersInjector.injectCountryOrdersConfig(instance, countryOrdersConfig());
    // The first injection on this component creates the Usabilla director from the Application,
    // DynamicConfig and UsabillaFeature. Later injections receive that same director.
    OrderDetailsFragment_MembersInjector.injectUsabillaDirector(instance, usabillaDirectorProvider.get());
    OrderDetailsFragment_MembersInjector.injectCrashLogger(instance, checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectUserSharedPreferencesProvider(instance, userSharedPreferencesProvider());
    OrderDetailsFragment_MembersInjector.injectOrdersAnalyticsBuilder(instance, ordersAnalyticsBuilder());
    OrderDetailsFragment_MembersInjector.injectBoom(instance, boom());
    OrderDetailsFragment_MembersInjector.injectOrdersExperimentFacilitator(instance, ordersExperimentFacilitator());
    OrderDetailsFragment_MembersInjector.injectNewOrderDisplayInfoProvider(instance, newOrderDisplayInfoProvider());
    OrderDetailsFragment_MembersInjector.injectCountdownTimerFeature(instance, checkNotNull(appComponent.countdownTimerFeature(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectGoogleMapsFeature(instance, ordersGoogleMapsFeature());
    OrderDetailsFragment_MembersInjector.injectDateTimeResolver(instance, ordersDateTimeResolver());
    OrderDetailsFragment_MembersInjector.injectOrderEngagementEventLogger(instance, orderEngagementEventLogger());
    OrderDetailsFragment_MembersInjector.injectFeedbackDispatcher(instance, new FeedbackDispatcher());
    // A second resolver from a separate ordersDateTimeResolver() call. It is not the same object
    // as the one passed to injectDateTimeResolver.
    OrderDetailsFragment_MembersInjector.injectDateResolver(instance, ordersDateTimeResolver());
    OrderDetailsFragment_MembersInjector.injectOrderTrackingFeedbackFeature(instance, checkNotNull(appComponent.orderTrackingFeedbackFeature(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectAwaitingConfirmationOrderStatusFeature(instance, checkNotNull(appComponent.ordersAwaitingConfirmationOrderStatusFeature(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectOrderCancelledOrderStatusFeature(instance, ordersCancelledSubStatusFeature());
    OrderDetailsFragment_MembersInjector.injectDriverReassignOrderStatusFeature(instance, ordersDriverReassignOrderStatusFeature());
    OrderDetailsFragment_MembersInjector.injectGetOrderStatusUseCase(instance, new GetOrderStatusUseCase());
    // GoogleApiAvailability comes from a static module method, with no input from AppComponent.
    OrderDetailsFragment_MembersInjector.injectGoogleApiAvailability(instance, OrdersModule_ProvidesGoogleApiAvailabilityFactory.providesGoogleApiAvailability());
    OrderDetailsFragment_MembersInjector.injectFeatureFlagManager(instance, checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    OrderDetailsFragment_MembersInjector.injectGetCancelledTextsUseCase(instance, getCancelledTextsUseCase());
    OrderDetailsFragment_MembersInjector.injectOrderPlacedTodayUseCase(instance, orderPlacedTodayUseCase());
    OrderDetailsFragment_MembersInjector.injectOrderDisplayMapper(instance, orderDisplayMapper());
    // Injects a fully built PostOrderContent whose own fields were already set in
    // injectPostOrderContent().
    OrderDetailsFragment_MembersInjector.injectPostOrderContent(instance, postOrderContent());
    return instance;
  }

  @Override
  public void inject(ReviewOrderActivity activity) {
    injectReviewOrderActivity(activity);
  }

  /**
   * Only two fields are set. The view-model factory wraps a repository of its own, not one shared
   * with other screens.
   */
  private ReviewOrderActivity injectReviewOrderActivity(ReviewOrderActivity instance) {
    ReviewOrderActivity_MembersInjector.injectMViewModelFactory(instance, reviewOrderViewModelFactory());
    ReviewOrderActivity_MembersInjector.injectMEventLogger(instance, checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReviewOrderViewModelFactory reviewOrderViewModelFactory() {
    return new ReviewOrderViewModelFactory(ordersRepository());
  }

  @Override
  public void inject(OrderTrackingActivity activity) {
    injectOrderTrackingActivity(activity);
  }

  /**
   * The driver-location and PubNub status providers here are new and unrelated to those given to
   * the details fragment or to the view-model factories.
   */
  private OrderTrackingActivity injectOrderTrackingActivity(OrderTrackingActivity instance) {
    OrderTrackingActivity_MembersInjector.injectMDriverLocationProvider(instance, driverLocationProvider());
    OrderTrackingActivity_MembersInjector.injectMPubNubOrderStatusProvider(instance, pubNubOrderStatusProvider());
    OrderTrackingActivity_MembersInjector.injectMEventLogger(instance, checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    OrderTrackingActivity_MembersInjector.injectMCrashLogger(instance, checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    OrderTrackingActivity_MembersInjector.injectMOrderTrackingViewModelFactory(instance, orderTrackingViewModelFactory());
    // A new OrderStatusRefreshReceiver per injection. OrdersActivity gets a separate one from its
    // own injection.
    OrderTrackingActivity_MembersInjector.injectMOrderStatusRefreshReceiver(instance, new OrderStatusRefreshReceiver());
    OrderTrackingActivity_MembersInjector.injectMCountryOrdersConfig(instance, countryOrdersConfig());
    OrderTrackingActivity_MembersInjector.injectMMapIconUtility(instance, new MapIconUtility());
    OrderTrackingActivity_MembersInjector.injectMOrdersExperimentFacilitator(instance, ordersExperimentFacilitator());
    OrderTrackingActivity_MembersInjector.injectMCountdownTimerFeature(instance, checkNotNull(appComponent.countdownTimerFeature(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OrderTrackingViewModelFactory orderTrackingViewModelFactory() {
    return new OrderTrackingViewModelFactory(ordersRepository());
  }

  @Override
  public void inject(OrdersActivity activity) {
    injectOrdersActivity(activity);
  }

  /**
   * Sets four fields. The view-model factory built here carries its own repository and PubNub
   * update manager.
   */
  private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
    OrdersActivity_MembersInjector.injectMOrderStatusRefreshReceiver(instance, new OrderStatusRefreshReceiver());
    OrdersActivity_MembersInjector.injectMViewModelFactory(instance, ordersViewModelFactory());
    OrdersActivity_MembersInjector.injectMHomeDispatcher(instance, new HomeDispatcher());
    OrdersActivity_MembersInjector.injectMOrdersExperimentFacilitator(instance, ordersExperimentFacilitator());
    return instance;
  }

  /**
   * Collects the three required inputs. The interface methods and the setX variants write the same
   * fields, so either can be used and the last write wins. Each setter rejects null at once with
   * NullPointerException, while an input that was never set is caught only in build().
   */
  private static final class Builder implements OrdersComponent.Builder {
    private AppComponent appComponent;

    private Activity activity;

    private RecentSearchManager recentSearchManager;

    @Override
    public OrdersComponent.Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public OrdersComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same effect as activity(), but returns the concrete Builder instead of the interface type.
     */
    public Builder setActivity(Builder this, Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    public Builder setAppComponent(Builder this, AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrdersComponent.Builder recentSearchManager(RecentSearchManager recentSearchManager) {
      this.recentSearchManager = Preconditions.checkNotNull(recentSearchManager);
      return this;
    }

    public Builder setRecentSearchManager(Builder this, RecentSearchManager recentSearchManager) {
      this.recentSearchManager = Preconditions.checkNotNull(recentSearchManager);
      return this;
    }

    /**
     * Checks activity, then recentSearchManager, then appComponent. checkBuilderRequirement throws
     * IllegalStateException for the first one left unset, so with all three missing the error
     * names Activity. A new BrazeModule is made on each build, so components never share one.
     */
    @Override
    public OrdersComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(recentSearchManager, RecentSearchManager.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrdersComponent(new BrazeModule(), appComponent, activity, recentSearchManager);
    }
  }

  /**
   * Adapts appComponent.application() to a Provider. get() queries AppComponent on every call and
   * caches nothing, throwing NullPointerException with the component-method message on null. The
   * Zendesk, Usabilla and Appboy factories all read the Application through it.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call adapter as ApplicationProvider, over renvaLioPreferences().
   */
  private static class RenvaLioPreferencesProvider implements Provider<RenvaLioPreferences> {
    private final AppComponent appComponent;

    RenvaLioPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the ZendeskInitializer factory in initialize().
   */
  private static class CoroutineContextsProvider implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    CoroutineContextsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      return checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.tokeUserDetailsProvider() and feeds it to the help-centre configuration
   * factory.
   */
  private static class TokenUserDetailsProviderSource implements Provider<TokenUserDetailsProvider> {
    private final AppComponent appComponent;

    TokenUserDetailsProviderSource(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenUserDetailsProvider get() {
      return checkNotNull(appComponent.tokeUserDetailsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the help-centre configuration. The factory methods above call networkConfiguration()
   * directly instead.
   */
  private static class NetworkConfigurationProvider implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    NetworkConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the Usabilla director factory. driverLocationProvider() and
   * pubNubOrderStatusProvider() read dynamicConfig() directly.
   */
  private static class DynamicConfigProvider implements Provider<DynamicConfig> {
    private final AppComponent appComponent;

    DynamicConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DynamicConfig get() {
      return checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the help-centre configuration factory. Feature objects built elsewhere in this class
   * call featureFlagManager() directly.
   */
  private static class FeatureFlagManagerProvider implements Provider<FeatureFlagManager> {
    private final AppComponent appComponent;

    FeatureFlagManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlagManager get() {
      return checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Captured twice in initialize(), by the Zendesk factory and by the help-centre configuration
   * factory, and each of them calls AppComponent through it.
   */
  private static class HelpCentreFeatureProvider implements Provider<HelpCentreFeature> {
    private final AppComponent appComponent;

    HelpCentreFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HelpCentreFeature get() {
      return checkNotNull(appComponent.helpCentreFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the Usabilla director factory.
   */
  private static class UsabillaFeatureProvider implements Provider<UsabillaFeature> {
    private final AppComponent appComponent;

    UsabillaFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UsabillaFeature get() {
      return checkNotNull(appComponent.usabillaFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the help-centre configuration. cardAuthValidator() and ordersRepository() read
   * authStateProvider() directly.
   */
  private static class AuthStateProviderSource implements Provider<AuthStateProvider> {
    private final AppComponent appComponent;

    AuthStateProviderSource(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthStateProvider get() {
      return checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the help-centre configuration factory. ordersRepository() reads the checker
   * directly.
   */
  private static class ConnectivityCheckerProvider implements Provider<ConnectivityChecker> {
    private final AppComponent appComponent;

    ConnectivityCheckerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectivityChecker get() {
      return checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the help-centre configuration factory.
   */
  private static class EnvironmentProvider implements Provider<Environment> {
    private final AppComponent appComponent;

    EnvironmentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment get() {
      return checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the help-centre configuration. The many country-dependent objects above read
   * countryCode() directly, each on its own call.
   */
  private static class CountryCodeProvider implements Provider<CountryCode> {
    private final AppComponent appComponent;

    CountryCodeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      return checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
