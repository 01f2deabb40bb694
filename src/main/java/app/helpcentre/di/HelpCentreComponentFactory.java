/*
 * Builds the help-centre object graph for one Activity on top of an application-level AppGraph,
 * using Dagger's runtime helpers. The Builder takes the AppGraph and the Activity. build() then
 * creates fresh ApiModule and RepositoryModule instances and passes all four to the component,
 * whose constructor stores them and runs initialize() once to assign the Provider fields in
 * dependency order. Those providers feed a class-keyed map of six view-model providers behind one
 * ViewModelFactory, while the private create methods assemble new object trees on every call for
 * the field injection done by the five inject methods. Only the DoubleCheck and SingleCheck
 * providers hold state shared across injections; the adapter classes at the end reread the
 * AppGraph on every get().
 */
package app.helpcentre.di;

import app.factory.AddressMapper;
import mappers.AddressMapper_Factory;
import mappers.AdjustMapper;
import mappers.AdjustMapper_Factory;
import app.factory.BasketInfoItemMapper;
import mappers.BasketInfoItemMapper_Factory;
import app.factory.BasketInfoMapper;
import mappers.BasketInfoMapper_Factory;
import app.factory.BasketSummaryItemMapper;
import mappers.BasketSummaryItemMapper_Factory;
import app.factory.BasketSummaryMapper;
import mappers.BasketSummaryMapper_Factory;
import app.factory.BulkDiscountItemMapper;
import mappers.BulkDiscountItemMapper_Factory;
import app.factory.CapabilitiesMapper;
import mappers.CapabilitiesMapper_Factory;
import app.factory.ConsumerInfoMapper;
import mappers.ConsumerInfoMapper_Factory;
import app.factory.ConsumerReviewMapper;
import mappers.ConsumerReviewMapper_Factory;
import app.factory.CuisineMapper;
import mappers.CuisineMapper_Factory;
import app.factory.DateTimeRangeMapper;
import mappers.DateTimeRangeMapper_Factory;
import app.factory.DiscountItemMapper;
import mappers.DiscountItemMapper_Factory;
import app.factory.DiscountsMapper;
import mappers.DiscountsMapper_Factory;
import app.factory.DriverTrackingMapper;
import mappers.DriverTrackingMapper_Factory;
import app.factory.FeesMapper;
import mappers.FeesMapper_Factory;
import app.factory.GeoPositionMapper;
import mappers.GeoPositionMapper_Factory;
import app.factory.ImageResponseMapper;
import mappers.ImageResponseMapper_Factory;
import app.factory.MealAccessoryMapper;
import mappers.MealAccessoryMapper_Factory;
import app.factory.MealPartMapper;
import mappers.MealPartMapper_Factory;
import app.factory.NotesMapper;
import mappers.NotesMapper_Factory;
import app.factory.NotificationsInfoMapper;
import mappers.NotificationsInfoMapper_Factory;
import app.factory.OfferMapper;
import mappers.OfferMapper_Factory;
import app.factory.OrderHistoryMapper;
import mappers.OrderHistoryMapper_Factory;
import app.factory.OrderInformationMapper;
import mappers.OrderInformationMapper_Factory;
import app.factory.OrderMapper;
import mappers.OrderMapper_Factory;
import app.factory.OrderRouteActivityMapper;
import mappers.OrderRouteActivityMapper_Factory;
import mappers.OrderStatusMapper;
import mappers.OrderStatusMapper_Factory;
import app.factory.PaymentAdjustmentMapper;
import mappers.PaymentAdjustmentMapper_Factory;
import app.factory.PaymentInfoMapper;
import mappers.PaymentInfoMapper_Factory;
import app.factory.PaymentItemMapper;
import mappers.PaymentItemMapper_Factory;
import app.factory.RefundDetailsMapper;
import mappers.RefundDetailsMapper_Factory;
import app.factory.RestaurantImagesMapper;
import mappers.RestaurantImagesMapper_Factory;
import app.factory.RestaurantInfoMapper;
import mappers.RestaurantInfoMapper_Factory;
import app.factory.ReviewInfoMapper;
import mappers.ReviewInfoMapper_Factory;
import app.factory.RouteMapper;
import mappers.RouteMapper_Factory;
import app.factory.ScoresMapper;
import mappers.ScoresMapper_Factory;
import mappers.ServiceTypeMapper;
import mappers.ServiceTypeMapper_Factory;
import app.factory.StatusHistoryItemMapper;
import mappers.StatusHistoryItemMapper_Factory;
import app.factory.StatusMapper;
import mappers.StatusMapper_Factory;
import app.factory.StatusUpcomingItemMapper;
import mappers.StatusUpcomingItemMapper_Factory;
import app.factory.TaxItemMapper;
import mappers.TaxItemMapper_Factory;
import app.factory.TipItemMapper;
import mappers.TipItemMapper_Factory;
import app.factory.TotalsMapper;
import mappers.TotalsMapper_Factory;
import app.factory.TrackingInfoMapper;
import mappers.TrackingInfoMapper_Factory;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.renvalio.helpcentre.api.service.FaqArticleApi;
import com.renvalio.helpcentre.network.LegacyConsumerHelpApi;
import com.renvalio.helpcentre.ui.article.ArticleViewerFragment;
import com.renvalio.helpcentre.ui.article.FaqArticleListActivity;
import com.renvalio.helpcentre.ui.article.FaqArticleListFragment;
import com.renvalio.helpcentre.ui.form.HelpFormActivity;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity;
import com.renvalio.ordersapi.data.remote.service.OrderOrchestratorService;

import java.time.Clock;

import okhttp3.OkHttpClient;

import app.featureflags.Feature;
import app.featureflags.HelpCentreContactFlags;
import app.featureflags.LanguageSelectorFeature;
import featureflags.LanguageSelectorFeature_Factory;

