/*
 * Builds the dependency graph for the live chat screen and injects it into a LivechatActivity. A
 * builder takes the parent core.AppGraph, and build() creates one LivechatComponentImpl. That
 * component's constructor wires every provider once in initialize(), each one from providers
 * assigned before it. Values owned by the parent graph are read through small Provider adapters
 * that call the matching AppGraph accessor on each get(). The mapper chain ends in an orders
 * repository and the chat chain ends in a chat service; both feed the single view model registered
 * in the view model factory, which inject() hands to the activity with its loggers, message helper
 * and presenter.
 */
package livechat.di;

import analytics.MenuLogger;

import app.factory.AddressMapper;
import app.factory.AddressMapperFactory;
import app.factory.AmountMapperFactory;
import app.factory.BasketAdjustmentMapperFactory;
import app.factory.BasketInfoItemMapper;
import app.factory.BasketInfoItemMapperFactory;
import app.factory.BasketInfoMapper;
import app.factory.BasketInfoMapperFactory;
import app.factory.BasketSummaryItemMapper;
import app.factory.BasketSummaryItemMapperFactory;
import app.factory.BasketSummaryMapper;
import app.factory.BasketSummaryMapperFactory;
import app.factory.CapabilitiesMapper;
import app.factory.CapabilitiesMapperFactory;
import app.factory.CapabilityMapperFactory;
import app.factory.ConsumerInfoMapper;
import app.factory.ConsumerInfoMapperFactory;
import app.factory.ConsumerReviewMapper;
import app.factory.ConsumerReviewMapperFactory;
import app.factory.DeliveryStatusMapperFactory;
import app.factory.DiscountMapperFactory;
import app.factory.FeeMapperFactory;
import app.factory.FulfilmentMapperFactory;
import app.factory.ImageMapperFactory;
import app.factory.ItemModifierMapperFactory;
import app.factory.ItemNoteMapperFactory;
import app.factory.LocationMapperFactory;
import app.factory.MealPartMapper;
import app.factory.MealPartMapperFactory;
import app.factory.OfferMapperFactory;
import app.factory.OrderHistoryMapper;
import app.factory.OrderHistoryMapperFactory;
import app.factory.OrderInformationMapper;
import app.factory.OrderInformationMapperFactory;
import app.factory.OrderMapper;
import app.factory.OrderMapperFactory;
import app.factory.OrderStateMapperFactory;
import app.factory.OrderStatusMapper;
import app.factory.OrderStatusMapperFactory;
import app.factory.OrderTimingMapperFactory;
import app.factory.PaymentInfoMapper;
import app.factory.PaymentInfoMapperFactory;
import app.factory.PaymentMethodMapperFactory;
import app.factory.PaymentStatusMapperFactory;
import app.factory.PaymentTypeMapperFactory;
import app.factory.PriceMapperFactory;
import app.factory.RatingMapperFactory;
import app.factory.RestaurantContactMapperFactory;
import app.factory.RestaurantImagesMapper;
import app.factory.RestaurantImagesMapperFactory;
import app.factory.RestaurantInfoMapper;
import app.factory.RestaurantInfoMapperFactory;
import app.factory.ReviewInfoMapper;
import app.factory.ReviewInfoMapperFactory;
import app.factory.RouteMapper;
import app.factory.RouteMapperFactory;
import app.factory.RoutePointMapperFactory;
import app.factory.StatusMapper;
import app.factory.StatusMapperFactory;
import app.factory.StatusTextMapperFactory;
import app.factory.StatusTimeMapperFactory;
import app.factory.TotalsMapperFactory;
import app.factory.TrackingMapperFactory;
import app.factory.VoucherMapperFactory;

import app.routing.EventLogger;

import appconfig.AppConfig;

import basket.BasketRepository;

import chat.history.ChatHistory;
import chat.history.ChatHistoryFactory;
import chat.network.ChatInterceptor;
import chat.network.ChatInterceptorFactory;
import chat.service.ChatService;

import com.google.gson.Gson;
import com.renvalio.help.livechat.LivechatActivity;
import com.renvalio.help.livechat.network.LivechatConsumerApi;
import com.renvalio.ordersapi.data.remote.service.OrderOrchestratorService;

import config.ApiConfig;
import config.ChatConfig;
import config.CountryCode;

import coroutines.CoroutineContexts;

import crash.CrashLogger;

import features.FeatureFlagManager;

import inject.Provider;

