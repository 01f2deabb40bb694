/*
 * Wires the deep-link dispatch screen by hand. A builder takes an AppGraph and an Activity, and
 * the component built from them fills a GlobalDeepLinkDispatcherActivity's fields when inject is
 * called. Injection builds the DeepLinkDispatcher through a chain of private create methods. These
 * pull shared services from the AppGraph and construct everything else, down to the orders data
 * source, its remote service and a tree of response mappers. Nothing is cached: each create call
 * makes new objects, so one inject builds several separate copies of the same mapper or header
 * factory. Every value taken from the AppGraph is null-checked, and a null aborts injection with
 * an exception.
 */
package deeplink;

import app.factory.AddressMapper;
import app.factory.AdjustmentMapper;
import app.factory.BasketInfoItemMapper;
import app.factory.BasketInfoMapper;
import app.factory.BasketSummaryMapper;
import app.factory.BulkDiscountItemMapper;
import app.factory.CapabilitiesMapper;
import app.factory.ConsumerInfoMapper;
import app.factory.ConsumerReviewMapper;
import app.factory.CuisineMapper;
import app.factory.DateTimeRangeMapper;
import app.factory.DiscountItemMapper;
import app.factory.DiscountsMapper;
import app.factory.DriverTrackingMapper;
import app.factory.GeoPositionMapper;
import app.factory.MealAccessoryMapper;
import app.factory.MealPartMapper;
import app.factory.NotesMapper;
import app.factory.OfferMapper;
import app.factory.OrderCapabilitiesMapper;
import app.factory.OrderHistoryMapper;
import app.factory.OrderInformationMapper;
import app.factory.OrderMapper;
import app.factory.OrderNotesMapper;
import app.factory.OrderRouteActivityMapper;
import app.factory.OrderTrackingMapper;
import app.factory.PaymentAdjustmentMapper;
import app.factory.PaymentInfoMapper;
import app.factory.PaymentItemMapper;
import app.factory.PaymentMethodMapper;
import app.factory.PriceMapper;
import app.factory.RefundDetailsMapper;
import app.factory.RestaurantImagesMapper;
import app.factory.RestaurantInfoMapper;
import app.factory.ReviewInfoMapper;
import app.factory.ReviewReplyMapper;
import app.factory.ReviewStatusMapper;
import app.factory.RouteMapper;
import app.factory.ScoresMapper;
import app.factory.StatusHistoryItemMapper;
import app.factory.StatusUpcomingItemMapper;
import app.factory.TaxItemMapper;
import app.factory.TipItemMapper;
import app.factory.TotalsMapper;
import app.factory.TrackingInfoMapper;

import android.app.Activity;

import app.featureflags.BraneNexFeature;
import app.featureflags.DineInFlag;
import app.featureflags.LanraliaFeature;
import app.featureflags.MenuValviVanFeature;
import app.featureflags.PointsFlags;
import app.featureflags.RewardsFeature;
import app.featureflags.TelleNiaFlag;

import app.links.navigation.NavigateBlankCommand;
import app.links.navigation.NavigateHomeCommand;
import app.links.navigation.NavigatePointsCommand;
import app.links.navigation.NavigateTelleNiaCommand;

import com.renvalio.links.DeepLinkDispatcher;
import com.renvalio.links.GlobalDeepLinkDispatcherActivity;
import com.renvalio.ordersapi.data.remote.service.OrderOrchestratorService;

import common.SessionStore;

import dagger.internal.Preconditions;

import deeplinkrouting.DeepLinkRouter;

import di.AppGraph;

import headers.HeaderFactory;

import linkconfig.LinkConfig;

import linkdata.LinkParser;
import linkdata.LinkRepository;

import linkdispatch.DeepLinkAnalytics;
import linkdispatch.GlobalDeepLinkDispatcherActivityInjector;

import linkhandling.LinkHandler;

import menurouting.MenuRouter;