import accounts.UserAccountRepository;
import analytics.HelpCentreAnalytics;
import appconfig.AppBuildConfig;
import appconfig.CountryCode;
import appconfig.EndpointConfig;
import appinfo.AppInfo;
import articledata.ArticleDataStore;
import articles.ArticleViewerFragment_MembersInjector;
import articles.ArticleViewerViewModel;
import articles.ArticleViewerViewModel_Factory;
import articles.FaqArticleListActivity_MembersInjector;
import articles.FaqArticleListFragment_MembersInjector;
import articles.FaqArticleListViewModel;
import articles.FaqArticleListViewModel_Factory;
import auth.TokenBroker;
import auth.TokenBroker_Factory;
import auth.TokenClient;
import auth.TokenClient_Factory;
import basket.BasketRepository;
import cache.FaqCache;
import cache.FaqCache_Factory;
import cases.CaseHandler;
import cases.CaseHandler_Factory;
import cases.CaseMapper;
import cases.CaseMapper_Factory;
import config.ApiConfig;
import config.CountryConfig;
import config.RegionConfig;
import content.FaqContentRepository;
import core.AppGraph;
import coroutines.CoroutineContexts;
import orders.datasource.OrderDataSource;
import datasource.OrderDataSource_Factory;
import delivery.DeliveryTimeCalculator;
import delivery.DeliveryTimeCalculator_Factory;
import app.routing.EventLogger;
import faq.FaqPresenter;
import faq.FaqPresenter_Factory;
import faqdata.FaqDataSource;
import faqdata.FaqDataSource_Factory;
import features.ArticleFeedbackFeature;
import features.ArticleFeedbackFeature_Factory;
import features.ContactFeature;
import features.FaqFeature;
import features.FaqFeature_Factory;
import app.format.DateFormatter;
import formatting.DateFormatter_Factory;
import app.format.PriceFormatter;
import formdata.HelpFormParser;
import formdata.HelpFormParser_Factory;
import formdata.HelpFormRepository;
import formdata.HelpFormRepository_Factory;
import help.AuthTokenProvider;
import help.AuthTokenProvider_Factory;
import help.HelpRepository;
import helpers.ContactOptionsHelper;
import helpers.ContactOptionsHelper_Factory;
import helpers.OrderTimeHelper;
import helpers.OrderTimeHelper_Factory;
import helpform.HelpFormActivity_MembersInjector;
import helpform.HelpFormPresenter;
import helpform.HelpFormViewModel;
import helpform.HelpFormViewModel_Factory;
import helphome.HelpCentreViewModel;
import helphome.HelpCentreViewModel_Factory;
import helpnavigation.DialogFactory;
import helpnavigation.DialogFactory_Factory;
import helpnavigation.LinkHandler_Factory;
import helpnavigation.Navigator;
import helpnavigation.Navigator_Factory;
import home.HelpCentreActivity_MembersInjector;
import interceptors.ApiKeyInterceptor_Factory;
import interceptors.LanguageInterceptor;
import interceptors.LanguageInterceptor_Factory;
import links.ArticleLinkResolver;
import locale.AppLocaleManager;
import logging.CrashLogger;
import menu.MenuLogger;
import modules.ApiModule;
import modules.ApiModule_ProvideApiConfigFactory;
import modules.ApiModule_ProvideCountryConfigFactory;
import modules.ApiModule_ProvideFaqArticleApiFactory;
import modules.ApiModule_ProvideRegionConfigFactory;
import modules.RepositoryModule;
import modules.RepositoryModule_ProvideFaqContentRepositoryFactory;
import modules.RepositoryModule_ProvideLocalArticleRepositoryFactory;
import modules.RepositoryModule_ProvideRemoteArticleRepositoryFactory;
import network.ServiceBuilder;
import orders.OrdersRepository;
import ordersapi.OrdersApiModule_ProvideOrderOrchestratorServiceFactory;
import ordersapi.OrdersApiModule_ProvideOrdersRepositoryFactory;
import orderstatus.DueTimeLabelProvider_Factory;
import orderstatus.OrderDueTimeBandHelper;
import orderstatus.OrderDueTimeBandHelper_Factory;
import repository.ArticleRepository;
import routing.HelpCentreRouter;
import search.ArticleListLoader;
import search.ArticleListLoader_Factory;
import search.ArticleSearch;
import search.ArticleSearch_Factory;
import search.SearchCache;
import search.SearchCache_Factory;
import session.UserSession;
import text.HtmlFormatter;
import tracking.HelpCentreTracker;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds no state of its own; its only job is to hand out a new Builder, so components built from
 * separate builder() calls share nothing except what their AppGraph returns.
 */
public final class HelpCentreComponentFactory {
  public static HelpCentreComponent.HelpCentreComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs for one component. Both setters reject null at once and
   * return the same builder for chaining; calling a setter twice keeps only the later value.
   */
  private static final class Builder implements HelpCentreComponent.HelpCentreComponentBuilder {
    /**
     * Remains null until appComponent() is called, and build() refuses to continue while it is.
     */
    private AppGraph appComponent;

    private Activity activity;

    @Override
    public Builder appComponent(AppGraph appComponent) {
      // checkNotNull throws NullPointerException here, so a null graph fails at the setter instead
      // of during a later injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(Activity activity) {
      // This instance later serves as the component's activity field and as the InstanceFactory
      // behind the SharedPreferences provider, so both paths see the same Activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HelpCentreComponent build() {
      // The Activity is checked before the AppGraph, so when both are missing the
      // IllegalStateException names Activity first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
      // ApiModule and RepositoryModule are built with no-argument constructors on each build()
      // call, so each component gets its own module instances and callers have no way to supply
      // different ones.
      return new HelpCentreComponentImpl(new ApiModule(), new RepositoryModule(), appComponent, activity);
    }
  }

  /**
   * Implements the component interface. It keeps two wirings of similar objects: the Provider
   * fields, which feed the view-model map, and the create methods, which build objects directly
   * for member injection. A constructor change to a shared type such as OrderMapper or FaqCache
   * has to line up with both the create method and the matching factory call in initialize().
   */
  private static final class HelpCentreComponentImpl implements HelpCentreComponent {
    /**
     * Holds the ApiModule so that createCacheProxy() and createRetrofitService() can call the
     * ApiModule provider methods outside initialize().
     */
    private final ApiModule appModule;

    /**
     * Holds the AppGraph. The create and inject methods read application-level bindings from it at
     * call time, and each read is wrapped in checkNotNullFromComponent, so a null binding fails
     * with NullPointerException at the moment of injection.
     */
    private final AppGraph consumerModule;

    /**
     * Read only by createPreferences(), which passes it to the SharedPreferences module method on
     * every call.
     */
    private final Activity activity;

    private final HelpCentreComponentImpl component = this;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<MenuLogger> menuLoggerProvider;

    /**
     * Holds the HelpCentreAnalytics. initialize() wraps it in DoubleCheck, so every get() after
     * the first returns one instance per component. That instance is shared by the activity and
     * fragment injections, the tracker, the case handler, the router and several view models.
     */
    private Provider<HelpCentreAnalytics> cacheFactoryProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<CoroutineContexts> coroutineContextsProvider;

    /**
     * The local ArticleRepository from RepositoryModule. It is paired with the remote one in
     * articleRepositoryProvider, and both are passed into the FAQ content repository.
     */
    private Provider<ArticleRepository> configAdapterProvider;

    private Provider<CountryCode> countryCodeProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Supplies the AppGraph's ServiceBuilder, which is used for the FAQ article API and for the
     * order orchestrator service.
     */
    private Provider<ServiceBuilder> clockSourceProvider;

    /**
     * Supplies the CountryConfig derived from the country code. It is the root of both the
     * ApiConfig chain and the RegionConfig chain, so both follow the same country.
     */
    private Provider<CountryConfig> sessionConfigProvider;

    private Provider<AppInfo> appInfoProvider;

    /**
     * Supplies the ApiConfig built from the CountryConfig and AppInfo; it is an input to the FAQ
     * article API, the FAQ data source and both legacy help APIs.
     */
    private Provider<ApiConfig> retrofitServiceProvider;

    private Provider<AppLocaleManager> appLocaleManagerProvider;

    /**
     * Supplies a LanguageInterceptor built from the locale manager. It is passed into the FAQ
     * article API and both legacy help API builders.
     */
    private Provider<LanguageInterceptor> sessionFactoryProvider;

    private Provider<FaqArticleApi> faqArticleApiProvider;

    private Provider<FaqDataSource> faqDataSourceProvider;

    private Provider<ArticleRepository> articleRepositoryProvider;

    private Provider<Feature.FeatureFactory> featureFactoryProvider;

    private Provider<LanguageSelectorFeature> languageSelectorFeatureProvider;

    /**
     * Supplies the FAQ content repository used by three view models. It is unscoped, so each get()
     * builds a new repository together with its local and remote article repositories.
     */
    private Provider<FaqContentRepository> articleApiProvider;

    private Provider<HelpCentreContactFlags> helpCentreContactFlagsProvider;

    private Provider<UserAccountRepository> userAccountRepositoryProvider;

    private Provider<UserSession> sessionProvider;

    /**
     * Supplies the ArticleDataStore, wrapped in DoubleCheck. ArticleViewerFragment receives it
     * directly and the view models receive it through this provider, so all of them see the same
     * store.
     */
    private Provider<ArticleDataStore> articleDataProvider;

    private Provider<CrashLogger> consumerProvider;

    private Provider<BasketRepository> connectivityProvider;

    private Provider<AuthTokenProvider> tokenProvider;