import livechat.presentation.BuilderCache;
import livechat.presentation.LivechatPresenter;
import livechat.support.CacheHelper;
import livechat.support.LivechatEvent;
import livechat.support.LivechatEventFactory;
import livechat.support.LivechatState;
import livechat.support.LivechatStateFactory;
import livechat.support.MessageHelper;
import livechat.support.UrlFactory;
import livechat.ui.LivechatActivityInjector;
import livechat.ui.LivechatViewModel;
import livechat.ui.LivechatViewModelFactory;

import orders.datasource.OrderDataSource;
import orders.datasource.OrderDataSourceFactory;

import okhttp3.OkHttpClient;

import polling.PollingRepository;
import polling.PollingRepositoryFactory;

/**
 * The builder and component classes are private, so builder() is the only way to reach them from
 * outside this class.
 */
public final class LivechatComponents {
  /**
   * Each call returns a fresh builder with no AppGraph set; dependencies() has to be called before
   * build().
   */
  public static LivechatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one required parent graph until build(); every build() makes a new component from
   * the graph given last.
   */
  private static final class Builder implements LivechatComponent.Builder {
    /**
     * Stays null until dependencies() is called; build() checks it through requireBuilderArgument.
     */
    private core.AppGraph appGraph;

    @Override
    public Builder dependencies(core.AppGraph appGraph) {
      // Stored only after the argument passes inject.Checks.requireNonNull; returning this lets
      // dependencies(...).build() be chained.
      this.appGraph = inject.Checks.requireNonNull(appGraph);
      return this;
    }

    @Override
    public LivechatComponent build() {
      // Guards a build() that was never preceded by dependencies(); the class literal names the
      // expected argument type.
      inject.Checks.requireBuilderArgument( appGraph, core.AppGraph.class);
      // Each build() creates a fresh LivechatModule, so the presenter and builder cache of this
      // component come from its own module instance.
      return new LivechatComponentImpl(new livechat.modules.LivechatModule(),appGraph);
    }
  }

  /**
   * Every provider field is written once, during construction by initialize(), and afterwards only
   * read by inject() and the create helpers.
   */
  private static final class LivechatComponentImpl implements LivechatComponent {
    /**
     * Parent graph, read directly by the create helpers and injectActivity, and indirectly through
     * the adapter providers built in initialize().
     */
    private final core.AppGraph dependencies;

    /**
     * Passed to BuilderCacheFactory and LivechatPresenterFactory each time a presenter is built.
     */
    private final livechat.modules.LivechatModule appModule;

    private final LivechatComponentImpl componentImpl = this;

    /**
     * The fields from here to the view model factory are assigned in an order where each
     * provider's inputs already exist; a field read before its assignment is still null and would
     * be handed as null to the factory receiving it.
     */
    private Provider<catalog.ItemVariation> loggerProvider;

    private Provider<ApiConfig> authProvider;

    private Provider<OrderOrchestratorService> orderOrchestratorService;

    private Provider<CrashLogger> configProvider;

    private Provider<CoroutineContexts> authProvider2;

    private Provider<CountryCode> configProvider2;

    /**
     * Mapper providers form a tree: leaf mappers come from argument-free create() calls and are
     * combined upward into orderMapper and the mappers that wrap it.
     */
    private Provider<OrderInformationMapper> orderInformationMapper;

    private Provider<MealPartMapper> mealPartMapper;

    private Provider<BasketInfoItemMapper> basketInfoItemMapper;

    private Provider<BasketSummaryItemMapper> basketSummaryItemMapper;

    private Provider<BasketSummaryMapper> basketSummaryMapper;

    private Provider<BasketInfoMapper> basketInfoMapper;

    private Provider<RestaurantImagesMapper> restaurantImagesMapper;

    private Provider<AddressMapper> addressMapper;

    private Provider<CapabilitiesMapper> capabilitiesMapper;

    private Provider<RestaurantInfoMapper> restaurantInfoMapper;

    private Provider<ReviewInfoMapper> reviewInfoMapper;

    private Provider<OrderStatusMapper> orderStatusMapper;

    private Provider<ConsumerInfoMapper> consumerInfoMapper;

    private Provider<PaymentInfoMapper> paymentInfoMapper;

    private Provider<OrderMapper> orderMapper;

    private Provider<OrderHistoryMapper> orderHistoryMapper;

    private Provider<StatusMapper> statusMapper;

    private Provider<RouteMapper> routeMapper;

