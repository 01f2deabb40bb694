/*
 * Fills the dependency fields of an OrderDetailsFragment from a fixed set of javax.inject
 * Providers. The constructor, or the static create factory, receives one Provider per field and
 * keeps it. Later, injectMembers calls get() on each Provider in a fixed sequence and passes the
 * result to a matching static setter, which assigns the fragment's field directly. No value is
 * resolved until injectMembers runs, so the fragment's fields keep their defaults until that call.
 * The only state is the set of final Provider references, which every injectMembers call on this
 * injector shares.
 */
package com.renvalio.orders.ui.orderdetails;

import com.google.android.gms.common.GoogleApiAvailability;
import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.dispatcher.FeedbackDispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.PlayStoreDispatcher;
import com.renvalio.dispatcher.ReorderDispatcher;
import com.renvalio.dispatcher.RestaurantDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.CountdownTimerFeature;
import com.renvalio.experiment.fullstack.GlobalMenuFeature;
import com.renvalio.experiment.fullstack.OrderTrackingFeedbackFeature;
import com.renvalio.experiment.fullstack.OrdersAwaitingConfirmationOrderStatusFeature;
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.experiment.fullstack.OrdersDriverReassignOrderStatusFeature;
import com.renvalio.experiment.fullstack.OrdersGoogleMapsFeature;
import com.renvalio.experiment.fullstack.PlasticWasteInfoFeature;
import com.renvalio.feedback.director.UsabillaDirector;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.logging.CrashLogger;
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent;
import com.renvalio.orders.config.CountryOrdersConfig;
import com.renvalio.orders.ui.orderdetails.binders.DeliveryInfoViewBinder;
import com.renvalio.orders.ui.orderdetails.binders.GetOrderStatusUseCase;
import com.renvalio.orders.ui.orderdetails.binders.NotesViewBinder;
import com.renvalio.orders.ui.orderdetails.binders.OrderDisplayMapper;
import com.renvalio.orders.ui.orderdetails.binders.OrderStatusHeaderBinder;
import com.renvalio.orders.ui.orderdetails.binders.OrderSummaryViewBinder;
import com.renvalio.orders.ui.orderdetails.binders.RestaurantDetailsBinder;
import com.renvalio.orders.ui.orderdetails.dialogs.calculators.CompositeDialogTriggerCalculator;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider;
import com.renvalio.orders.utils.OrderEngagementEventLogger;
import com.renvalio.orders.utils.OrdersAnalyticsBuilder;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.utils.UserSharedPreferencesProvider;
import com.renvalio.orders.viewmodel.OrdersViewModelFactory;
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase;
import com.renvalio.ordersapi.utils.NewOrderDisplayInfoProvider;
import com.renvalio.ordersapi.utils.OrderPlacedTodayUseCase;
import com.renvalio.utilities.formatting.OrdersDateTimeResolver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract for OrderDetailsFragment: it does not create the
 * fragment, it only fills fields on an instance it is given. The Provider references are final and
 * never replaced, so one injector can serve many fragments. Each call asks every Provider again
 * rather than reusing values from an earlier call.
 */