    private Provider<AppBuildConfig> configProvider;

    /**
     * Both legacy API providers are passed to the HelpRepository as two separate inputs.
     */
    private Provider<LegacyConsumerHelpApi> legacyApiProvider;

    private Provider<LegacyConsumerHelpApi> legacyApiSecondProvider;

    /**
     * Supplies the HelpRepository, wrapped in DoubleCheck so there is one per component. The
     * create methods call get() on it directly, and the first such call constructs it along with
     * its inputs.
     */
    private Provider<HelpRepository> orderApiProvider;

    private Provider<EndpointConfig> endpointConfigProvider;

    private Provider<OrderOrchestratorService> orderOrchestratorProvider;

    /**
     * The mapper providers from here through eventProvider mirror createDispatcherSet() and its
     * helpers. None of them is scoped, so every OrderDataSource built through analyticsProvider
     * gets its own mapper tree.
     */
    private Provider<OrderInformationMapper> serializerProvider;

    private Provider<MealPartMapper> interceptorProvider;

    private Provider<BasketInfoItemMapper> httpClientBuilderProvider;

    private Provider<BasketSummaryItemMapper> retryPolicyProvider;

    private Provider<BasketSummaryMapper> cacheProvider;

    private Provider<BasketInfoMapper> networkClientProvider;

    private Provider<ConsumerInfoMapper> consumerInfoMapperProvider;

    private Provider<RestaurantImagesMapper> restaurantImagesMapperProvider;

    private Provider<CapabilitiesMapper> capabilitiesMapperProvider;

    private Provider<RestaurantInfoMapper> restaurantInfoMapperProvider;

    private Provider<ReviewInfoMapper> reviewInfoMapperProvider;

    private Provider<PaymentInfoMapper> errorProvider;

    private Provider<OrderMapper> repositoryProvider;

    private Provider<AddressMapper> addressMapperProvider;

    private Provider<OrderStatusMapper> converterProvider;

    private Provider<OrderHistoryMapper> faqRepositoryProvider;

    private Provider<StatusMapper> faqCacheProvider;

    private Provider<RouteMapper> routeMapperProvider;

    private Provider<ConsumerReviewMapper> eventProvider;

    /**
     * Supplies OrderDueTimeBandHelper to both OrderTimeHelper and Navigator. It is unscoped, so
     * each of them receives a separate helper.
     */
    private Provider<OrderDueTimeBandHelper> feedbackProvider;

    private Provider<OrderDataSource> analyticsProvider;

    /**
     * RegionConfig derived from the same CountryConfig provider; it is the source of the clock and
     * an input to the help-form parser and view model.
     */
    private Provider<RegionConfig> schedulerProvider;

    /**
     * A Clock produced from the RegionConfig through the module method; DateFormatter and FaqCache
     * take their time from it.
     */
    private Provider<Clock> clockProvider;

    private Provider<DateFormatter> jsonProvider;

    /**
     * Supplies an OrdersRepository, which several view models and the FAQ presenter receive. It is
     * unscoped, so each get() rebuilds the full OrderDataSource and its mapper tree.
     */
    private Provider<OrdersRepository> presenterProvider;

    private Provider<DeliveryTimeCalculator> converterFactoryProvider;

    private Provider<OrderTimeHelper> feedbackPresenterProvider;

    private Provider<Application> nestedAppProvider;

    private Provider<ArticleSearch> searchProvider;

    private Provider<SearchCache> searchCacheProvider;

    private Provider<ArticleListLoader> articleListProvider;

    private Provider<FaqFeature> articlePresenterProvider;

    /**
     * Supplies a FaqCache built from the FAQ feature, coroutine contexts, country code, clock and
     * SharedPreferences, in the same order as createFaqCache().
     */
    private Provider<FaqCache> viewModelProvider;

    private Provider<SharedPreferences> preferencesProvider;

    /**
     * Wraps the Activity given to the builder; its only consumer is the SharedPreferences
     * provider.
     */
    private Provider<Activity> activityProvider;

    private Provider<TokenClient> tokenClientProvider;

    private Provider<TokenBroker> tokenBrokerProvider;

    private Provider<ContactOptionsHelper> sessionManagerProvider;

    private Provider<PriceFormatter> trackerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<DialogFactory> dialogProvider;

    private Provider<HelpCentreViewModel> presenterHolderProvider;

    private Provider<FaqArticleListViewModel> helpPresenterProvider;

    private Provider<ArticleFeedbackFeature> articleFeatureProvider;

    private Provider<ArticleViewerViewModel> articleViewPresenterProvider;

    private Provider<Gson> gsonHolderProvider;

    private Provider<HelpFormRepository> mapperProvider;

    private Provider<HelpFormParser> gsonAdapterProvider;

    private Provider<HelpFormViewModel> helpFormPresenterProvider;

    private Provider<FaqPresenter> faqPresenterProvider;

    private Provider<HelpCentreTracker> faqMapperProvider;

    private Provider<CaseHandler> faqSearchProvider;

    /**
     * Declared as a raw Provider so that the six differently typed view-model providers fit in one
     * map. The raw casts in initialize() depend on this, which is why that method suppresses
     * unchecked warnings.
     */
    private Provider viewModelMapProvider;

    /**
     * Supplies the ViewModelFactory shared by every inject method that asks for one, memoised by
     * SingleCheck.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private HelpCentreComponentImpl(ApiModule appModuleParam, RepositoryModule consumerModuleParam,
        AppGraph appComponentParam, Activity activityParam) {
      // The three fields are set before initialize() runs. initialize() only assigns providers,
      // and the DoubleCheck and SingleCheck wrappers postpone their first construction until get()
      // is called.
      this.consumerModule = appComponentParam;
      this.appModule = appModuleParam;
      this.activity = activityParam;
      initialize(appModuleParam, consumerModuleParam, appComponentParam, activityParam);

    }

    /**
     * Builds a fresh MealPartMapper with its own MealAccessoryMapper. Its only caller is
     * createAuthPresenter().
     */
    private MealPartMapper createOrderRepository() {
      return new MealPartMapper(new MealAccessoryMapper());
    }

    /**
     * Builds an ArticleLinkResolver from the AppGraph's Resources each time an
     * ArticleViewerFragment is injected.
     */
    private ArticleLinkResolver createFeatureFlags() {
      return new ArticleLinkResolver(Preconditions.checkNotNullFromComponent(consumerModule.resources()));
    }

    /**
     * Calls the SharedPreferences module method with the stored Activity on every invocation.
     * createFaqCache() is its only caller.
     */
    private SharedPreferences createPreferences() {
      return HelpCentreModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
          activity);
    }

    /**
     * Wraps a new BasketSummaryItemMapper; createOrderStore() uses it as the basket summary part
     * of BasketInfoMapper.
     */
    private BasketSummaryMapper createMapperSet() {
      return new BasketSummaryMapper(createMapperHolder());
    }

    /**
     * Builds a complete new OrderMapper. The arguments are the information, basket, restaurant,
     * review, status, consumer and payment mappers, in the same order OrderMapper_Factory receives
     * them in initialize(). Each call rebuilds every nested mapper.
     */
    private OrderMapper createDispatcherSet() {
      return new OrderMapper(createClientConfig(), createOrderStore(), createRestaurantInfoMapper(), createTimerModule(), createEventBus(), createMetaStore(), createCacheHolder());
    }