    private Provider<ConsumerReviewMapper> consumerReviewMapper;

    /**
     * Joins the orchestrator service with the order mappers; it is the only data source handed to
     * ordersRepository.
     */
    private Provider<OrderDataSource> orderDataSource;

    private Provider<ordering.OrdersService> featureProvider;

    private Provider<AppConfig> analyticsProvider;

    private Provider<orders.repository.OrdersRepository> ordersRepository;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<LivechatState> livechatStateProvider;

    private Provider<LivechatEvent> livechatEventProvider;

    private Provider<MenuLogger> menuLoggerProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<session.ServiceInfo> sessionProvider;

    private Provider<BasketRepository> profileFactory;

    private Provider<ChatConfig> chatConfigFactory;

    private Provider<ChatInterceptor> chatRepositoryFactory;

    private Provider<LivechatConsumerApi> livechatConsumerApiFactory;

    private Provider<Gson> gsonFactory;

    private Provider<PollingRepository> pollingRepository;

    private Provider<ChatService> chatServiceFactory;

    private Provider<FeatureFlagManager> featureFlagManagerProvider;

    private Provider<ChatHistory> chatHistoryFactory;

    /**
     * Registered in the view model map under LivechatViewModel.class.
     */
    private Provider<LivechatViewModel> livechatViewModelFactory;

    // Map of view model classes to their providers.
    private Provider viewModelProviders;

    /**
     * What injectActivity gives the activity; it is built over the one-entry view model map.
     */
    private Provider<viewmodel.ViewModelFactory> viewModelFactoryProvider;

    /**
     * The graph and module are stored before initialize() runs because the create helpers read
     * these fields later; initialize() itself works only from its parameters.
     */
    private LivechatComponentImpl(livechat.modules.LivechatModule appModuleParam, core.AppGraph userComponentImpl) {
      this.dependencies = userComponentImpl;
      this.appModule = appModuleParam;

      // Runs once per component; after it returns, every provider field has been assigned.
      initialize(appModuleParam, userComponentImpl);
    }

    /**
     * Built on demand rather than kept in a field, so each presenter gets a builder cache made
     * from the module and the country code read at that moment.
     */
    private BuilderCache createBuilderCache() {
      return livechat.modules.BuilderCacheFactory.provideBuilderCache(appModule,inject.Checks.requireFromComponent(dependencies.countryCode()));
    }

    /**
     * A new UrlFactory for each MessageHelper, taking the country code read from the parent graph
     * at call time.
     */
    private UrlFactory createUrlFactory() {
      return new UrlFactory(inject.Checks.requireFromComponent(dependencies.countryCode()));
    }

    /**
     * Called once per inject(); the result is not stored, so each injected activity receives
     * whatever the presenter factory returns for that call.
     */
    private LivechatPresenter createPresenter() {
      return livechat.modules.LivechatPresenterFactory.providePresenter(appModule,createBuilderCache());
    }