import ordermodule.OrderOrchestratorServiceFactory;
import ordermodule.OrdersRepositoryFactory;

import orders.datasource.OrderDataSource;

import ordersrepository.OrdersRepository;

import urls.LinkUrlMapper;

public final class DeepLinkComponent {
  /**
   * Returns a new, empty builder each time; both appComponent and activity must be set before
   * build.
   */
  public static GlobalDeepLinkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two inputs until build; each setter returns this, so the calls can be chained in
   * either order.
   */
  private static final class Builder implements GlobalDeepLinkComponent.Builder {
    private AppGraph appComponent;

    private Activity activity;

    @Override
    public Builder appComponent(AppGraph appComponent) {
      // checkNotNull throws NullPointerException at once, so a null argument fails here rather
      // than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public GlobalDeepLinkComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was never called; the Activity check runs only if the AppGraph check passed.
      Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new DeepLinkComponentImpl(appComponent, activity);
    }
  }

  private static final class DeepLinkComponentImpl implements GlobalDeepLinkComponent {
    private final AppGraph appComponent;

    private final Activity activity;

    private final DeepLinkComponentImpl component = this;

    /**
     * Keeps only the two inputs; nothing else is built until inject runs.
     */
    private DeepLinkComponentImpl(AppGraph appComponentParam, Activity activityParam) {
      this.appComponent = appComponentParam;
      this.activity = activityParam;
    }

    /**
     * Argument order must follow DispatcherFactory.provideComponent: the DineInFlag,
     * MenuValviVanFeature and LanraliaFeature come after the crash logger, then the navigator,
     * the points and stamp-card commands, the menu router, the basket repository, and the home and
     * blank commands. checkNotNullFromComponent throws if the app graph returns null for any of
     * these.
     */
    private LinkHandler.Dependencies createComponentLinks() {
      // Java evaluates these arguments left to right. The config, activity, country code and the
      // orders repository, with its whole data-source graph, are built before the crash logger is
      // fetched. A null from the graph partway through throws and leaves the earlier objects built
      // but unused.
      return DispatcherFactory.provideComponent(Preconditions.checkNotNullFromComponent(appComponent.appComponentConfig()), activity, Preconditions.checkNotNullFromComponent(appComponent.countryCode()), createDeepLinkHandler(), Preconditions.checkNotNullFromComponent(appComponent.crashLogger()), createOrderSupport(), createOrderHistory(), createCheckoutHandler(), Preconditions.checkNotNullFromComponent(appComponent.navigator()), createNavigator(), createViewModel(), createMenuRouter(), Preconditions.checkNotNullFromComponent(appComponent.basketRepository()), createHomeLinks(), createOrderLinks());
    }

    /**
     * Each call makes a new SessionStore bound to the country code; createDeepLinkRouter is its
     * only caller here.
     */
    private SessionStore createSessionStore() {
      return new SessionStore(Preconditions.checkNotNullFromComponent(appComponent.countryCode()));
    }

    /**
     * Builds the OrdersRepository that fills the fourth argument of provideComponent.
     * createFlowRouter is evaluated first, so the HTTP service and all order mappers exist before
     * the account manager is read.
     */
    private OrdersRepository createDeepLinkHandler() {
      return OrdersRepositoryFactory.provideOrdersRepository(createFlowRouter(), Preconditions.checkNotNullFromComponent(appComponent.accountManager()), Preconditions.checkNotNullFromComponent(appComponent.dispatchers()), Preconditions.checkNotNullFromComponent(appComponent.crashLogger()));
    }

    private MenuRouter createMenuRouter() {
      return new MenuRouter(Preconditions.checkNotNullFromComponent(appComponent.countryCode()));
    }

    /**
     * Each repository gets its own new LinkParser alongside the link service and app preferences.
     */
    private LinkRepository createLinkRepository() {
      return new LinkRepository(Preconditions.checkNotNullFromComponent(appComponent.linkService()), Preconditions.checkNotNullFromComponent(appComponent.appPreferences()), new LinkParser());
    }