public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  /**
   * Each field holds a Provider rather than the value itself, so the value is fetched at injection
   * time. Whether two get() calls return the same object is decided by the Provider passed in, not
   * by this class.
   */
  private final Provider<GlobalMenuFeature> globalMenuFeatureProvider;

  private final Provider<OrdersViewModelFactory> ordersViewModelFactoryProvider;

  private final Provider<OrderStatusHeaderBinder> orderStatusHeaderBinderProvider;

  private final Provider<DeliveryInfoViewBinder> deliveryInfoViewBinderProvider;

  private final Provider<NotesViewBinder> notesViewBinderProvider;

  private final Provider<OrderSummaryViewBinder> orderSummaryViewBinderProvider;

  /**
   * The doubled "Provider" suffix comes from wrapping a fragment field named
   * pubNubDriverLocationProvider, whose declared type is DriverLocationProvider, inside a
   * javax.inject Provider.
   */
  private final Provider<DriverLocationProvider> pubNubDriverLocationProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CompositeDialogTriggerCalculator> dialogTriggerCalculatorProvider;

  private final Provider<RestaurantDetailsBinder> restaurantDetailsBinderProvider;

  private final Provider<RestaurantDispatcher> restaurantDispatcherProvider;

  private final Provider<MenuDispatcher> menuDispatcherProvider;

  private final Provider<ReorderDispatcher> reorderDispatcherProvider;

  private final Provider<SerpDispatcher> serpDispatcherProvider;

  private final Provider<HomeDispatcher> homeDispatcherProvider;

  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<PlasticWasteInfoFeature> plasticWasteInfoFeatureProvider;

  private final Provider<PlayStoreDispatcher> playStoreDispatcherProvider;

  private final Provider<CountryOrdersConfig> countryOrdersConfigProvider;

  private final Provider<UsabillaDirector> usabillaDirectorProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Same doubled suffix as above: the fragment field is named userSharedPreferencesProvider, and
   * this Provider supplies it.
   */
  private final Provider<UserSharedPreferencesProvider> userSharedPreferencesProviderProvider;

  private final Provider<OrdersAnalyticsBuilder> ordersAnalyticsBuilderProvider;

  private final Provider<Boom> boomProvider;

  private final Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider;

  /**
   * Supplies the fragment field newOrderDisplayInfoProvider, hence the doubled suffix in the name.
   */
  private final Provider<NewOrderDisplayInfoProvider> newOrderDisplayInfoProviderProvider;

  private final Provider<CountdownTimerFeature> countdownTimerFeatureProvider;

  /**
   * Named after the fragment field googleMapsFeature rather than its type OrdersGoogleMapsFeature,
   * matching the setter further down.
   */
  private final Provider<OrdersGoogleMapsFeature> googleMapsFeatureProvider;

  /**
   * One of two Providers of OrdersDateTimeResolver in this class. This one feeds the fragment's
   * dateTimeResolver field, while dateResolverProvider feeds dateResolver. Both share a type, so
   * swapping them would still compile; keep each paired with its own field.
   */
  private final Provider<OrdersDateTimeResolver> dateTimeResolverProvider;

  private final Provider<OrderEngagementEventLogger> orderEngagementEventLoggerProvider;

  private final Provider<FeedbackDispatcher> feedbackDispatcherProvider;

  /**
   * Second source of OrdersDateTimeResolver, kept apart from dateTimeResolverProvider so the two
   * fragment fields are filled by separate get() calls. Whether the fields end up holding one
   * resolver or two depends only on what these two Providers return.
   */
  private final Provider<OrdersDateTimeResolver> dateResolverProvider;

  private final Provider<OrderTrackingFeedbackFeature> orderTrackingFeedbackFeatureProvider;

  private final Provider<OrdersAwaitingConfirmationOrderStatusFeature> awaitingConfirmationOrderStatusFeatureProvider;

  /**
   * Named after the fragment field orderCancelledOrderStatusFeature, not its type
   * OrdersCancelledSubStatusFeature. Renaming either side means updating the matching setter and
   * its annotation string as well.
   */
  private final Provider<OrdersCancelledSubStatusFeature> orderCancelledOrderStatusFeatureProvider;

  private final Provider<OrdersDriverReassignOrderStatusFeature> driverReassignOrderStatusFeatureProvider;

  private final Provider<GetOrderStatusUseCase> getOrderStatusUseCaseProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider;

  private final Provider<OrderPlacedTodayUseCase> orderPlacedTodayUseCaseProvider;

  private final Provider<OrderDisplayMapper> orderDisplayMapperProvider;

  private final Provider<PostOrderContent> postOrderContentProvider;

  /**
   * Stores the Providers without calling them and without null checks. A null Provider is
   * therefore only noticed when injectMembers reaches it and throws NullPointerException.
   * Parameters are positional and must line up with the fields. The two OrdersDateTimeResolver
   * parameters, dateTimeResolverProvider and dateResolverProvider, share a type, so the compiler
   * will not catch a mix-up between them.
   */
  public OrderDetailsFragment_MembersInjector(
      Provider<GlobalMenuFeature> globalMenuFeatureProvider,
      Provider<OrdersViewModelFactory> ordersViewModelFactoryProvider,
      Provider<OrderStatusHeaderBinder> orderStatusHeaderBinderProvider,
      Provider<DeliveryInfoViewBinder> deliveryInfoViewBinderProvider,
      Provider<NotesViewBinder> notesViewBinderProvider,
      Provider<OrderSummaryViewBinder> orderSummaryViewBinderProvider,
      Provider<DriverLocationProvider> pubNubDriverLocationProviderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CompositeDialogTriggerCalculator> dialogTriggerCalculatorProvider,
      Provider<RestaurantDetailsBinder> restaurantDetailsBinderProvider,
      Provider<RestaurantDispatcher> restaurantDispatcherProvider,
      Provider<MenuDispatcher> menuDispatcherProvider,
      Provider<ReorderDispatcher> reorderDispatcherProvider,
      Provider<SerpDispatcher> serpDispatcherProvider,
      Provider<HomeDispatcher> homeDispatcherProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<PlasticWasteInfoFeature> plasticWasteInfoFeatureProvider,
      Provider<PlayStoreDispatcher> playStoreDispatcherProvider,
      Provider<CountryOrdersConfig> countryOrdersConfigProvider,
      Provider<UsabillaDirector> usabillaDirectorProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<UserSharedPreferencesProvider> userSharedPreferencesProviderProvider,
      Provider<OrdersAnalyticsBuilder> ordersAnalyticsBuilderProvider,
      Provider<Boom> boomProvider,
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider,
      Provider<NewOrderDisplayInfoProvider> newOrderDisplayInfoProviderProvider,
      Provider<CountdownTimerFeature> countdownTimerFeatureProvider,
      Provider<OrdersGoogleMapsFeature> googleMapsFeatureProvider,
      Provider<OrdersDateTimeResolver> dateTimeResolverProvider,
      Provider<OrderEngagementEventLogger> orderEngagementEventLoggerProvider,
      Provider<FeedbackDispatcher> feedbackDispatcherProvider,
      Provider<OrdersDateTimeResolver> dateResolverProvider,
      Provider<OrderTrackingFeedbackFeature> orderTrackingFeedbackFeatureProvider,
      Provider<OrdersAwaitingConfirmationOrderStatusFeature> awaitingConfirmationOrderStatusFeatureProvider,
      Provider<OrdersCancelledSubStatusFeature> orderCancelledOrderStatusFeatureProvider,
      Provider<OrdersDriverReassignOrderStatusFeature> driverReassignOrderStatusFeatureProvider,
      Provider<GetOrderStatusUseCase> getOrderStatusUseCaseProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider,
      Provider<OrderPlacedTodayUseCase> orderPlacedTodayUseCaseProvider,
      Provider<OrderDisplayMapper> orderDisplayMapperProvider,
      Provider<PostOrderContent> postOrderContentProvider) {
    // Plain reference copies; no Provider is asked for a value here, so constructing the injector
    // creates no dependencies.
    this.globalMenuFeatureProvider = globalMenuFeatureProvider;
    this.ordersViewModelFactoryProvider = ordersViewModelFactoryProvider;
    this.orderStatusHeaderBinderProvider = orderStatusHeaderBinderProvider;
    this.deliveryInfoViewBinderProvider = deliveryInfoViewBinderProvider;
    this.notesViewBinderProvider = notesViewBinderProvider;
    this.orderSummaryViewBinderProvider = orderSummaryViewBinderProvider;
    // The Provider for the DriverLocationProvider is stored like every other one; nothing is
    // fetched or started here.
    this.pubNubDriverLocationProviderProvider = pubNubDriverLocationProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dialogTriggerCalculatorProvider = dialogTriggerCalculatorProvider;
    this.restaurantDetailsBinderProvider = restaurantDetailsBinderProvider;
    this.restaurantDispatcherProvider = restaurantDispatcherProvider;
    this.menuDispatcherProvider = menuDispatcherProvider;
    this.reorderDispatcherProvider = reorderDispatcherProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.plasticWasteInfoFeatureProvider = plasticWasteInfoFeatureProvider;
    this.playStoreDispatcherProvider = playStoreDispatcherProvider;
    this.countryOrdersConfigProvider = countryOrdersConfigProvider;
    this.usabillaDirectorProvider = usabillaDirectorProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.userSharedPreferencesProviderProvider = userSharedPreferencesProviderProvider;
    this.ordersAnalyticsBuilderProvider = ordersAnalyticsBuilderProvider;
    this.boomProvider = boomProvider;
    this.ordersExperimentFacilitatorProvider = ordersExperimentFacilitatorProvider;
    this.newOrderDisplayInfoProviderProvider = newOrderDisplayInfoProviderProvider;
    this.countdownTimerFeatureProvider = countdownTimerFeatureProvider;
    this.googleMapsFeatureProvider = googleMapsFeatureProvider;
    this.dateTimeResolverProvider = dateTimeResolverProvider;
    this.orderEngagementEventLoggerProvider = orderEngagementEventLoggerProvider;
    this.feedbackDispatcherProvider = feedbackDispatcherProvider;
    // Stored separately from dateTimeResolverProvider, which is assigned three lines above. The
    // two must not be crossed, because each maps to its own fragment field.
    this.dateResolverProvider = dateResolverProvider;
    this.orderTrackingFeedbackFeatureProvider = orderTrackingFeedbackFeatureProvider;
    this.awaitingConfirmationOrderStatusFeatureProvider = awaitingConfirmationOrderStatusFeatureProvider;
    this.orderCancelledOrderStatusFeatureProvider = orderCancelledOrderStatusFeatureProvider;
    this.driverReassignOrderStatusFeatureProvider = driverReassignOrderStatusFeatureProvider;
    this.getOrderStatusUseCaseProvider = getOrderStatusUseCaseProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.getCancelledTextsUseCaseProvider = getCancelledTextsUseCaseProvider;
    this.orderPlacedTodayUseCaseProvider = orderPlacedTodayUseCaseProvider;
    this.orderDisplayMapperProvider = orderDisplayMapperProvider;
    this.postOrderContentProvider = postOrderContentProvider;
  }

  /**
   * Static factory taking the same 43 parameters, in the same order, as the constructor. It adds
   * nothing beyond the indirection and returns a new injector on each call, so a caller that wants
   * reuse should keep the returned instance.
   */
  public static MembersInjector<OrderDetailsFragment> create(
      Provider<GlobalMenuFeature> globalMenuFeatureProvider,
      Provider<OrdersViewModelFactory> ordersViewModelFactoryProvider,
      Provider<OrderStatusHeaderBinder> orderStatusHeaderBinderProvider,
      Provider<DeliveryInfoViewBinder> deliveryInfoViewBinderProvider,
      Provider<NotesViewBinder> notesViewBinderProvider,
      Provider<OrderSummaryViewBinder> orderSummaryViewBinderProvider,
      Provider<DriverLocationProvider> pubNubDriverLocationProviderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CompositeDialogTriggerCalculator> dialogTriggerCalculatorProvider,
      Provider<RestaurantDetailsBinder> restaurantDetailsBinderProvider,
      Provider<RestaurantDispatcher> restaurantDispatcherProvider,
      Provider<MenuDispatcher> menuDispatcherProvider,
      Provider<ReorderDispatcher> reorderDispatcherProvider,
      Provider<SerpDispatcher> serpDispatcherProvider,
      Provider<HomeDispatcher> homeDispatcherProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<PlasticWasteInfoFeature> plasticWasteInfoFeatureProvider,
      Provider<PlayStoreDispatcher> playStoreDispatcherProvider,
      Provider<CountryOrdersConfig> countryOrdersConfigProvider,
      Provider<UsabillaDirector> usabillaDirectorProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<UserSharedPreferencesProvider> userSharedPreferencesProviderProvider,
      Provider<OrdersAnalyticsBuilder> ordersAnalyticsBuilderProvider,
      Provider<Boom> boomProvider,
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider,
      Provider<NewOrderDisplayInfoProvider> newOrderDisplayInfoProviderProvider,
      Provider<CountdownTimerFeature> countdownTimerFeatureProvider,
      Provider<OrdersGoogleMapsFeature> googleMapsFeatureProvider,
      Provider<OrdersDateTimeResolver> dateTimeResolverProvider,
      Provider<OrderEngagementEventLogger> orderEngagementEventLoggerProvider,
      Provider<FeedbackDispatcher> feedbackDispatcherProvider,
      Provider<OrdersDateTimeResolver> dateResolverProvider,
      Provider<OrderTrackingFeedbackFeature> orderTrackingFeedbackFeatureProvider,
      Provider<OrdersAwaitingConfirmationOrderStatusFeature> awaitingConfirmationOrderStatusFeatureProvider,
      Provider<OrdersCancelledSubStatusFeature> orderCancelledOrderStatusFeatureProvider,
      Provider<OrdersDriverReassignOrderStatusFeature> driverReassignOrderStatusFeatureProvider,
      Provider<GetOrderStatusUseCase> getOrderStatusUseCaseProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider,
      Provider<OrderPlacedTodayUseCase> orderPlacedTodayUseCaseProvider,
      Provider<OrderDisplayMapper> orderDisplayMapperProvider,
      Provider<PostOrderContent> postOrderContentProvider) {
    // Arguments are forwarded positionally in field-declaration order. Adding a dependency means
    // extending the field list, both parameter lists, this call and injectMembers consistently.
    return new OrderDetailsFragment_MembersInjector(globalMenuFeatureProvider, ordersViewModelFactoryProvider, orderStatusHeaderBinderProvider, deliveryInfoViewBinderProvider, notesViewBinderProvider, orderSummaryViewBinderProvider, pubNubDriverLocationProviderProvider, eventLoggerProvider, dialogTriggerCalculatorProvider, restaurantDetailsBinderProvider, restaurantDispatcherProvider, menuDispatcherProvider, reorderDispatcherProvider, serpDispatcherProvider, homeDispatcherProvider, helpCentreConfigurationProvider, plasticWasteInfoFeatureProvider, playStoreDispatcherProvider, countryOrdersConfigProvider, usabillaDirectorProvider, crashLoggerProvider, userSharedPreferencesProviderProvider, ordersAnalyticsBuilderProvider, boomProvider, ordersExperimentFacilitatorProvider, newOrderDisplayInfoProviderProvider, countdownTimerFeatureProvider, googleMapsFeatureProvider, dateTimeResolverProvider, orderEngagementEventLoggerProvider, feedbackDispatcherProvider, dateResolverProvider, orderTrackingFeedbackFeatureProvider, awaitingConfirmationOrderStatusFeatureProvider, orderCancelledOrderStatusFeatureProvider, driverReassignOrderStatusFeatureProvider, getOrderStatusUseCaseProvider, googleApiAvailabilityProvider, featureFlagManagerProvider, getCancelledTextsUseCaseProvider, orderPlacedTodayUseCaseProvider, orderDisplayMapperProvider, postOrderContentProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Order matters only when Providers have side effects. For example,
    // globalMenuFeatureProvider.get() always runs before ordersViewModelFactoryProvider.get(),
    // because these statements execute top to bottom.
    injectGlobalMenuFeature(instance, globalMenuFeatureProvider.get());
    injectOrdersViewModelFactory(instance, ordersViewModelFactoryProvider.get());
    injectOrderStatusHeaderBinder(instance, orderStatusHeaderBinderProvider.get());
    injectDeliveryInfoViewBinder(instance, deliveryInfoViewBinderProvider.get());
    injectNotesViewBinder(instance, notesViewBinderProvider.get());
    injectOrderSummaryViewBinder(instance, orderSummaryViewBinderProvider.get());
    // The DriverLocationProvider is fetched like any other dependency; this class neither starts
    // nor stops it.
    injectPubNubDriverLocationProvider(instance, pubNubDriverLocationProviderProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectDialogTriggerCalculator(instance, dialogTriggerCalculatorProvider.get());
    injectRestaurantDetailsBinder(instance, restaurantDetailsBinderProvider.get());
    injectRestaurantDispatcher(instance, restaurantDispatcherProvider.get());
    injectMenuDispatcher(instance, menuDispatcherProvider.get());
    injectReorderDispatcher(instance, reorderDispatcherProvider.get());
    injectSerpDispatcher(instance, serpDispatcherProvider.get());
    injectHomeDispatcher(instance, homeDispatcherProvider.get());
    injectHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
    injectPlasticWasteInfoFeature(instance, plasticWasteInfoFeatureProvider.get());
    injectPlayStoreDispatcher(instance, playStoreDispatcherProvider.get());
    injectCountryOrdersConfig(instance, countryOrdersConfigProvider.get());
    injectUsabillaDirector(instance, usabillaDirectorProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectUserSharedPreferencesProvider(instance, userSharedPreferencesProviderProvider.get());
    injectOrdersAnalyticsBuilder(instance, ordersAnalyticsBuilderProvider.get());
    injectBoom(instance, boomProvider.get());
    injectOrdersExperimentFacilitator(instance, ordersExperimentFacilitatorProvider.get());
    injectNewOrderDisplayInfoProvider(instance, newOrderDisplayInfoProviderProvider.get());
    injectCountdownTimerFeature(instance, countdownTimerFeatureProvider.get());
    injectGoogleMapsFeature(instance, googleMapsFeatureProvider.get());
    // dateTimeResolver here and dateResolver three lines down are filled by separate get() calls
    // on their own Providers, even though both fields have type OrdersDateTimeResolver.
    injectDateTimeResolver(instance, dateTimeResolverProvider.get());
    injectOrderEngagementEventLogger(instance, orderEngagementEventLoggerProvider.get());
    injectFeedbackDispatcher(instance, feedbackDispatcherProvider.get());
    injectDateResolver(instance, dateResolverProvider.get());
    injectOrderTrackingFeedbackFeature(instance, orderTrackingFeedbackFeatureProvider.get());
    injectAwaitingConfirmationOrderStatusFeature(instance, awaitingConfirmationOrderStatusFeatureProvider.get());
    injectOrderCancelledOrderStatusFeature(instance, orderCancelledOrderStatusFeatureProvider.get());
    injectDriverReassignOrderStatusFeature(instance, driverReassignOrderStatusFeatureProvider.get());
    injectGetOrderStatusUseCase(instance, getOrderStatusUseCaseProvider.get());
    // GoogleApiAvailability, a Google Play services class, is taken from its Provider like the
    // other dependencies; this injector does not call its static getInstance() itself.
    injectGoogleApiAvailability(instance, googleApiAvailabilityProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectGetCancelledTextsUseCase(instance, getCancelledTextsUseCaseProvider.get());
    injectOrderPlacedTodayUseCase(instance, orderPlacedTodayUseCaseProvider.get());
    injectOrderDisplayMapper(instance, orderDisplayMapperProvider.get());
    // Last assignment in the sequence. A new dependency needs its own get() and setter call added
    // here as well, otherwise the new fragment field keeps its default value.
    injectPostOrderContent(instance, postOrderContentProvider.get());
  }

  /**
   * Each setter is public and static, so a single field can be filled on an existing fragment
   * without building the whole injector, for example with a hand-made test double. The
   * InjectedFieldSignature string records the fully qualified target field and must match the
   * field written in the body.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.globalMenuFeature")
  public static void injectGlobalMenuFeature(OrderDetailsFragment instance,
      GlobalMenuFeature globalMenuFeature) {
    // Direct field access requires globalMenuFeature on OrderDetailsFragment to be non-private.
    // This class sits in the same package, so package-private visibility is enough.
    instance.globalMenuFeature = globalMenuFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.ordersViewModelFactory")
  public static void injectOrdersViewModelFactory(OrderDetailsFragment instance,
      OrdersViewModelFactory ordersViewModelFactory) {
    // No null check: whatever the Provider returned, including null, is stored as-is, and this
    // class never reads the field back.
    instance.ordersViewModelFactory = ordersViewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.orderStatusHeaderBinder")
  public static void injectOrderStatusHeaderBinder(OrderDetailsFragment instance,
      OrderStatusHeaderBinder orderStatusHeaderBinder) {
    // Like the other setters, this performs one assignment and returns nothing, so calling it
    // twice simply replaces the earlier binder.
    instance.orderStatusHeaderBinder = orderStatusHeaderBinder;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.deliveryInfoViewBinder")
  public static void injectDeliveryInfoViewBinder(OrderDetailsFragment instance,
      DeliveryInfoViewBinder deliveryInfoViewBinder) {
    instance.deliveryInfoViewBinder = deliveryInfoViewBinder;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.notesViewBinder")
  public static void injectNotesViewBinder(OrderDetailsFragment instance,
      NotesViewBinder notesViewBinder) {
    instance.notesViewBinder = notesViewBinder;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.orderSummaryViewBinder")
  public static void injectOrderSummaryViewBinder(OrderDetailsFragment instance,
      OrderSummaryViewBinder orderSummaryViewBinder) {
    instance.orderSummaryViewBinder = orderSummaryViewBinder;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.pubNubDriverLocationProvider")
  public static void injectPubNubDriverLocationProvider(OrderDetailsFragment instance,
      DriverLocationProvider pubNubDriverLocationProvider) {
    // Accepts any DriverLocationProvider implementation. The field name carries a prefix that the
    // type does not, and the annotation string follows the field name.
    instance.pubNubDriverLocationProvider = pubNubDriverLocationProvider;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.eventLogger")
  public static void injectEventLogger(OrderDetailsFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.dialogTriggerCalculator")
  public static void injectDialogTriggerCalculator(OrderDetailsFragment instance,
      CompositeDialogTriggerCalculator dialogTriggerCalculator) {
    // The parameter is the composite calculator type itself, so any replacement passed here must
    // be a CompositeDialogTriggerCalculator or a subclass of it.
    instance.dialogTriggerCalculator = dialogTriggerCalculator;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.restaurantDetailsBinder")
  public static void injectRestaurantDetailsBinder(OrderDetailsFragment instance,
      RestaurantDetailsBinder restaurantDetailsBinder) {
    instance.restaurantDetailsBinder = restaurantDetailsBinder;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.restaurantDispatcher")
  public static void injectRestaurantDispatcher(OrderDetailsFragment instance,
      RestaurantDispatcher restaurantDispatcher) {
    instance.restaurantDispatcher = restaurantDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.menuDispatcher")
  public static void injectMenuDispatcher(OrderDetailsFragment instance,
      MenuDispatcher menuDispatcher) {
    instance.menuDispatcher = menuDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.reorderDispatcher")
  public static void injectReorderDispatcher(OrderDetailsFragment instance,
      ReorderDispatcher reorderDispatcher) {
    instance.reorderDispatcher = reorderDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.serpDispatcher")
  public static void injectSerpDispatcher(OrderDetailsFragment instance,
      SerpDispatcher serpDispatcher) {
    instance.serpDispatcher = serpDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.homeDispatcher")
  public static void injectHomeDispatcher(OrderDetailsFragment instance,
      HomeDispatcher homeDispatcher) {
    instance.homeDispatcher = homeDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.helpCentreConfiguration")
  public static void injectHelpCentreConfiguration(OrderDetailsFragment instance,
      HelpCentreConfiguration helpCentreConfiguration) {
    instance.helpCentreConfiguration = helpCentreConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.plasticWasteInfoFeature")
  public static void injectPlasticWasteInfoFeature(OrderDetailsFragment instance,
      PlasticWasteInfoFeature plasticWasteInfoFeature) {
    instance.plasticWasteInfoFeature = plasticWasteInfoFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.playStoreDispatcher")
  public static void injectPlayStoreDispatcher(OrderDetailsFragment instance,
      PlayStoreDispatcher playStoreDispatcher) {
    instance.playStoreDispatcher = playStoreDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.countryOrdersConfig")
  public static void injectCountryOrdersConfig(OrderDetailsFragment instance,
      CountryOrdersConfig countryOrdersConfig) {
    instance.countryOrdersConfig = countryOrdersConfig;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.usabillaDirector")
  public static void injectUsabillaDirector(OrderDetailsFragment instance,
      UsabillaDirector usabillaDirector) {
    instance.usabillaDirector = usabillaDirector;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.crashLogger")
  public static void injectCrashLogger(OrderDetailsFragment instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.userSharedPreferencesProvider")
  public static void injectUserSharedPreferencesProvider(OrderDetailsFragment instance,
      UserSharedPreferencesProvider userSharedPreferencesProvider) {
    instance.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.ordersAnalyticsBuilder")
  public static void injectOrdersAnalyticsBuilder(OrderDetailsFragment instance,
      OrdersAnalyticsBuilder ordersAnalyticsBuilder) {
    instance.ordersAnalyticsBuilder = ordersAnalyticsBuilder;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.boom")
  public static void injectBoom(OrderDetailsFragment instance, Boom boom) {
    // The assignment compiles only if the fragment field boom is declared as Boom or a supertype
    // of it. The same holds for every setter in this class.
    instance.boom = boom;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.ordersExperimentFacilitator")
  public static void injectOrdersExperimentFacilitator(OrderDetailsFragment instance,
      OrdersExperimentFacilitator ordersExperimentFacilitator) {
    instance.ordersExperimentFacilitator = ordersExperimentFacilitator;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.newOrderDisplayInfoProvider")
  public static void injectNewOrderDisplayInfoProvider(OrderDetailsFragment instance,
      NewOrderDisplayInfoProvider newOrderDisplayInfoProvider) {
    instance.newOrderDisplayInfoProvider = newOrderDisplayInfoProvider;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.countdownTimerFeature")
  public static void injectCountdownTimerFeature(OrderDetailsFragment instance,
      CountdownTimerFeature countdownTimerFeature) {
    instance.countdownTimerFeature = countdownTimerFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.googleMapsFeature")
  public static void injectGoogleMapsFeature(OrderDetailsFragment instance,
      OrdersGoogleMapsFeature googleMapsFeature) {
    // Writes the fragment field googleMapsFeature; the field name drops the Orders prefix that its
    // type OrdersGoogleMapsFeature carries.
    instance.googleMapsFeature = googleMapsFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.dateTimeResolver")
  public static void injectDateTimeResolver(OrderDetailsFragment instance,
      OrdersDateTimeResolver dateTimeResolver) {
    // Writes dateTimeResolver. injectDateResolver below writes a different field of the same type,
    // so choose the setter by field name, not by parameter type.
    instance.dateTimeResolver = dateTimeResolver;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.orderEngagementEventLogger")
  public static void injectOrderEngagementEventLogger(OrderDetailsFragment instance,
      OrderEngagementEventLogger orderEngagementEventLogger) {
    instance.orderEngagementEventLogger = orderEngagementEventLogger;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.feedbackDispatcher")
  public static void injectFeedbackDispatcher(OrderDetailsFragment instance,
      FeedbackDispatcher feedbackDispatcher) {
    instance.feedbackDispatcher = feedbackDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.dateResolver")
  public static void injectDateResolver(OrderDetailsFragment instance,
      OrdersDateTimeResolver dateResolver) {
    // Counterpart of injectDateTimeResolver; both accept OrdersDateTimeResolver. Passing the same
    // object to both makes the two fragment fields share one resolver.
    instance.dateResolver = dateResolver;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.orderTrackingFeedbackFeature")
  public static void injectOrderTrackingFeedbackFeature(OrderDetailsFragment instance,
      OrderTrackingFeedbackFeature orderTrackingFeedbackFeature) {
    instance.orderTrackingFeedbackFeature = orderTrackingFeedbackFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.awaitingConfirmationOrderStatusFeature")
  public static void injectAwaitingConfirmationOrderStatusFeature(OrderDetailsFragment instance,
      OrdersAwaitingConfirmationOrderStatusFeature awaitingConfirmationOrderStatusFeature) {
    instance.awaitingConfirmationOrderStatusFeature = awaitingConfirmationOrderStatusFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.orderCancelledOrderStatusFeature")
  public static void injectOrderCancelledOrderStatusFeature(OrderDetailsFragment instance,
      OrdersCancelledSubStatusFeature orderCancelledOrderStatusFeature) {
    // If the field on OrderDetailsFragment is renamed, the annotation string above must change
    // with it, because the string records the field name rather than the type.
    instance.orderCancelledOrderStatusFeature = orderCancelledOrderStatusFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.driverReassignOrderStatusFeature")
  public static void injectDriverReassignOrderStatusFeature(OrderDetailsFragment instance,
      OrdersDriverReassignOrderStatusFeature driverReassignOrderStatusFeature) {
    instance.driverReassignOrderStatusFeature = driverReassignOrderStatusFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.getOrderStatusUseCase")
  public static void injectGetOrderStatusUseCase(OrderDetailsFragment instance,
      GetOrderStatusUseCase getOrderStatusUseCase) {
    instance.getOrderStatusUseCase = getOrderStatusUseCase;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.googleApiAvailability")
  public static void injectGoogleApiAvailability(OrderDetailsFragment instance,
      GoogleApiAvailability googleApiAvailability) {
    // Stores the GoogleApiAvailability instance unchanged; any availability check happens
    // elsewhere, not in this setter.
    instance.googleApiAvailability = googleApiAvailability;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.featureFlagManager")
  public static void injectFeatureFlagManager(OrderDetailsFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.getCancelledTextsUseCase")
  public static void injectGetCancelledTextsUseCase(OrderDetailsFragment instance,
      GetCancelledTextsUseCase getCancelledTextsUseCase) {
    instance.getCancelledTextsUseCase = getCancelledTextsUseCase;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.orderPlacedTodayUseCase")
  public static void injectOrderPlacedTodayUseCase(OrderDetailsFragment instance,
      OrderPlacedTodayUseCase orderPlacedTodayUseCase) {
    instance.orderPlacedTodayUseCase = orderPlacedTodayUseCase;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.orderDisplayMapper")
  public static void injectOrderDisplayMapper(OrderDetailsFragment instance,
      OrderDisplayMapper orderDisplayMapper) {
    instance.orderDisplayMapper = orderDisplayMapper;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.OrderDetailsFragment.postOrderContent")
  public static void injectPostOrderContent(OrderDetailsFragment instance,
      PostOrderContent postOrderContent) {
    // Final setter used by injectMembers. Like the others, it can be called on its own after
    // injection to replace the PostOrderContent the fragment holds.
    instance.postOrderContent = postOrderContent;
  }
}