    /**
     * Wires providers bottom-up. One chain runs from PriceMapperFactory to mealPartMapper,
     * basketInfoItemMapper, basketInfoMapper, orderMapper, orderHistoryMapper, orderDataSource,
     * ordersRepository and finally livechatViewModelFactory. Moving a line above the line that
     * assigns a field it reads would pass null into that factory.
     */
    private void initialize(livechat.modules.LivechatModule appModuleParam, core.AppGraph userComponentImpl) {
      this.loggerProvider = new OrderOrchestratorProvider(userComponentImpl);
      this.authProvider = new ApiConfigProvider(userComponentImpl);
      // The orchestrator service is built from the catalog.ItemVariation provider and the
      // ApiConfig provider assigned just above.
      this.orderOrchestratorService = orders.di.OrderOrchestratorServiceFactory.create(loggerProvider, authProvider);
      // configProvider yields the CrashLogger and authProvider2 yields the CoroutineContexts; both
      // are reused by the data source, orders repository, polling repository, chat service and
      // view model.
      this.configProvider = new OrdersApiConfigProvider(userComponentImpl);
      this.authProvider2 = new AuthProvider(userComponentImpl);
      // configProvider2 yields the CountryCode and is shared by the data source, state, event,
      // consumer API and chat service providers.
      this.configProvider2 = new ConfigProvider(userComponentImpl);
      this.orderInformationMapper = OrderInformationMapperFactory.create(OrderTimingMapperFactory.create(), FulfilmentMapperFactory.create());
      this.mealPartMapper = MealPartMapperFactory.create(PriceMapperFactory.create());
      this.basketInfoItemMapper = BasketInfoItemMapperFactory.create(mealPartMapper, PriceMapperFactory.create(), ItemModifierMapperFactory.create(), ItemNoteMapperFactory.create());
      this.basketSummaryItemMapper = BasketSummaryItemMapperFactory.create(PriceMapperFactory.create());
      this.basketSummaryMapper = BasketSummaryMapperFactory.create(basketSummaryItemMapper);
      this.basketInfoMapper = BasketInfoMapperFactory.create(BasketAdjustmentMapperFactory.create(), AmountMapperFactory.create(), basketInfoItemMapper, FeeMapperFactory.create(), TotalsMapperFactory.create(), basketSummaryMapper, DiscountMapperFactory.create(), OfferMapperFactory.create());
      this.restaurantImagesMapper = RestaurantImagesMapperFactory.create(ImageMapperFactory.create());
      // addressMapper is built once and shared by restaurantInfoMapper and consumerInfoMapper.
      this.addressMapper = AddressMapperFactory.create(LocationMapperFactory.create());
      this.capabilitiesMapper = CapabilitiesMapperFactory.create(CapabilityMapperFactory.create());
      this.restaurantInfoMapper = RestaurantInfoMapperFactory.create(restaurantImagesMapper, addressMapper, capabilitiesMapper, RestaurantContactMapperFactory.create());
      this.reviewInfoMapper = ReviewInfoMapperFactory.create(RatingMapperFactory.create());
      // orderStatusMapper is shared: orderMapper uses it for full orders, and statusMapper wraps
      // it for status results.
      this.orderStatusMapper = OrderStatusMapperFactory.create( DeliveryStatusMapperFactory.create(), StatusTextMapperFactory.create(), StatusTimeMapperFactory.create(), TrackingMapperFactory.create(), OrderStateMapperFactory.create());
      this.consumerInfoMapper = ConsumerInfoMapperFactory.create(addressMapper);
      this.paymentInfoMapper = PaymentInfoMapperFactory.create(PaymentMethodMapperFactory.create(), PaymentTypeMapperFactory.create(), AmountMapperFactory.create(), VoucherMapperFactory.create(), PaymentStatusMapperFactory.create());
      // Seven sub-mappers, all assigned above, make up the full order mapping; orderHistoryMapper
      // and orderDataSource both take this one provider.
      this.orderMapper = OrderMapperFactory.create(orderInformationMapper, basketInfoMapper, restaurantInfoMapper, reviewInfoMapper, orderStatusMapper, consumerInfoMapper, paymentInfoMapper);
      this.orderHistoryMapper = OrderHistoryMapperFactory.create(orderMapper);
      this.statusMapper = StatusMapperFactory.create(orderStatusMapper);
      this.routeMapper = RouteMapperFactory.create(RoutePointMapperFactory.create());
      this.consumerReviewMapper = ConsumerReviewMapperFactory.create(RatingMapperFactory.create());
      // Takes the service, crash logger, coroutine contexts and country code, then the five
      // mappers, in that order.
      this.orderDataSource = OrderDataSourceFactory.create(orderOrchestratorService, configProvider, authProvider2, configProvider2, orderHistoryMapper, orderMapper, statusMapper, routeMapper, consumerReviewMapper);
      this.featureProvider = new OrdersServiceProvider(userComponentImpl);
      this.analyticsProvider = new AppConfigProvider(userComponentImpl);
      // The repository combines the data source with the orders service, app config and crash
      // logger read from the parent graph.
      this.ordersRepository = orders.di.OrdersRepositoryFactory.create(orderDataSource, featureProvider, analyticsProvider, configProvider);
      this.eventLoggerProvider = new LivechatNavigatorProvider(userComponentImpl);
      // The state and event providers both depend only on the country code.
      this.livechatStateProvider = LivechatStateFactory.create(configProvider2);
      this.livechatEventProvider = LivechatEventFactory.create(configProvider2);
      this.menuLoggerProvider = new ResourcesProvider(userComponentImpl);
      this.okHttpClientProvider = new OkHttpClientProvider(userComponentImpl);
      this.sessionProvider = new ServiceInfoProvider(userComponentImpl);
      this.profileFactory = new ProfileProvider(userComponentImpl);
      this.chatConfigFactory = new ChatProviderConfig(userComponentImpl);
      // The interceptor is built from the parent graph's basket repository and chat config, and is
      // then passed into the consumer API.
      this.chatRepositoryFactory = ChatInterceptorFactory.create(profileFactory,chatConfigFactory);
      // The consumer API combines the shared OkHttpClient, country code, service info and
      // interceptor; LivechatConsumerApiFactory.get resolves them on each call.
      this.livechatConsumerApiFactory = LivechatConsumerApiFactory
          .create(okHttpClientProvider, configProvider2, sessionProvider, chatRepositoryFactory);
      this.gsonFactory = new GsonProvider(userComponentImpl);
      // The polling repository depends on the crash logger and Gson and is consumed only by the
      // chat service.
      this.pollingRepository = PollingRepositoryFactory.create(configProvider, gsonFactory);
      // The chat service combines the consumer API, country code, coroutine contexts and polling
      // repository, so it has to follow all four.
      this.chatServiceFactory = chat.service.ChatServiceFactory.create(livechatConsumerApiFactory, configProvider2, authProvider2, pollingRepository);
      this.featureFlagManagerProvider = new UserSessionProvider(userComponentImpl);
      // ChatHistory depends only on the FeatureFlagManager provider.
      this.chatHistoryFactory = ChatHistoryFactory.create(featureFlagManagerProvider);
      // Joins the orders and chat chains; its nine inputs include ordersRepository and
      // chatServiceFactory, so this line has to come after both.
      this.livechatViewModelFactory = LivechatViewModelFactory.create(ordersRepository, analyticsProvider, eventLoggerProvider, livechatStateProvider, livechatEventProvider, menuLoggerProvider, chatServiceFactory, authProvider2, chatHistoryFactory);
      // The map is sized for one entry and holds only the LivechatViewModel binding.
      this.viewModelProviders = inject.ProviderMapFactory.builder(1).put(LivechatViewModel.class, livechatViewModelFactory).build();
      // This factory creator is passed through inject.CachingProvider.wrap; the other providers
      // here are used exactly as their factories return them.
      this.viewModelFactoryProvider = inject.CachingProvider.wrap( viewmodel.ViewModelFactoryCreator.create(viewModelProviders));
    }