    /**
     * Builds an OrderDataSource from scratch. Because createSchedulerWrapper() and the direct
     * createDispatcherSet() call each build an OrderMapper, one call creates two OrderMappers. It
     * also creates three OrderStatusMappers: one inside each OrderMapper and one from
     * createEventRouter().
     */
    private OrderDataSource createDeliveryEstimate() {
      return new OrderDataSource(createOrderOrchestrator(), Preconditions.checkNotNullFromComponent(consumerModule.crashLogger()), Preconditions.checkNotNullFromComponent(consumerModule.coroutineContexts()), Preconditions.checkNotNullFromComponent(consumerModule.countryCode()), createSchedulerWrapper(), createDispatcherSet(), createEventRouter(), createRouteMapper(), createSearchWrapper());
    }

    /**
     * The OrderHistoryMapper wraps its own OrderMapper, which is a separate instance from the one
     * createDeliveryEstimate() passes next to it.
     */
    private OrderHistoryMapper createSchedulerWrapper() {
      return new OrderHistoryMapper(createDispatcherSet());
    }

    /**
     * Combines new NotesMapper and ServiceTypeMapper instances into the order information mapper
     * that OrderMapper receives first.
     */
    private OrderInformationMapper createClientConfig() {
      return new OrderInformationMapper(new NotesMapper(), new ServiceTypeMapper());
    }

    /**
     * Reads the ServiceBuilder and EndpointConfig from the AppGraph at call time and passes them
     * to the orders API module method, so each OrderDataSource gets its own orchestrator service.
     */
    private OrderOrchestratorService createOrderOrchestrator() {
      return OrdersApiModule_ProvideOrderOrchestratorServiceFactory.provideOrderOrchestratorService(
          Preconditions.checkNotNullFromComponent(consumerModule.serviceBuilder()),
          Preconditions.checkNotNullFromComponent(consumerModule.endpointConfig()));
    }

    /**
     * Builds a FaqPresenter with the same argument order as FaqPresenter_Factory in initialize().
     * Each call rebuilds the whole orders stack through createSchedulers() and a new token chain
     * through createFeedbackClient(). Both activity injections call it, so each activity's
     * presenter is separate from the one in the view-model map.
     */
    private FaqPresenter createPresenter() {
      return new FaqPresenter(
          createSchedulers(),
          Preconditions.checkNotNullFromComponent(consumerModule.userSession()),
          Preconditions.checkNotNullFromComponent(consumerModule.priceFormatter()),
          Preconditions.checkNotNullFromComponent(consumerModule.eventLogger()),
          createFeedbackClient());
    }

    /**
     * Builds the ContactOptionsHelper on a new TokenBroker, which in turn has its own TokenClient.
     */
    private ContactOptionsHelper createFeedbackClient() {
      return new ContactOptionsHelper(createTokenBroker());
    }

    /**
     * Passes a new OrderDataSource together with the account repository, session and crash logger
     * from the AppGraph to the orders module method. Every call rebuilds the full mapper tree.
     */
    private OrdersRepository createSchedulers() {
      return OrdersApiModule_ProvideOrdersRepositoryFactory.provideOrdersRepository(
          createDeliveryEstimate(),
          Preconditions.checkNotNullFromComponent(consumerModule.userAccountRepository()),
          Preconditions.checkNotNullFromComponent(consumerModule.userSession()),
          Preconditions.checkNotNullFromComponent(consumerModule.crashLogger()));
    }

    /**
     * Combines five new leaf mappers into the PaymentInfoMapper. Its FeesMapper is a separate
     * instance from the one inside BasketInfoMapper.
     */
    private PaymentInfoMapper createCacheHolder() {
      return new PaymentInfoMapper(new TotalsMapper(), new PaymentItemMapper(), new FeesMapper(), new TaxItemMapper(), new PaymentAdjustmentMapper());
    }

    private RestaurantImagesMapper createRequestBuilder() {
      return new RestaurantImagesMapper(new ImageResponseMapper());
    }

    /**
     * Builds the restaurant info mapper from new image, address and capabilities mappers plus a
     * CuisineMapper, matching the argument order of RestaurantInfoMapper_Factory.
     */
    private RestaurantInfoMapper createRestaurantInfoMapper() {
      return new RestaurantInfoMapper(createRequestBuilder(), createAddressMapper(), createConfigAdapter(), new CuisineMapper());
    }

    private ReviewInfoMapper createTimerModule() {
      return new ReviewInfoMapper(new ScoresMapper());
    }

    private RouteMapper createRouteMapper() {
      return new RouteMapper(new OrderRouteActivityMapper());
    }

    /**
     * Combines five new leaf mappers into an OrderStatusMapper. This runs once per OrderMapper and
     * once more for each StatusMapper.
     */
    private OrderStatusMapper createEventBus() {
      return new OrderStatusMapper(new DateTimeRangeMapper(), new TrackingInfoMapper(), new StatusHistoryItemMapper(), new StatusUpcomingItemMapper(), new NotificationsInfoMapper());
    }

    /**
     * The StatusMapper gets its own OrderStatusMapper and does not share the one inside
     * OrderMapper.
     */
    private StatusMapper createEventRouter() {
      return new StatusMapper(createEventBus());
    }

    /**
     * Builds a HelpFormParser from a new RegionConfig, the crash logger and the AppGraph's Gson,
     * in the same order HelpFormParser_Factory uses.
     */
    private HelpFormParser createArticleService() {
      return new HelpFormParser(
          createRetrofitService(),
          Preconditions.checkNotNullFromComponent(consumerModule.crashLogger()),
          Preconditions.checkNotNullFromComponent(consumerModule.gson()));
    }

    /**
     * Builds a TokenBroker from the AppGraph's Resources and a new TokenClient; only
     * createFeedbackClient() calls it.
     */
    private TokenBroker createTokenBroker() {
      return new TokenBroker(
          Preconditions.checkNotNullFromComponent(consumerModule.resources()),
          createTokenClient());
    }

    /**
     * Reads the EndpointConfig from the AppGraph each time a TokenClient is built.
     */
    private TokenClient createTokenClient() {
      return new TokenClient(
          Preconditions.checkNotNullFromComponent(consumerModule.endpointConfig()));
    }

    private AddressMapper createAddressMapper() {
      return new AddressMapper(new GeoPositionMapper());
    }

    private BasketInfoItemMapper createAuthPresenter() {
      return new BasketInfoItemMapper(createOrderRepository(), new MealAccessoryMapper(), new DiscountItemMapper(), new BulkDiscountItemMapper());
    }

    /**
     * Builds the basket info mapper from eight parts. Two of them, the item mapper from
     * createAuthPresenter() and the summary mapper from createMapperSet(), are themselves nested
     * trees, and the order matches BasketInfoMapper_Factory in initialize().
     */
    private BasketInfoMapper createOrderStore() {
      return new BasketInfoMapper(new DiscountsMapper(), new FeesMapper(), createAuthPresenter(), new OfferMapper(), new TipItemMapper(), createMapperSet(), new AdjustMapper(), new RefundDetailsMapper());
    }

    private BasketSummaryItemMapper createMapperHolder() {
      return new BasketSummaryItemMapper(new MealAccessoryMapper());
    }

    private CapabilitiesMapper createConfigAdapter() {
      return new CapabilitiesMapper(new DriverTrackingMapper());
    }

    /**
     * Derives the Clock from a newly built RegionConfig through the module method, following the
     * same route as clockProvider.
     */
    private Clock createClock() {
      return HelpCentreModule_ProvideClockFactory.provideClock(createRetrofitService());
    }

    private ConsumerInfoMapper createMetaStore() {
      return new ConsumerInfoMapper(createAddressMapper());
    }

    private ConsumerReviewMapper createSearchWrapper() {
      return new ConsumerReviewMapper(new ScoresMapper());
    }

    /**
     * Reads the country code from the AppGraph now and turns it into a CountryConfig through the
     * stored ApiModule.
     */
    private CountryConfig createCacheProxy() {
      return ApiModule_ProvideCountryConfigFactory.provideCountryConfig(
          appModule, Preconditions.checkNotNullFromComponent(consumerModule.countryCode()));
    }