    /**
     * createLinkTracker calls this twice, once per store feature, so the two features hold
     * separate HeaderFactory objects built from the same three sources.
     */
    private HeaderFactory createHeaderFactory() {
      return new HeaderFactory(Preconditions.checkNotNullFromComponent(appComponent.appPreferences()), Preconditions.checkNotNullFromComponent(appComponent.deviceInfo()), Preconditions.checkNotNullFromComponent(appComponent.buildInfo()));
    }

    private LinkConfig createLinkConfig() {
      return new LinkConfig(Preconditions.checkNotNullFromComponent(appComponent.countryCode()));
    }

    private BraneNexFeature.HuaweiFeature createFlowBinding() {
      return new BraneNexFeature.HuaweiFeature(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()), createHeaderFactory());
    }

    private BraneNexFeature.PlayStoreFeature createRouterBinding() {
      return new BraneNexFeature.PlayStoreFeature(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()), createHeaderFactory());
    }

    /**
     * Builds the PlayStore feature first and the Huawei feature second, each with its own
     * HeaderFactory. It then passes both to BraneNexFeature together with the same feature flags
     * and the app configuration.
     */
    private BraneNexFeature createLinkTracker() {
      return new BraneNexFeature(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()), createRouterBinding(), createFlowBinding(), Preconditions.checkNotNullFromComponent(appComponent.appConfiguration()));
    }

    /**
     * This and the next two methods each wrap only the feature flags. Their results fill the
     * eighth, seventh and sixth arguments of provideComponent.
     */
    private LanraliaFeature createCheckoutHandler() {
      return new LanraliaFeature(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()));
    }

    private MenuValviVanFeature createOrderHistory() {
      return new MenuValviVanFeature(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()));
    }

    private DineInFlag createOrderSupport() {
      return new DineInFlag(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()));
    }

    private DeepLinkAnalytics createAnalytics() {
      return new DeepLinkAnalytics(Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    }

    /**
     * Assembles the DeepLinkRouter from eight inputs: the country code, crash logger, a fresh
     * SessionStore, LinkConfig, BraneNexFeature, analytics wrapper, URL mapper and time provider.
     * It is the last argument to provideLinks, so it is built after the handler dependencies and
     * the link repository.
     */
    private DeepLinkRouter createDeepLinkRouter() {
      return new DeepLinkRouter(Preconditions.checkNotNullFromComponent(appComponent.countryCode()), Preconditions.checkNotNullFromComponent(appComponent.crashLogger()), createSessionStore(), createLinkConfig(), createLinkTracker(), createAnalytics(), createLinkUrlMapper(), Preconditions.checkNotNullFromComponent(appComponent.timeProvider()));
    }

    /**
     * Root of the object graph for one injection. It builds the handler dependencies, then the
     * link repository, then the router, and hands them with the activity, crash logger and
     * navigator to provideLinks.
     */
    private DeepLinkDispatcher createDispatcher() {
      return LinksFactory.provideLinks(activity, createComponentLinks(), createLinkRepository(), Preconditions.checkNotNullFromComponent(appComponent.crashLogger()), Preconditions.checkNotNullFromComponent(appComponent.navigator()), createDeepLinkRouter());
    }

    /**
     * Pairs a TelleNiaFlag, which reads feature flags and loyalty preferences, with the app
     * navigator; the result fills the eleventh argument of provideComponent.
     */
    private NavigateTelleNiaCommand createViewModel() {
      return new NavigateTelleNiaCommand(createTrackingLinks(), Preconditions.checkNotNullFromComponent(appComponent.navigator()));
    }

    private TelleNiaFlag createTrackingLinks() {
      return new TelleNiaFlag(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()), Preconditions.checkNotNullFromComponent(appComponent.loyaltyPreferences()));
    }

    /**
     * Builds the NavigatePointsCommand from the navigator and a PointsFlags gate; it fills the
     * tenth argument of provideComponent.
     */
    private NavigatePointsCommand createNavigator() {
      return new NavigatePointsCommand(Preconditions.checkNotNullFromComponent(appComponent.navigator()), createBasketLinks());
    }

    private RewardsFeature createCheckoutLinks() {
      return new RewardsFeature(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()));
    }

    /**
     * The home command gets the navigator, the country code and a RewardsFeature built just for
     * it.
     */
    private NavigateHomeCommand createHomeLinks() {
      return new NavigateHomeCommand(Preconditions.checkNotNullFromComponent(appComponent.navigator()), Preconditions.checkNotNullFromComponent(appComponent.countryCode()), createCheckoutLinks());
    }

    private NavigateBlankCommand createOrderLinks() {
      return new NavigateBlankCommand(Preconditions.checkNotNullFromComponent(appComponent.navigator()));
    }

    /**
     * Gets its own OrderMapper, separate from the one createFlowRouter passes directly, so
     * OrderDataSource ends up with two independent OrderMapper trees.
     */
    private OrderHistoryMapper createOrderHistoryMapper() {
      return new OrderHistoryMapper(createOrderMapper());
    }

    private RestaurantInfoMapper createRestaurantInfoMapper() {
      return new RestaurantInfoMapper(new RestaurantImagesMapper(), new CuisineMapper());
    }

    /**
     * Combines seven sub-mappers, each built fresh here: restaurant, basket, payment, order
     * information, tracking, consumer and review. TrackingInfoMapper is therefore built again in
     * createOrderTrackingMapper.
     */
    private OrderMapper createOrderMapper() {
      return new OrderMapper(createRestaurantInfoMapper(), createBasketInfoMapper(), createPaymentInfoMapper(), createOrderInformationMapper(), createTrackingInfoMapper(), createConsumerInfoMapper(), createReviewInfoMapper());
    }

    private ReviewInfoMapper createReviewInfoMapper() {
      // DateTimeRangeMapper is constructed here and again in createBasketInfoMapper; no mapper
      // instance is shared between the two.
      return new ReviewInfoMapper(new ScoresMapper(), new ConsumerReviewMapper(), new DateTimeRangeMapper(), new ReviewReplyMapper(), new ReviewStatusMapper());
    }

    private PaymentItemMapper createPaymentItemMapper() {
      return new PaymentItemMapper(new PaymentMethodMapper());
    }

    private PaymentInfoMapper createPaymentInfoMapper() {
      return new PaymentInfoMapper(createPaymentItemMapper(), createAddressMapper(), createPaymentAdjustmentMapper(), new RefundDetailsMapper());
    }

    private OrderInformationMapper createOrderInformationMapper() {
      return new OrderInformationMapper(new NotesMapper());
    }

    private OrderCapabilitiesMapper createOrderCapabilitiesMapper() {
      return new OrderCapabilitiesMapper(new CapabilitiesMapper());
    }

    private TrackingInfoMapper createTrackingInfoMapper() {
      return new TrackingInfoMapper(new StatusHistoryItemMapper(), new StatusUpcomingItemMapper(), new DriverTrackingMapper(), new RouteMapper(), new OrderRouteActivityMapper());
    }

    private OrderTrackingMapper createOrderTrackingMapper() {
      return new OrderTrackingMapper(createTrackingInfoMapper());
    }

    /**
     * Called for both payment info and consumer info, so each gets its own AddressMapper with its
     * own GeoPositionMapper.
     */
    private AddressMapper createAddressMapper() {
      return new AddressMapper(new GeoPositionMapper());
    }

    private BasketInfoItemMapper createBasketInfoItemMapper() {
      // PriceMapper is created separately here, in the meal part mapper and in the discount item
      // mapper.
      return new BasketInfoItemMapper(createMealPartMapper(), new PriceMapper(), new MealAccessoryMapper(), new OfferMapper());
    }

    private BasketInfoMapper createBasketInfoMapper() {
      return new BasketInfoMapper(new BasketSummaryMapper(), new DateTimeRangeMapper(), createBasketInfoItemMapper(), new BulkDiscountItemMapper(), new TaxItemMapper(), createDiscountsMapper(), new TipItemMapper(), new TotalsMapper());
    }

    private DiscountItemMapper createDiscountItemMapper() {
      return new DiscountItemMapper(new PriceMapper());
    }

    private DiscountsMapper createDiscountsMapper() {
      return new DiscountsMapper(createDiscountItemMapper());
    }

    private PaymentAdjustmentMapper createPaymentAdjustmentMapper() {
      return new PaymentAdjustmentMapper(new AdjustmentMapper());
    }

    private ConsumerInfoMapper createConsumerInfoMapper() {
      return new ConsumerInfoMapper(createAddressMapper());
    }

    private OrderNotesMapper createOrderNotesMapper() {
      return new OrderNotesMapper(new NotesMapper());
    }

    private MealPartMapper createMealPartMapper() {
      return new MealPartMapper(new PriceMapper());
    }

    private LinkUrlMapper createLinkUrlMapper() {
      return new LinkUrlMapper(Preconditions.checkNotNullFromComponent(appComponent.appConfiguration()), Preconditions.checkNotNullFromComponent(appComponent.urlBuilder()));
    }

    private PointsFlags createBasketLinks() {
      return new PointsFlags(Preconditions.checkNotNullFromComponent(appComponent.featureFlags()));
    }

    private OrderDataSource createFlowRouter() {
      // Takes the remote service first, then the crash logger, time provider and country code,
      // then five mappers: history, order, tracking, capabilities and notes. The orchestrator
      // service is therefore created before any mapper.
      return new OrderDataSource(createOrderOrchestrator(), Preconditions.checkNotNullFromComponent(appComponent.crashLogger()), Preconditions.checkNotNullFromComponent(appComponent.timeProvider()), Preconditions.checkNotNullFromComponent(appComponent.countryCode()), createOrderHistoryMapper(), createOrderMapper(), createOrderTrackingMapper(), createOrderCapabilitiesMapper(), createOrderNotesMapper());
    }

    private OrderOrchestratorService createOrderOrchestrator() {
      // Builds the remote orders service from the app's HTTP client and API environment.
      return OrderOrchestratorServiceFactory.provideOrderOrchestratorService(Preconditions.checkNotNullFromComponent(appComponent.httpClient()), Preconditions.checkNotNullFromComponent(appComponent.apiEnvironment()));
    }

    /**
     * Sets six fields on the activity in a fixed order. createDispatcher runs third, so if it
     * throws, the account manager and crash logger are already set while the other four stay
     * unset.
     */
    private GlobalDeepLinkDispatcherActivity injectActivity(GlobalDeepLinkDispatcherActivity instance) {
      GlobalDeepLinkDispatcherActivityInjector.injectAccountManager(instance, Preconditions.checkNotNullFromComponent(appComponent.accountManager()));
      GlobalDeepLinkDispatcherActivityInjector.injectCrashLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.crashLogger()));
      GlobalDeepLinkDispatcherActivityInjector.injectDeepLinkDispatcher(instance, createDispatcher());
      GlobalDeepLinkDispatcherActivityInjector.injectDeepLinkTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.deepLinkTracker()));
      GlobalDeepLinkDispatcherActivityInjector.injectDispatchers(instance, Preconditions.checkNotNullFromComponent(appComponent.dispatchers()));
      GlobalDeepLinkDispatcherActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appComponent.navigator()));
      return instance;
    }

    @Override
    public void inject(GlobalDeepLinkDispatcherActivity activity2) {
      // Each inject builds a new dispatcher graph; injectActivity returns the same instance it was
      // given, and that value is discarded here.
      injectActivity(activity2);
    }
  }
}