    /**
     * Public injection entry; it delegates to the private helper, which returns the instance.
     */
    @Override
    public void inject(LivechatActivity livechatActivity) {
      injectActivity(livechatActivity);
    }

    /**
     * Fills five members through LivechatActivityInjector. The view model factory comes from its
     * provider, and the event and crash loggers are read from the parent graph on each call. The
     * message helper is constructed anew and the presenter is requested from the module every
     * time.
     */
    private LivechatActivity injectActivity(LivechatActivity instance) {
      LivechatActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LivechatActivityInjector.injectEventLogger(instance, inject.Checks.requireFromComponent(dependencies.eventLogger()));
      LivechatActivityInjector.injectMessageHelper(instance, createMessageHelper());
      LivechatActivityInjector.injectPresenter(instance, createPresenter());
      LivechatActivityInjector.injectCrashLogger(instance, inject.Checks.requireFromComponent(dependencies.crashLogger()));
      return instance;
    }

    /**
     * Combines the formatter, country code, settings, crash logger and menu logger from the parent
     * graph with a new UrlFactory and a new CacheHelper. The country code accessor is called three
     * times in one call: here, in createUrlFactory and in createCacheHelper.
     */
    private MessageHelper createMessageHelper() {
      return new MessageHelper(inject.Checks.requireFromComponent(dependencies.messageFormatter()), inject.Checks.requireFromComponent(dependencies.countryCode()), inject.Checks.requireFromComponent(dependencies.messageSettings()), inject.Checks.requireFromComponent(dependencies.crashLogger()), createUrlFactory(), createCacheHelper(), inject.Checks.requireFromComponent(dependencies.menuLogger()));
    }

    /**
     * A new CacheHelper for each MessageHelper, built from the parent graph's country code and
     * service info.
     */
    private CacheHelper createCacheHelper() {
      return new CacheHelper(inject.Checks.requireFromComponent(dependencies.countryCode()), inject.Checks.requireFromComponent(dependencies.serviceInfo()));
    }

    /**
     * Each nested class below adapts one AppGraph accessor to Provider: it keeps the graph
     * reference and calls the accessor on every get(), storing nothing itself, so any caching
     * happens inside the AppGraph. This one backs loggerProvider.
     */
    private static final class OrderOrchestratorProvider implements Provider<catalog.ItemVariation> {
      private final core.AppGraph appGraph;

      OrderOrchestratorProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public catalog.ItemVariation get() {
        return inject.Checks.requireFromComponent(appGraph.itemVariation());
      }
    }

    private static final class ApiConfigProvider implements Provider<ApiConfig> {
      private final core.AppGraph appGraph;

      ApiConfigProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public ApiConfig get() {
        return inject.Checks.requireFromComponent(appGraph.apiConfig());
      }
    }

    /**
     * Backs configProvider with the graph's CrashLogger.
     */
    private static final class OrdersApiConfigProvider implements Provider<CrashLogger> {
      private final core.AppGraph appGraph;

      OrdersApiConfigProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public CrashLogger get() {
        return inject.Checks.requireFromComponent(appGraph.crashLogger());
      }
    }

    /**
     * Backs authProvider2 with the graph's CoroutineContexts.
     */
    private static final class AuthProvider implements Provider<CoroutineContexts> {
      private final core.AppGraph appGraph;

      AuthProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public CoroutineContexts get() {
        return inject.Checks.requireFromComponent(appGraph.coroutineContexts());
      }
    }

    /**
     * Backs configProvider2, the CountryCode provider shared by most of the chat and order wiring.
     */
    private static final class ConfigProvider implements Provider<CountryCode> {
      private final core.AppGraph appGraph;

      ConfigProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public CountryCode get() {
        return inject.Checks.requireFromComponent(appGraph.countryCode());
      }
    }

    private static final class OrdersServiceProvider implements Provider<ordering.OrdersService> {
      private final core.AppGraph appGraph;

      OrdersServiceProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public ordering.OrdersService get() {
        return inject.Checks.requireFromComponent(appGraph.ordersService());
      }
    }

    private static final class AppConfigProvider implements Provider<AppConfig> {
      private final core.AppGraph appGraph;

      AppConfigProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public AppConfig get() {
        return inject.Checks.requireFromComponent(appGraph.appConfig());
      }
    }

    /**
     * Backs eventLoggerProvider, which is passed to the view model factory.
     */
    private static final class LivechatNavigatorProvider implements Provider<EventLogger> {
      private final core.AppGraph appGraph;

      LivechatNavigatorProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public EventLogger get() {
        return inject.Checks.requireFromComponent(appGraph.eventLogger());
      }
    }

    /**
     * Backs menuLoggerProvider with the graph's MenuLogger.
     */
    private static final class ResourcesProvider implements Provider<MenuLogger> {
      private final core.AppGraph appGraph;

      ResourcesProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public MenuLogger get() {
        return inject.Checks.requireFromComponent(appGraph.menuLogger());
      }
    }

    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final core.AppGraph appGraph;

      OkHttpClientProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public OkHttpClient get() {
        return inject.Checks.requireFromComponent(appGraph.okHttpClient());
      }
    }

    private static final class ServiceInfoProvider implements Provider<session.ServiceInfo> {
      private final core.AppGraph appGraph;

      ServiceInfoProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public session.ServiceInfo get() {
        return inject.Checks.requireFromComponent(appGraph.serviceInfo());
      }
    }

    /**
     * Backs profileFactory with the graph's BasketRepository, which feeds the chat interceptor.
     */
    private static final class ProfileProvider implements Provider<BasketRepository> {
      private final core.AppGraph appGraph;

      ProfileProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public BasketRepository get() {
        return inject.Checks.requireFromComponent(appGraph.basketRepository());
      }
    }

    private static final class ChatProviderConfig implements Provider<ChatConfig> {
      private final core.AppGraph appGraph;

      ChatProviderConfig(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public ChatConfig get() {
        return inject.Checks.requireFromComponent(appGraph.chatConfig());
      }
    }

    private static final class GsonProvider implements Provider<Gson> {
      private final core.AppGraph appGraph;

      GsonProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public Gson get() {
        return inject.Checks.requireFromComponent(appGraph.gson());
      }
    }

    /**
     * Backs featureFlagManagerProvider, the only input of chatHistoryFactory.
     */
    private static final class UserSessionProvider implements Provider<FeatureFlagManager> {
      private final core.AppGraph appGraph;

      UserSessionProvider(core.AppGraph appGraph) {
        this.appGraph = appGraph;
      }
      @Override
      public FeatureFlagManager get() {
        return inject.Checks.requireFromComponent(appGraph.featureFlagManager());
      }
    }
  }
}