    /**
     * Repeats the chain from country code to CountryConfig to RegionConfig on every call. Every
     * caller therefore gets a new RegionConfig reflecting the country code at that moment.
     */
    private RegionConfig createRetrofitService() {
      return ApiModule_ProvideRegionConfigFactory.provideRegionConfig(
          appModule, createCacheProxy());
    }

    /**
     * Combines the menu logger from the AppGraph with the shared HelpRepository and analytics.
     * Only the tracker itself is new on each call.
     */
    private HelpCentreTracker createHelpCentreTracker() {
      return HelpCentreModule_ProvideHelpCentreTrackerFactory.provideHelpCentreTracker(Preconditions.checkNotNullFromComponent(consumerModule.menuLogger()), orderApiProvider.get(), cacheFactoryProvider.get());
    }

    /**
     * Builds a CaseHandler in the same argument order as CaseHandler_Factory. Its tracker comes
     * from createHelpCentreTracker(), so it is a different instance from the one behind
     * faqMapperProvider.
     */
    private CaseHandler createCaseHandler() {
      return new CaseHandler(cacheFactoryProvider.get(), createHelpCentreTracker(), orderApiProvider.get(), new CaseMapper());
    }

    /**
     * The router gets the component's shared analytics instance, so events it reports go through
     * the same object the activity receives.
     */
    private HelpCentreRouter createNavigator() {
      return new HelpCentreRouter(cacheFactoryProvider.get());
    }

    /**
     * Builds a ContactFeature from the AppGraph's feature factory each time HelpCentreActivity is
     * injected.
     */
    private ContactFeature createCaseArchive() {
      return new ContactFeature(Preconditions.checkNotNullFromComponent(consumerModule.featureFactory()));
    }

    /**
     * Builds a FaqCache with a new FaqFeature, Clock and SharedPreferences. The clock comes
     * through createClock(), which builds its own RegionConfig.
     */
    private FaqCache createFaqCache() {
      return new FaqCache(createFaqRepo(), Preconditions.checkNotNullFromComponent(consumerModule.coroutineContexts()), Preconditions.checkNotNullFromComponent(consumerModule.countryCode()), createClock(), createPreferences());
    }

    private FaqFeature createFaqRepo() {
      return new FaqFeature(Preconditions.checkNotNullFromComponent(consumerModule.featureFactory()));
    }

    /**
     * The HelpFormRepository uses the shared HelpRepository, the AppGraph's coroutine contexts and
     * a new HelpFormParser.
     */
    private HelpFormRepository createFaqApiClient() {
      return new HelpFormRepository(orderApiProvider.get(), Preconditions.checkNotNullFromComponent(consumerModule.coroutineContexts()), createArticleService());
    }

    /**
     * Builds a HelpFormPresenter directly instead of the HelpFormViewModel in the map. One call
     * creates three RegionConfigs, each with its own CountryConfig: one passed directly, one
     * inside the parser of createFaqApiClient() and one inside createFaqCache() through
     * createClock(). It also rebuilds the orders stack through createSchedulers().
     */
    private HelpFormPresenter createFaqPresenter() {
      return new HelpFormPresenter(createFaqApiClient(), Preconditions.checkNotNullFromComponent(consumerModule.userSession()), createSchedulers(), createRetrofitService(), cacheFactoryProvider.get(), Preconditions.checkNotNullFromComponent(consumerModule.priceFormatter()), createFaqCache());
    }

    /**
     * Order matters here. Each factory receives the current value of the fields passed to it, so a
     * field has to be assigned before any later line uses it; an unassigned field would be passed
     * as null. For example, the analytics provider depends on the two logger adapters created just
     * above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule appModuleParam, final RepositoryModule consumerModuleParam,
        final AppGraph appComponentParam, final Activity activityParam) {
      this.eventLoggerProvider = new EventLoggerProvider(appComponentParam);
      this.menuLoggerProvider = new MenuLoggerProvider(appComponentParam);
      // DoubleCheck memoises the analytics with locking, so concurrent first get() calls still
      // yield a single HelpCentreAnalytics.
      this.cacheFactoryProvider = DoubleCheck.provider(HelpCentreModule_ProvideHelpCentreAnalyticsFactory.create(eventLoggerProvider, menuLoggerProvider));
      this.resourcesProvider = new ResourcesProvider(appComponentParam);
      this.coroutineContextsProvider = new CoroutineContextsProvider(appComponentParam);
      this.configAdapterProvider = RepositoryModule_ProvideLocalArticleRepositoryFactory.create(consumerModuleParam);
      this.countryCodeProvider = new CountryCodeProvider(appComponentParam);
      this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
      this.clockSourceProvider = new ClockSourceProvider(appComponentParam);
      // The CountryConfig provider is read by both the ApiConfig line and the RegionConfig line
      // further down, so it has to come before both.
      this.sessionConfigProvider = ApiModule_ProvideCountryConfigFactory.create(appModuleParam, countryCodeProvider);
      this.appInfoProvider = new AppInfoProvider(appComponentParam);
      this.retrofitServiceProvider = ApiModule_ProvideApiConfigFactory.create(appModuleParam, sessionConfigProvider, appInfoProvider);
      this.appLocaleManagerProvider = new AppLocaleManagerProvider(appComponentParam);
      this.sessionFactoryProvider = LanguageInterceptor_Factory.create(appLocaleManagerProvider);
      // The FAQ article API receives the HTTP client, the service builder, the ApiConfig, the
      // language interceptor and a new ApiKeyInterceptor factory, in that order.
      this.faqArticleApiProvider = ApiModule_ProvideFaqArticleApiFactory.create(appModuleParam, okHttpClientProvider, clockSourceProvider, retrofitServiceProvider, sessionFactoryProvider, ApiKeyInterceptor_Factory.create());
      this.faqDataSourceProvider = FaqDataSource_Factory.create(retrofitServiceProvider, appLocaleManagerProvider);
      // The remote article repository depends on the API and data source providers assigned just
      // above, which is why it follows them.
      this.articleRepositoryProvider = RepositoryModule_ProvideRemoteArticleRepositoryFactory.create(consumerModuleParam, countryCodeProvider, faqArticleApiProvider, faqDataSourceProvider);
      this.featureFactoryProvider = new DaggerAppProvider(appComponentParam);
      this.languageSelectorFeatureProvider = LanguageSelectorFeature_Factory.create(featureFactoryProvider);
      // The FAQ content repository combines the local and remote article repositories with the
      // language selector feature and the locale manager.
      this.articleApiProvider = RepositoryModule_ProvideFaqContentRepositoryFactory.create(consumerModuleParam, coroutineContextsProvider, configAdapterProvider, articleRepositoryProvider, languageSelectorFeatureProvider, appLocaleManagerProvider);
      this.helpCentreContactFlagsProvider = new HelpCentreContactFlagsProvider(appComponentParam);
      this.userAccountRepositoryProvider = new UserAccountRepositoryProvider(appComponentParam);
      this.sessionProvider = new UserSessionProvider(appComponentParam);
      // The ArticleDataStore is built from the contact flags, country code, account repository,
      // session and resources, and is cached by DoubleCheck from its first use onward.
      this.articleDataProvider = DoubleCheck.provider(HelpCentreModule_ProvideArticleDataStoreFactory.create(helpCentreContactFlagsProvider, countryCodeProvider, userAccountRepositoryProvider, sessionProvider, resourcesProvider));
      this.consumerProvider = new CrashLoggerProvider(appComponentParam);
      this.connectivityProvider = new BasketRepositoryProvider(appComponentParam);
      this.tokenProvider = AuthTokenProvider_Factory.create(sessionProvider);
      this.configProvider = new AppBuildConfigProvider(appComponentParam);
      // The two legacy API providers take the same seven inputs in the same order and differ only
      // in the module method behind them.
      this.legacyApiProvider = HelpCentreModule_ProvideLegacyConsumerHelpApiFactory.create(connectivityProvider, countryCodeProvider, okHttpClientProvider, tokenProvider, retrofitServiceProvider, sessionFactoryProvider, configProvider);
      this.legacyApiSecondProvider = HelpCentreModule_ProvideSecondaryLegacyConsumerHelpApiFactory.create(connectivityProvider, countryCodeProvider, okHttpClientProvider, tokenProvider, retrofitServiceProvider, sessionFactoryProvider, configProvider);
      // The HelpRepository takes eight inputs, among them both legacy APIs, the shared
      // ArticleDataStore and the shared analytics. DoubleCheck keeps one instance per component.
      this.orderApiProvider = DoubleCheck.provider(HelpCentreModule_ProvideHelpRepositoryFactory.create(countryCodeProvider, retrofitServiceProvider, articleDataProvider, consumerProvider, cacheFactoryProvider, coroutineContextsProvider, legacyApiProvider, legacyApiSecondProvider));
      this.endpointConfigProvider = new EndpointConfigProvider(appComponentParam);
      // The orchestrator service provider uses the ServiceBuilder adapter and the endpoint config,
      // matching createOrderOrchestrator().
      this.orderOrchestratorProvider = OrdersApiModule_ProvideOrderOrchestratorServiceFactory.create(clockSourceProvider, endpointConfigProvider);
      // The mapper providers from here on mirror the create methods above. Leaf factories such as
      // MealAccessoryMapper_Factory are created inline, so each parent gets its own leaf provider.
      this.serializerProvider = OrderInformationMapper_Factory.create(NotesMapper_Factory.create(), ServiceTypeMapper_Factory.create());
      this.interceptorProvider = MealPartMapper_Factory.create(MealAccessoryMapper_Factory.create());
      this.httpClientBuilderProvider = BasketInfoItemMapper_Factory.create(interceptorProvider, MealAccessoryMapper_Factory.create(), DiscountItemMapper_Factory.create(), BulkDiscountItemMapper_Factory.create());
      this.retryPolicyProvider = BasketSummaryItemMapper_Factory.create(MealAccessoryMapper_Factory.create());
      this.cacheProvider = BasketSummaryMapper_Factory.create(retryPolicyProvider);
      this.networkClientProvider = BasketInfoMapper_Factory.create(DiscountsMapper_Factory.create(), FeesMapper_Factory.create(), httpClientBuilderProvider, OfferMapper_Factory.create(), TipItemMapper_Factory.create(), cacheProvider, AdjustMapper_Factory.create(), RefundDetailsMapper_Factory.create());
      this.restaurantImagesMapperProvider = RestaurantImagesMapper_Factory.create(ImageResponseMapper_Factory.create());
      this.addressMapperProvider = AddressMapper_Factory.create(GeoPositionMapper_Factory.create());
      this.capabilitiesMapperProvider = CapabilitiesMapper_Factory.create(DriverTrackingMapper_Factory.create());
      this.restaurantInfoMapperProvider = RestaurantInfoMapper_Factory.create(restaurantImagesMapperProvider, addressMapperProvider, capabilitiesMapperProvider, CuisineMapper_Factory.create());
      this.reviewInfoMapperProvider = ReviewInfoMapper_Factory.create(ScoresMapper_Factory.create());
      this.converterProvider = OrderStatusMapper_Factory.create(DateTimeRangeMapper_Factory.create(), TrackingInfoMapper_Factory.create(), StatusHistoryItemMapper_Factory.create(), StatusUpcomingItemMapper_Factory.create(), NotificationsInfoMapper_Factory.create());
      this.consumerInfoMapperProvider = ConsumerInfoMapper_Factory.create(addressMapperProvider);
      this.errorProvider = PaymentInfoMapper_Factory.create(TotalsMapper_Factory.create(), PaymentItemMapper_Factory.create(), FeesMapper_Factory.create(), TaxItemMapper_Factory.create(), PaymentAdjustmentMapper_Factory.create());
      // The seven inputs follow the order of the OrderMapper constructor used in
      // createDispatcherSet(): information, basket, restaurant, review, status, consumer, payment.
      this.repositoryProvider = OrderMapper_Factory.create(serializerProvider, networkClientProvider, restaurantInfoMapperProvider, reviewInfoMapperProvider, converterProvider, consumerInfoMapperProvider, errorProvider);
      this.faqRepositoryProvider = OrderHistoryMapper_Factory.create(repositoryProvider);
      this.faqCacheProvider = StatusMapper_Factory.create(converterProvider);
      this.routeMapperProvider = RouteMapper_Factory.create(OrderRouteActivityMapper_Factory.create());
      this.eventProvider = ConsumerReviewMapper_Factory.create(ScoresMapper_Factory.create());
      // Both the OrderHistoryMapper provider and the OrderMapper provider are unscoped. Each
      // OrderDataSource built here therefore holds two separate OrderMapper trees, just as
      // createDeliveryEstimate() does.
      this.analyticsProvider = OrderDataSource_Factory.create(orderOrchestratorProvider, consumerProvider, coroutineContextsProvider, countryCodeProvider, faqRepositoryProvider, repositoryProvider, faqCacheProvider, routeMapperProvider, eventProvider);
      this.presenterProvider = OrdersApiModule_ProvideOrdersRepositoryFactory.create(analyticsProvider, userAccountRepositoryProvider, sessionProvider, consumerProvider);
      // The RegionConfig provider reuses the CountryConfig provider from earlier, so it must stay
      // below that assignment.
      this.schedulerProvider = ApiModule_ProvideRegionConfigFactory.create(appModuleParam, sessionConfigProvider);
      this.clockProvider = HelpCentreModule_ProvideClockFactory.create(schedulerProvider);
      this.jsonProvider = DateFormatter_Factory.create(clockProvider);
      this.converterFactoryProvider = DeliveryTimeCalculator_Factory.create(consumerProvider);
      // The due-time band helper takes the DateFormatter, a locale provider and the
      // DeliveryTimeCalculator; the calculator line just above must keep its place before this
      // one.
      this.feedbackProvider = OrderDueTimeBandHelper_Factory.create(jsonProvider, HelpCentreModule_ProvideLocaleFactory.create(), converterFactoryProvider);
      this.feedbackPresenterProvider = OrderTimeHelper_Factory.create(feedbackProvider);
      this.nestedAppProvider = new ApplicationProvider(appComponentParam);
      this.searchProvider = ArticleSearch_Factory.create(countryCodeProvider);
      this.searchCacheProvider = SearchCache_Factory.create(countryCodeProvider, appInfoProvider);
      // The article list loader takes seven inputs: the Application, country code, contact flags,
      // crash logger, a new search, a search cache and the menu logger.
      this.articleListProvider = ArticleListLoader_Factory.create(nestedAppProvider, countryCodeProvider, helpCentreContactFlagsProvider, consumerProvider, searchProvider, searchCacheProvider, menuLoggerProvider);
      this.articlePresenterProvider = FaqFeature_Factory.create(featureFactoryProvider);
      // InstanceFactory returns the same Activity on every get(); the builder has already ensured
      // it is not null.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.preferencesProvider = HelpCentreModule_ProvideSharedPreferencesFactory.create(activityProvider);
      this.viewModelProvider = FaqCache_Factory.create(articlePresenterProvider, coroutineContextsProvider, countryCodeProvider, clockProvider, preferencesProvider);
      this.tokenClientProvider = TokenClient_Factory.create(endpointConfigProvider);
      this.tokenBrokerProvider = TokenBroker_Factory.create(resourcesProvider, tokenClientProvider);
      this.sessionManagerProvider = ContactOptionsHelper_Factory.create(tokenBrokerProvider);
      this.trackerProvider = new PriceFormatterProvider(appComponentParam);
      // The Navigator combines the contact options helper, the price formatter, a new
      // DueTimeLabelProvider factory and the due-time band helper.
      this.navigatorProvider = Navigator_Factory.create(sessionManagerProvider, trackerProvider, DueTimeLabelProvider_Factory.create(), feedbackProvider);
      this.dialogProvider = DialogFactory_Factory.create(sessionProvider);
      // HelpCentreViewModel takes fourteen inputs. The article data store, help repository and
      // analytics among them are the shared scoped instances; the rest are built anew for each
      // view model.
      this.presenterHolderProvider = HelpCentreViewModel_Factory.create(resourcesProvider, articleApiProvider, articleDataProvider, orderApiProvider, presenterProvider, feedbackPresenterProvider, sessionProvider, userAccountRepositoryProvider, articleListProvider, viewModelProvider, cacheFactoryProvider, LinkHandler_Factory.create(), navigatorProvider, dialogProvider);
      this.helpPresenterProvider = FaqArticleListViewModel_Factory.create(articleApiProvider);
      this.articleFeatureProvider = ArticleFeedbackFeature_Factory.create(featureFactoryProvider);
      // ArticleViewerViewModel shares the scoped ArticleDataStore and HelpRepository with
      // HelpCentreViewModel but gets its own content repository and orders repository.
      this.articleViewPresenterProvider = ArticleViewerViewModel_Factory.create(articleDataProvider, articleApiProvider, orderApiProvider, presenterProvider, articleListProvider, articleFeatureProvider);
      this.gsonHolderProvider = new GsonProvider(appComponentParam);
      this.gsonAdapterProvider = HelpFormParser_Factory.create(schedulerProvider, consumerProvider, gsonHolderProvider);
      this.mapperProvider = HelpFormRepository_Factory.create(orderApiProvider, coroutineContextsProvider, gsonAdapterProvider);
      // HelpFormViewModel takes the help-form repository, session, RegionConfig, shared analytics,
      // price formatter and orders repository.
      this.helpFormPresenterProvider = HelpFormViewModel_Factory.create(mapperProvider, sessionProvider, schedulerProvider, cacheFactoryProvider, trackerProvider, presenterProvider);
      this.faqPresenterProvider = FaqPresenter_Factory.create(presenterProvider, sessionProvider, trackerProvider, eventLoggerProvider, sessionManagerProvider);
      this.faqMapperProvider = HelpCentreModule_ProvideHelpCentreTrackerFactory.create(menuLoggerProvider, orderApiProvider, cacheFactoryProvider);
      // The CaseHandler provider uses the tracker provider from the line above, so their order
      // matters.
      this.faqSearchProvider = CaseHandler_Factory.create(cacheFactoryProvider, faqMapperProvider, orderApiProvider, CaseMapper_Factory.create());
      // View model providers keyed by their class, handed to the shared view model factory
      this.viewModelMapProvider = MapProviderFactory.builder(6).put(HelpCentreViewModel.class, (Provider) presenterHolderProvider).put(FaqArticleListViewModel.class, (Provider) helpPresenterProvider).put(ArticleViewerViewModel.class, (Provider) articleViewPresenterProvider).put(HelpFormViewModel.class, (Provider) helpFormPresenterProvider).put(FaqPresenter.class, (Provider) faqPresenterProvider).put(CaseHandler.class, (Provider) faqSearchProvider).build();
      // SingleCheck creates the ViewModelFactory once per component without locking; on a single
      // thread every inject method gets the same factory and therefore the same map of view-model
      // providers.
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
    }

    /**
     * Each public inject method hands off to a private helper that returns the instance it filled;
     * that return value is dropped here.
     */
    @Override
    public void injectHelpCentre(HelpCentreActivity helpCentreActivity) {
      injectHelpCentreActivity(helpCentreActivity);
    }

    @Override
    public void injectFaqListFragment(FaqArticleListFragment faqArticleListFragment) {
      injectFaqArticleListFragment(faqArticleListFragment);
    }

    @Override
    public void injectArticleViewer(ArticleViewerFragment articleViewerFragment) {
      injectArticleViewerFragment(articleViewerFragment);
    }

    @Override
    public void injectFaqListActivity(FaqArticleListActivity faqArticleListActivity) {
      injectFaqArticleListActivity(faqArticleListActivity);
    }

    @Override
    public void injectHelpForm(HelpFormActivity helpFormActivity) {
      injectHelpFormActivity(helpFormActivity);
    }

    /**
     * Injects nine fields. The analytics and ViewModelFactory are shared across the component; the
     * router, FAQ presenter, case handler, contact feature and HtmlFormatter are built anew for
     * this activity.
     */
    private HelpCentreActivity injectHelpCentreActivity(HelpCentreActivity instance) {
      HelpCentreActivity_MembersInjector.injectAnalytics(instance, cacheFactoryProvider.get());
      HelpCentreActivity_MembersInjector.injectHtmlFormatter(instance, new HtmlFormatter());
      HelpCentreActivity_MembersInjector.injectRouter(instance, createNavigator());
      HelpCentreActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(consumerModule.navigator()));
      HelpCentreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // createPresenter() rebuilds the orders stack and the token chain for this activity alone.
      HelpCentreActivity_MembersInjector.injectFaqPresenter(instance, createPresenter());
      HelpCentreActivity_MembersInjector.injectCaseHandler(instance, createCaseHandler());
      HelpCentreActivity_MembersInjector.injectContactFeature(instance, createCaseArchive());
      HelpCentreActivity_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(consumerModule.userSession()));
      return instance;
    }

    private FaqArticleListFragment injectFaqArticleListFragment(FaqArticleListFragment instance) {
      // The fragment gets the shared ViewModelFactory and analytics; the image loader, navigator
      // and event logger are read from the AppGraph at this moment.
      FaqArticleListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      FaqArticleListFragment_MembersInjector.injectAnalytics(instance, cacheFactoryProvider.get());
      FaqArticleListFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(consumerModule.imageLoader()));
      FaqArticleListFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(consumerModule.navigator()));
      FaqArticleListFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNullFromComponent(consumerModule.eventLogger()));
      return instance;
    }

    private ArticleViewerFragment injectArticleViewerFragment(ArticleViewerFragment instance) {
      // The store injected here is the same DoubleCheck instance that ArticleViewerViewModel and
      // HelpCentreViewModel receive.
      ArticleViewerFragment_MembersInjector.injectArticleDataStore(instance, articleDataProvider.get());
      ArticleViewerFragment_MembersInjector.injectAnalytics(instance, cacheFactoryProvider.get());
      ArticleViewerFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNullFromComponent(consumerModule.crashLogger()));
      ArticleViewerFragment_MembersInjector.injectLinkResolver(instance, createFeatureFlags());
      ArticleViewerFragment_MembersInjector.injectHtmlFormatter(instance, new HtmlFormatter());
      ArticleViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The fragment gets a RegionConfig of its own, derived from the country code at injection
      // time.
      ArticleViewerFragment_MembersInjector.injectRegionConfig(instance, createRetrofitService());
      ArticleViewerFragment_MembersInjector.injectEndpointConfig(instance, Preconditions.checkNotNullFromComponent(consumerModule.endpointConfig()));
      return instance;
    }

    private FaqArticleListActivity injectFaqArticleListActivity(FaqArticleListActivity instance) {
      // The only field filled is the FAQ presenter, which is built fresh and is separate from the
      // FaqPresenter in the view-model map.
      FaqArticleListActivity_MembersInjector.injectFaqPresenter(instance, createPresenter());
      return instance;
    }

    private HelpFormActivity injectHelpFormActivity(HelpFormActivity instance) {
      // The help-form activity receives a HelpFormPresenter assembled directly by
      // createFaqPresenter() rather than the HelpFormViewModel registered in the map.
      HelpFormActivity_MembersInjector.injectHelpFormPresenter(instance, createFaqPresenter());
      HelpFormActivity_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNullFromComponent(consumerModule.eventLogger()));
      return instance;
    }

    /**
     * This class and the adapter classes after it each expose one AppGraph binding as a Provider.
     * get() calls the AppGraph accessor every time without caching and throws NullPointerException
     * if it returns null.
     */
    private static final class EventLoggerProvider implements Provider<EventLogger> {
      private final AppGraph appGraph;

      EventLoggerProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public EventLogger get() {
        return Preconditions.checkNotNullFromComponent(appGraph.eventLogger());
      }
    }

    /**
     * Consumed by the analytics provider, the article list loader and the help-centre tracker
     * provider.
     */
    private static final class MenuLoggerProvider implements Provider<MenuLogger> {
      private final AppGraph appGraph;

      MenuLoggerProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public MenuLogger get() {
        return Preconditions.checkNotNullFromComponent(appGraph.menuLogger());
      }
    }

    /**
     * Consumed by the ArticleDataStore, the TokenBroker and HelpCentreViewModel providers.
     */
    private static final class ResourcesProvider implements Provider<Resources> {
      private final AppGraph appGraph;

      ResourcesProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(appGraph.resources());
      }
    }

    /**
     * Consumed by the FAQ content repository, the HelpRepository, OrderDataSource, FaqCache and
     * help-form repository providers.
     */
    private static final class CoroutineContextsProvider implements Provider<CoroutineContexts> {
      private final AppGraph appGraph;

      CoroutineContextsProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public CoroutineContexts get() {
        return Preconditions.checkNotNullFromComponent(appGraph.coroutineContexts());
      }
    }

    /**
     * The most widely used adapter. The CountryConfig, the remote article repository, the
     * ArticleDataStore, both legacy APIs, the HelpRepository, OrderDataSource and several search
     * and cache providers all read the country code through it.
     */
    private static final class CountryCodeProvider implements Provider<CountryCode> {
      private final AppGraph appGraph;

      CountryCodeProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public CountryCode get() {
        return Preconditions.checkNotNullFromComponent(appGraph.countryCode());
      }
    }

    /**
     * Consumed by the FAQ article API and by both legacy help API providers.
     */
    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final AppGraph appGraph;

      OkHttpClientProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(appGraph.okHttpClient());
      }
    }

    /**
     * Despite its class name it returns the AppGraph's ServiceBuilder; the FAQ article API and the
     * order orchestrator providers consume it.
     */
    private static final class ClockSourceProvider implements Provider<ServiceBuilder> {
      private final AppGraph appGraph;

      ClockSourceProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public ServiceBuilder get() {
        return Preconditions.checkNotNullFromComponent(appGraph.serviceBuilder());
      }
    }

    /**
     * Consumed by the ApiConfig and SearchCache providers.
     */
    private static final class AppInfoProvider implements Provider<AppInfo> {
      private final AppGraph appGraph;

      AppInfoProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public AppInfo get() {
        return Preconditions.checkNotNullFromComponent(appGraph.appInfo());
      }
    }

    /**
     * Consumed by the language interceptor, the FAQ data source and the FAQ content repository
     * providers.
     */
    private static final class AppLocaleManagerProvider implements Provider<AppLocaleManager> {
      private final AppGraph appGraph;

      AppLocaleManagerProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public AppLocaleManager get() {
        return Preconditions.checkNotNullFromComponent(appGraph.appLocaleManager());
      }
    }

    /**
     * Returns the AppGraph's FeatureFactory for the language selector, FAQ and article feedback
     * feature providers.
     */
    private static final class DaggerAppProvider implements Provider<Feature.FeatureFactory> {
      private final AppGraph appGraph;

      DaggerAppProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public Feature.FeatureFactory get() {
        return Preconditions.checkNotNullFromComponent(appGraph.featureFactory());
      }
    }

    /**
     * Consumed by the ArticleDataStore and ArticleListLoader providers.
     */
    private static final class HelpCentreContactFlagsProvider implements Provider<HelpCentreContactFlags> {
      private final AppGraph appGraph;

      HelpCentreContactFlagsProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public HelpCentreContactFlags get() {
        return Preconditions.checkNotNullFromComponent(appGraph.helpCentreContactFlags());
      }
    }

    private static final class UserAccountRepositoryProvider implements Provider<UserAccountRepository> {
      private final AppGraph appGraph;

      UserAccountRepositoryProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public UserAccountRepository get() {
        return Preconditions.checkNotNullFromComponent(appGraph.userAccountRepository());
      }
    }

    /**
     * Consumed by the ArticleDataStore, AuthTokenProvider, OrdersRepository, DialogFactory and
     * several view-model providers.
     */
    private static final class UserSessionProvider implements Provider<UserSession> {
      private final AppGraph appGraph;

      UserSessionProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public UserSession get() {
        return Preconditions.checkNotNullFromComponent(appGraph.userSession());
      }
    }

    /**
     * Consumed by the HelpRepository, OrderDataSource, OrdersRepository, DeliveryTimeCalculator,
     * ArticleListLoader and HelpFormParser providers.
     */
    private static final class CrashLoggerProvider implements Provider<CrashLogger> {
      private final AppGraph appGraph;

      CrashLoggerProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public CrashLogger get() {
        return Preconditions.checkNotNullFromComponent(appGraph.crashLogger());
      }
    }

    /**
     * Consumed only by the two legacy help API providers.
     */
    private static final class BasketRepositoryProvider implements Provider<BasketRepository> {
      private final AppGraph appGraph;

      BasketRepositoryProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public BasketRepository get() {
        return Preconditions.checkNotNullFromComponent(appGraph.basketRepository());
      }
    }

    /**
     * Consumed only by the two legacy help API providers.
     */
    private static final class AppBuildConfigProvider implements Provider<AppBuildConfig> {
      private final AppGraph appGraph;

      AppBuildConfigProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public AppBuildConfig get() {
        return Preconditions.checkNotNullFromComponent(appGraph.appBuildConfig());
      }
    }

    /**
     * Consumed by the order orchestrator service and TokenClient providers.
     */
    private static final class EndpointConfigProvider implements Provider<EndpointConfig> {
      private final AppGraph appGraph;

      EndpointConfigProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public EndpointConfig get() {
        return Preconditions.checkNotNullFromComponent(appGraph.endpointConfig());
      }
    }

    /**
     * Consumed only by the ArticleListLoader provider.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final AppGraph appGraph;

      ApplicationProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appGraph.application());
      }
    }

    /**
     * Consumed by the Navigator, HelpFormViewModel and FaqPresenter providers.
     */
    private static final class PriceFormatterProvider implements Provider<PriceFormatter> {
      private final AppGraph appGraph;

      PriceFormatterProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public PriceFormatter get() {
        return Preconditions.checkNotNullFromComponent(appGraph.priceFormatter());
      }
    }

    /**
     * Consumed only by the HelpFormParser provider; createArticleService() reads Gson from the
     * AppGraph directly instead.
     */
    private static final class GsonProvider implements Provider<Gson> {
      private final AppGraph appGraph;

      GsonProvider(AppGraph appGraphParam) {
        this.appGraph = appGraphParam;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(appGraph.gson());
      }
    }
  }
}
