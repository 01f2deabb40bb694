/*
 * Builds the object graph for the search results screen. A caller gets a Builder from builder(),
 * sets an AppGraph and an Activity, and calls build(). The constructor stores those values with a
 * new NetworkModule and runs initialize, which fills a fixed set of provider fields in dependency
 * order. inject(SearchResultsActivity) then hands the activity its members through
 * SearchResultsActivityInjector. Apart from the constructor arguments and those provider fields,
 * every dependency comes from a private method that builds a new object graph on each call from
 * AppGraph accessors, so one injection can create several separate instances of the same type. The
 * nested classes each adapt one AppGraph accessor into an mp0.i_2 for initialize.
 */
package app.search.injection;

import app.factory.OrderMapper;
import app.factory.StatusMapper;
import app.factory.DiscountsMapper;
import app.factory.OrderRouteActivityMapper;
import app.factory.StatusUpcomingItemMapper;
import app.factory.DriverTrackingMapper;
import app.factory.PaymentAdjustmentMapper;
import app.factory.TaxItemMapper;
import app.factory.FeesMapper;
import app.factory.PaymentInfoMapper;
import app.factory.TipItemMapper;
import app.factory.GeoPositionMapper;
import app.factory.PaymentItemMapper;
import app.factory.TotalsMapper;
import app.factory.ImageResponseMapper;
import app.factory.RefundDetailsMapper;
import app.factory.TrackingInfoMapper;
import app.factory.MealAccessoryMapper;
import app.factory.RestaurantImagesMapper;
import app.factory.MealPartMapper;
import app.factory.RestaurantInfoMapper;
import app.factory.NotesMapper;
import app.factory.ReviewInfoMapper;
import app.factory.RouteMapper;
import app.factory.ScoresMapper;
import app.factory.CuisineMapper;
import app.factory.OrderHistoryMapper;
import app.factory.StatusHistoryItemMapper;
import app.factory.DateTimeRangeMapper;
import app.factory.OrderInformationMapper;
import ordermapping.OrderStatusMapper;
import ordermapping.DeliveryBrand;

import android.app.Activity;
import android.content.SharedPreferences;

import searchdata.SearchDataProvider;

import com.renvalio.activebasketfinder.network.api.RestaurantInfoService;
import com.renvalio.authorization.api.accounts.service.global.GlobalAuthenticatedAccountService;
import com.renvalio.authorization.api.accounts.service.global.GlobalUnauthenticatedAccountService;
import com.renvalio.authorization.api.accounts.service.intl.IntlAccountKongService;
import com.renvalio.authorization.api.accounts.service.intl.IntlAccountService;
import com.renvalio.authorization.api.authentication.AuthenticationService;
import com.renvalio.authorization.api.authorize.service.AuthorizationService;
import com.renvalio.authorization.api.authorize.service.AuthorizationSmartGatewayService;
import com.renvalio.basketapi.network.api.BasketService;
import com.renvalio.ordersapi.data.remote.service.OrderOrchestratorService;
import com.renvalio.serp.screen.model.network.api.DishSearchService;
import com.renvalio.serp.screen.model.network.api.DishSearchSuggestionsService;
import com.renvalio.serp.screen.model.network.api.RestaurantSearchV2Service;
import com.renvalio.serp.screen.model.network.api.RestaurantTrackerApiService;
import com.renvalio.serp.screen.ui.SearchResultsActivity;

import authinjection.GlobalAuthenticatedAccountServiceFactory;
import authinjection.GlobalUnauthenticatedAccountServiceFactory;
import authinjection.IntlAccountKongServiceFactory;
import authinjection.IntlAccountServiceFactory;
import authinjection.PolicyRepositoryFactory;
import authinjection.AuthenticationServiceFactory;
import authinjection.AuthorizationServiceFactory;
import authinjection.AuthorizationSmartGatewayServiceFactory;
import authinjection.BasketRepositoryImplFactory;
import authinjection.BasketRepositoryProviderFactory;
import authinjection.SearchApiClientFactory;
import authinjection.CatalogSourceFactory;

import app.routing.TrackingManager;

import app.featureflags.ContextZProvider;
import app.featureflags.MenuMultiLanguageFeature;
import app.featureflags.Feature;
import app.featureflags.GooglePlacesSearchFlags;
import app.featureflags.RewardsFeature;
import app.featureflags.MainScreenAutoLoginWithSmartLockFeature;
import app.featureflags.DataConsentFlag;
import app.featureflags.AlcoholSelfExclusionFeature;
import app.featureflags.AssistantExitFeedbackFeature;
import app.featureflags.AssistantChatFlags;
import app.featureflags.AssistantInChatFeedbackFlags;
import app.featureflags.GoToInFlightOrderFlags;
import features.RewardsFeatureFactory;
import features.GooglePlacesSearchFlagsFactory;

import appgraph.AppGraph;

import menuinjection.NetworkModule;
import menuinjection.PresenterModule;

import credentialsinjection.SmartLockFactory;

import app.factory3.ModelFactory;

import cookies.CookiesDialogViewModelFactory;

import flags.FeatureFlagsProviderModule;

import presenters.PresenterFactoryProvider;

import searchevents.SearchEventLoggerFactory;

import menu.MenuFactory;
import menu.MenuPresenter;
import menu.MenuRepository;

import checkoutinjection.CheckoutCoordinator;
import checkoutinjection.CheckoutCoordinatorFactory;
import checkoutinjection.CheckoutFlowFactory;
import checkoutinjection.SearchDispatcherFactory;

import checkoutui.CheckoutFlow;
import checkoutui.CheckoutPresenter;

import restaurantinjection.CuisineFilterFactory;
import restaurantinjection.SearchRepositoryFactory;

import searchrepository.SearchRepository;

import restaurantcache.RestaurantCache;

import basketrepository.BasketRepositoryImpl;
import basketrepository.BasketRepositoryProvider;
import basketrepository.PolicyRepository;

import orders.datasource.OrderDataSource;

import ordersinjection.OrderOrchestratorServiceFactory;
import ordersinjection.OrderRepositoryFactory;

import orderrepository.OrderRepository;

import restaurantlist.RestaurantListPresenter;

import app.account.features.AccessTokenWithKongGate;
import app.account.features.OtacLoginWithAuthServiceGate;
import app.account.features.SocialProvidersWithKongGate;

import favourites.FavouritesStore;

import serptracking.PromoPresenter;
import serptracking.SerpTracker;

import timeslots.TimeSlotProvider;

import location.LocationPermissions;
import location.LocationService;

import delivery.DeliveryProvider;

import vouchers.VoucherRepository;
import vouchers.VoucherStore;

import suggestions.SuggestionsLoader;
import suggestions.SuggestionsPresenter;
import suggestions.SuggestionsStore;

import postcode.PostcodeValidator;

import searchfilters.SearchFilterMapper;

import deliverylocation.DeliveryLocationMapper;
import deliverylocation.LocationRepository;

import ordernotifications.OrderNotifier;
import ordernotifications.OrderSubscriber;

import basketsync.BasketPresenter;
import basketsync.BasketSync;

import searchcontroller.SearchController;

import suggestionsflow.SuggestionsFlow;

import searchapi.SearchApiClient;

import restaurants.RestaurantRepository;

import restaurantfilter.RestaurantAvailability;
import restaurantfilter.RestaurantFilter;

import localstore.LocalStore;

import basketmapping.BasketMapper;

import favouritesrepository.FavouritesRepository;

import searchdispatch.SearchDispatcher;

import catalog.RestaurantCatalog;

import accounts.AccountRepository;

import activityinjection.SearchResultsActivityInjector;

import serpscreen.SearchScreenModule;

import basketapi.BasketServiceFactory;

import serpanalytics.SerpAnalyticsTracker;

import accountsession.AccountManager;
import accountsession.AccountSession;

import serpfeatures.AnalyticsEventTracker;
import serpfeatures.AppTracker;
import serpfeatures.BannerTracker;
import serpfeatures.LoginTracker;
import serpfeatures.MenuEventTracker;
import serpfeatures.MenuTracker;
import serpfeatures.RestaurantDetailsTracker;
import serpfeatures.SearchEventTracker;

import basket.BasketStore;

/**
 * Exposes only the static builder(). The implementation and its Builder are private nested
 * classes, so the only way to get a component is builder(), then setActivity and setModule, then
 * build().
 */
public final class SearchResultsComponent {
    /**
     * Returns a new Builder on every call, typed as BasketSummary.Builder so callers never name
     * the concrete class. Two builders share no state.
     */
    public static BasketSummary.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the AppGraph, NetworkModule and Activity for one screen, plus provider fields that
     * initialize fills once. Every other dependency is rebuilt by a private factory method
     * whenever it is asked for. That is why types such as BasketCache, OrderMapper or
     * FeatureFlagsProvider appear as several distinct instances within a single injection.
     */
    private static final class SearchComponentImpl implements BasketSummary {
        /**
         * Provider for the consent Tracker. initialize builds it from dnsResolver, fresh defaults,
         * remoteConfig, loadingStore and tokenCache. It is one of the two entries registered in
         * mapFactory.
         */
        private mp0.i_2<trackingconsent.Tracker> tracker;

        /**
         * Raw-typed pairing of class keys with providers, built in initialize.
         * CookiesDialogViewModel.class is paired with the okHttpClient field and Tracker.class
         * with the tracker field. Its only consumer is PresenterFactoryProvider.
         */
        private mp0.i_2 mapFactory;

        /**
         * Built from PresenterFactoryProvider over mapFactory. injectSearchResultsActivity reads
         * it with get() and passes the result to the activity.
         */
        private mp0.i_2<presenters.PresenterFactory> presenterFactory;

        /**
         * Provider from SearchEventLoggerFactory. searchDataProvider reads it with get() each time
         * a SearchDataProvider is built, which happens on the checkout path.
         */
        private mp0.i_2<searchdata.SearchEventLogger> eventLogger;

        /**
         * Provider over the constructor's activity argument. It is assigned inside the first line
         * of initialize, and SmartLockFactory is its only consumer.
         */
        private mp0.i_2<Activity> activity2;

        /**
         * Despite the field name, holds the CredentialFlowConfig provider from SmartLockFactory.
         * menuFactoryBuilder reads it with get() when it builds the menu factory.
         */
        private mp0.i_2<app.credentials.CredentialFlowConfig> networkMonitor;

        /**
         * Filled by SessionPreferencesProvider, which returns AppGraph.userPreferences(). It is
         * the first argument to HttpCacheFactory, ahead of sessionPreferences.
         */
        private mp0.i_2<SharedPreferences> userPreferences;

        /**
         * Filled by PreferencesProvider, which returns AppGraph.sessionPreferences(). It is the
         * second argument to HttpCacheFactory.
         */
        private mp0.i_2<SharedPreferences> sessionPreferences;

        /**
         * Holds a CoroutineContexts provider (ConfigProvider), not a location source. Its only use
         * is as the third input of HttpCacheFactory.
         */
        private mp0.i_2<coroutines.CoroutineContexts> locationProvider;

        /**
         * Holds the CountryCode provider (SettingsProvider). It is the fourth input of
         * HttpCacheFactory.
         */
        private mp0.i_2<country.CountryCode> settingsProvider;

        /**
         * Built from the two preference providers, the coroutine contexts and the country code.
         * The auth, header and logging interceptor providers are all derived from it.
         */
        private mp0.i_2<httpcache.HttpCache> httpCache;

        /**
         * Auth interceptor provider derived from httpCache. It is the first of the nine inputs to
         * CookiesDialogViewModelFactory.
         */
        private mp0.i_2<interceptors.AuthInterceptor> authInterceptor;

        /**
         * Header interceptor provider, also derived from httpCache. It is the second input to
         * CookiesDialogViewModelFactory.
         */
        private mp0.i_2<interceptors.HeaderInterceptor> headerInterceptor;

        /**
         * Supplies AppGraph.tokenRefresher(). It is read by both RetrofitClientFactory and
         * CookiesDialogViewModelFactory, so it must be set before either.
         */
        private mp0.i_2<interceptors.TokenRefresher> tokenRefresher;

        /**
         * Logging interceptor provider from httpCache. It is the fourth input to
         * CookiesDialogViewModelFactory.
         */
        private mp0.i_2<interceptors.LoggingInterceptor> loggingInterceptor;

        /**
         * Despite the name, holds the CrashLogger provider. It feeds RetrofitClientFactory and
         * CookiesDialogViewModelFactory.
         */
        private mp0.i_2<crashlogging.CrashLogger> clientConfig;

        /**
         * Holds the AppGraph.eventLogger() provider. Its only use is building networkStateStore
         * through ModelFactory.
         */
        private mp0.i_2<app.routing.EventLogger> searchConfig;

        /**
         * ModelStore provider built from searchConfig. It is the sixth input to
         * CookiesDialogViewModelFactory.
         */
        private mp0.i_2<modelstore.ModelStore> networkStateStore;

        /**
         * Provider from RetrofitClientFactory over tokenRefresher and clientConfig. menuPresenter
         * does not use it: it receives a RetrofitClient built directly by retrofitClient().
         */
        private mp0.i_2<interceptors.RetrofitClient> retrofitClientProvider;

        /**
         * Holds the TrackingManager provider (AccountProvider). It is the eighth input to
         * CookiesDialogViewModelFactory.
         */
        private mp0.i_2<TrackingManager> retrofitFactory;

        /**
         * Holds the FeatureFactory provider. ContextZProvider, RewardsFeatureFactory and
         * GooglePlacesSearchFlagsFactory all take it, so it must be set before any of them.
         */
        private mp0.i_2<Feature.FeatureFactory> responseHandler;

        /**
         * DataConsentFlag provider from ContextZProvider. It is the last input to
         * CookiesDialogViewModelFactory, and it is unrelated to the DataConsentFlag objects that
         * dataConsentFlag() builds.
         */
        private mp0.i_2<DataConsentFlag> sessionInterceptor;

        /**
         * Holds the CookiesDialogViewModel provider, not an HTTP client. The factory methods that
         * need an HTTP client read module.okHttpClient() instead.
         */
        private mp0.i_2<cookies.CookiesDialogViewModel> okHttpClient;

        /**
         * Holds the Navigator provider (ConnectivityProvider). It is the first input to
         * TrackerFactory.
         */
        private mp0.i_2<navigation.Navigator> dnsResolver;

        /**
         * FeatureFlagsSource provider over AppGraph.remoteConfig(). FeatureFlagsProviderModule is
         * its only consumer.
         */
        private mp0.i_2<featureflags.FeatureFlagsSource> featureFlags;

        /**
         * FeatureFlagsProvider provider used only by TrackerFactory. The activity and checkout get
         * separate FeatureFlagsProvider objects from featureFlagsProvider().
         */
        private mp0.i_2<flags.FeatureFlagsProvider> remoteConfig;

        /**
         * Holds the RewardsFeature provider built from responseHandler, despite the field name. It
         * feeds TrackerFactory.
         */
        private mp0.i_2<RewardsFeature> loadingStore;

        /**
         * Holds the GooglePlacesSearchFlags provider used by TrackerFactory. injectSearchCache
         * receives a separately built GooglePlacesSearchFlags instead.
         */
        private mp0.i_2<GooglePlacesSearchFlags> tokenCache;
        private final SearchComponentImpl component = this;

        /**
         * Source of the application-wide values read by the factory methods. Each method calls its
         * accessors afresh on every build rather than keeping the results.
         */
        private final AppGraph module;

        /**
         * Created fresh by Builder.build. Its only use in this class is as the first argument to
         * PresenterModule.create in menuFactoryBuilder.
         */
        private final NetworkModule networkModule;

        /**
         * Read directly only by checkoutFlow, which passes it to CheckoutFlowFactory. initialize
         * wraps the constructor argument separately for SmartLockFactory.
         */
        private final Activity activity;

        /**
         * Stores the three inputs and then runs initialize, so every provider field is set before
         * inject can be called. initialize reads the parameters, not these fields.
         */
        private SearchComponentImpl(NetworkModule networkModuleParam, AppGraph moduleParam, Activity activityParam) {
            this.module = moduleParam;
            this.networkModule = networkModuleParam;
            this.activity = activityParam;
            initialize(networkModuleParam, moduleParam, activityParam);
        }

        /**
         * Wraps a new DriverTrackingMapper. restaurantInfoMapper uses it while mapping order
         * restaurant data.
         */
        private app.factory.CapabilitiesMapper capabilitiesMapper() {
            return new app.factory.CapabilitiesMapper(new DriverTrackingMapper());
        }

        /**
         * Built from the application context and coroutine contexts. One basketMapper build
         * creates three separate ImageLoader objects: one for suggestionsPresenter and one inside
         * each of its two SuggestionsFlow builds.
         */
        private images.ImageLoader imageLoader() {
            return new images.ImageLoader(mp0.h_2.d(this.module.applicationContext()), mp0.h_2.d(this.module.coroutineContexts()));
        }

        private serpfeatures.NavigationTracker navigationTracker() {
            return new serpfeatures.NavigationTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        private MainScreenAutoLoginWithSmartLockFeature mainScreenAutoLoginWithSmartLockFeature() {
            return new MainScreenAutoLoginWithSmartLockFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Combines new assistant chat flags with the gateway and HTTP cache factory. The result is
         * injected into the activity as its BasketUpdater.
         */
        private basket.BasketUpdater basketUpdater() {
            return new basket.BasketUpdater(assistantChatFlags(), mp0.h_2.d(this.module.gateway()), mp0.h_2.d(this.module.httpCacheFactory()));
        }

        /**
         * Assembles eleven inputs. orderNotifier() and orderSubscriber() each call
         * orderRepository(), and each of those calls builds a new OrderDataSource with its own
         * mapper tree, so the notifier and the subscriber are backed by separate order chains.
         */
        private MenuPresenter menuPresenter() {
            return new MenuPresenter(mainScreenAutoLoginWithSmartLockFeature(), dataConsentFlag(), retrofitClient(), mp0.h_2.d(this.module.menuCache()), mp0.h_2.d(this.module.gateway()), goToInFlightOrderFlags(), orderNotifier(), orderSubscriber(), mp0.h_2.d(this.module.crashLogger()), menuRepository(), mp0.h_2.d(this.module.coroutineContexts()));
        }

        /**
         * The only factory method that uses the stored Activity. It receives its own BasketCache,
         * distinct from the ones built for checkoutPresenter and basketRepository, and a new
         * ScheduleProvider on each call.
         */
        private CheckoutFlow checkoutFlow() {
            return CheckoutFlowFactory.create(this.activity, mp0.h_2.d(this.module.navigator()), mp0.h_2.d(this.module.gateway()), basketCache(), new scheduling.ScheduleProvider(), assistantExitFeedbackFeature());
        }

        /**
         * Needs only module.context(). menuPresenter gets a fresh instance each time it is built.
         */
        private MenuRepository menuRepository() {
            return new MenuRepository(mp0.h_2.d(this.module.context()));
        }

        private filters.FilterTracker filterTracker() {
            return new filters.FilterTracker(mp0.h_2.d(this.module.userStore()));
        }

        /**
         * Reads networkMonitor with get() at call time, so it depends on initialize having run.
         * accountManager() here pulls in a whole AccountSession and AnalyticsTracker chain.
         */
        private MenuFactory.Builder menuFactoryBuilder() {
            return PresenterModule.create(this.networkModule, menuPresenter(), searchController(), this.networkMonitor.get(), accountManager());
        }

        /**
         * Built on a new RestaurantCache plus the HTTP client and Retrofit from AppGraph.
         * analyticsTracker is its only caller.
         */
        private SearchRepository searchRepository() {
            return SearchRepositoryFactory.create(restaurantCache(), mp0.h_2.d(this.module.okHttpClient()), mp0.h_2.d(this.module.retrofit()));
        }

        private MealPartMapper mealPartMapper() {
            return new MealPartMapper(new MealAccessoryMapper());
        }

        /**
         * Takes only the country code from AppGraph. searchRepository builds a new one on each
         * call.
         */
        private RestaurantCache restaurantCache() {
            return new RestaurantCache(mp0.h_2.d(this.module.countryCode()));
        }

        private MenuMultiLanguageFeature menuMultiLanguageFeature() {
            return new MenuMultiLanguageFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        private app.factory.ConsumerInfoMapper consumerInfoMapper() {
            return new app.factory.ConsumerInfoMapper(addressMapper());
        }

        /**
         * Delegates to CuisineFilterFactory with the application context. analyticsTracker is its
         * only user.
         */
        private cuisines.CuisineFilter cuisineFilter() {
            return CuisineFilterFactory.create(mp0.h_2.d(this.module.applicationContext()));
        }

        /**
         * Combines the search repository, cuisine filter, coroutine contexts and clock. It is
         * built only while building accountSession, which in turn feeds accountManager.
         */
        private analytics.AnalyticsTracker analyticsTracker() {
            return new analytics.AnalyticsTracker(searchRepository(), cuisineFilter(), mp0.h_2.d(this.module.coroutineContexts()), mp0.h_2.d(this.module.clock()));
        }

        /**
         * Depends on accountRepository(). As a result, searchController builds the
         * AccountRepository chain twice: once directly and once through searchApiClient().
         */
        private BasketRepositoryImpl basketRepositoryImpl() {
            return BasketRepositoryImplFactory.create(accountRepository());
        }

        private app.factory.ConsumerReviewMapper consumerReviewMapper() {
            return new app.factory.ConsumerReviewMapper(new ScoresMapper());
        }

        /**
         * Takes orderHistoryMapper() and orderMapper() as separate arguments. Because
         * orderHistoryMapper builds its own orderMapper, each OrderDataSource holds two distinct
         * OrderMapper trees. statusMapper, routeMapper and consumerReviewMapper complete its nine
         * inputs.
         */
        private OrderDataSource orderDataSource() {
            return new OrderDataSource(orderOrchestratorService(), mp0.h_2.d(this.module.crashLogger()), mp0.h_2.d(this.module.coroutineContexts()), mp0.h_2.d(this.module.countryCode()), orderHistoryMapper(), orderMapper(), statusMapper(), routeMapper(), consumerReviewMapper());
        }

        /**
         * Builds a new DataConsentFlag from featureFactory. menuPresenter and
         * injectSearchPreferences use it, independent of the sessionInterceptor provider.
         */
        private DataConsentFlag dataConsentFlag() {
            return new DataConsentFlag(mp0.h_2.d(this.module.featureFactory()));
        }

        private OrderHistoryMapper orderHistoryMapper() {
            return new OrderHistoryMapper(orderMapper());
        }

        private serpfeatures.SearchTracker searchTracker() {
            return new serpfeatures.SearchTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Builds a new NotesMapper and DeliveryBrand on each call. orderMapper is its only user.
         */
        private OrderInformationMapper orderInformationMapper() {
            return new OrderInformationMapper(new NotesMapper(), new DeliveryBrand());
        }

        private locationfilter.LocationFilter locationFilter() {
            return new locationfilter.LocationFilter(restaurantDetailsTracker());
        }

        /**
         * Composes seven mappers covering order information, basket, restaurant, review, status,
         * consumer and payment data. Every call rebuilds the whole tree, including
         * basketInfoMapper's nested item and summary mappers.
         */
        private OrderMapper orderMapper() {
            return new OrderMapper(orderInformationMapper(), basketInfoMapper(), restaurantInfoMapper(), reviewInfoMapper(), orderStatusMapper(), consumerInfoMapper(), paymentInfoMapper());
        }

        /**
         * Built from AppGraph's HTTP client and Retrofit, like the other remote services here.
         * searchScreenModule is its only caller.
         */
        private DishSearchService dishSearchService() {
            return DishSearchServiceFactory.create(mp0.h_2.d(this.module.okHttpClient()), mp0.h_2.d(this.module.retrofit()));
        }

        /**
         * Built from the same HTTP client and Retrofit accessors. orderDataSource is its only
         * user.
         */
        private OrderOrchestratorService orderOrchestratorService() {
            return OrderOrchestratorServiceFactory.create(mp0.h_2.d(this.module.okHttpClient()), mp0.h_2.d(this.module.retrofit()));
        }

        private DishSearchSuggestionsService dishSearchSuggestionsService() {
            return DishSearchSuggestionsServiceFactory.create(mp0.h_2.d(this.module.okHttpClient()), mp0.h_2.d(this.module.retrofit()));
        }

        /**
         * Wraps a new OrderDataSource with the locale provider, gateway and crash logger.
         * orderNotifier and orderSubscriber each call it separately.
         */
        private OrderRepository orderRepository() {
            return OrderRepositoryFactory.create(orderDataSource(), mp0.h_2.d(this.module.localeProvider()), mp0.h_2.d(this.module.gateway()), mp0.h_2.d(this.module.crashLogger()));
        }

        /**
         * Gets its own AnalyticsEventTracker and SearchTracker. searchScreenModule passes further
         * separate instances of both alongside this presenter.
         */
        private RestaurantListPresenter restaurantListPresenter() {
            return new RestaurantListPresenter(analyticsEventTracker(), searchTracker());
        }

        /**
         * Pairs a feature read from featureFactory with one read from userStore. The
         * AccessTokenWithKong and SocialProvidersWithKong gates follow the same two-source
         * pattern.
         */
        private OtacLoginWithAuthServiceGate otacLoginWithAuthServiceGate() {
            return new OtacLoginWithAuthServiceGate(otacLoginWithAuthServiceJetfmFeature(), otacLoginWithAuthServiceProductionisedFeature());
        }

        private FavouritesStore favouritesStore() {
            return new FavouritesStore(mp0.h_2.d(this.module.featureFactory()));
        }

        private OtacLoginWithAuthServiceGate.OtacLoginWithAuthServiceJetfmFeature otacLoginWithAuthServiceJetfmFeature() {
            return new OtacLoginWithAuthServiceGate.OtacLoginWithAuthServiceJetfmFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Gets its own PromoPresenter, separate from the one searchScreenModule receives directly.
         */
        private SerpTracker serpTracker() {
            return new SerpTracker(mp0.h_2.d(this.module.crashLogger()), promoPresenter());
        }

        private OtacLoginWithAuthServiceGate.OtacLoginWithAuthServiceProductionisedFeature otacLoginWithAuthServiceProductionisedFeature() {
            return new OtacLoginWithAuthServiceGate.OtacLoginWithAuthServiceProductionisedFeature(mp0.h_2.d(this.module.userStore()));
        }

        /**
         * Takes only the locale provider. It is built fresh for each basketRepository.
         */
        private TimeSlotProvider timeSlotProvider() {
            return new TimeSlotProvider(mp0.h_2.d(this.module.localeProvider()));
        }

        /**
         * Builds its own PostcodeValidator. Since serpAnalyticsTracker also passes
         * postcodeValidator() directly, that tracker ends up with two validator instances.
         */
        private LocationPermissions locationPermissions() {
            return LocationPermissionsFactory.create(postcodeValidator(), mp0.h_2.d(this.module.countryCode()));
        }

        /**
         * Calls locationRepository() twice, once directly and once inside
         * deliveryLocationMapper(), which gives two LocationRepository objects.
         */
        private DeliveryProvider deliveryProvider() {
            return new DeliveryProvider(locationRepository(), deliveryLocationMapper());
        }

        /**
         * Built with a new VoucherStore. Both the repository and the store receive
         * module.crashLogger().
         */
        private VoucherRepository voucherRepository() {
            return new VoucherRepository(mp0.h_2.d(this.module.crashLogger()), voucherStore());
        }

        /**
         * Gets a SuggestionsFlow distinct from the one built for suggestionsPresenter in the same
         * basketMapper call.
         */
        private SuggestionsStore suggestionsStore() {
            return new SuggestionsStore(suggestionsFlow(), mp0.h_2.d(this.module.analyticsService()), mp0.h_2.d(this.module.coroutineContexts()));
        }

        /**
         * Creates five new leaf mappers. The FeesMapper here is separate from the one in
         * basketInfoMapper.
         */
        private PaymentInfoMapper paymentInfoMapper() {
            return new PaymentInfoMapper(new TotalsMapper(), new PaymentItemMapper(), new FeesMapper(), new TaxItemMapper(), new PaymentAdjustmentMapper());
        }

        private AccessTokenWithKongGate accessTokenWithKongGate() {
            return new AccessTokenWithKongGate(accessTokenWithKongJetfmFeature(), accessTokenWithKongProductionisedFeature());
        }

        /**
         * Returns whatever DeliveryInfoTextMapper.create produces from the locale store, typed as
         * PostcodeValidator.
         */
        private PostcodeValidator postcodeValidator() {
            return DeliveryInfoTextMapper.create(mp0.h_2.d(this.module.localeStore()));
        }

        private AccessTokenWithKongGate.AccessTokenWithKongJetfmFeature accessTokenWithKongJetfmFeature() {
            return new AccessTokenWithKongGate.AccessTokenWithKongJetfmFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Reads featureFactory. locationFilter is its only user.
         */
        private RestaurantDetailsTracker restaurantDetailsTracker() {
            return new RestaurantDetailsTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        private AccessTokenWithKongGate.AccessTokenWithKongProductionisedFeature accessTokenWithKongProductionisedFeature() {
            return new AccessTokenWithKongGate.AccessTokenWithKongProductionisedFeature(mp0.h_2.d(this.module.userStore()));
        }

        /**
         * Takes only the HTTP cache factory. basketRepository is its only user.
         */
        private SearchFilterMapper searchFilterMapper() {
            return new SearchFilterMapper(mp0.h_2.d(this.module.httpCacheFactory()));
        }

        private DeliveryLocationMapper deliveryLocationMapper() {
            return new DeliveryLocationMapper(locationRepository());
        }

        /**
         * Wraps a new ImageResponseMapper. restaurantInfoMapper is its only user.
         */
        private RestaurantImagesMapper restaurantImagesMapper() {
            return new RestaurantImagesMapper(new ImageResponseMapper());
        }

        /**
         * Wraps a freshly built order repository. menuPresenter is its only caller.
         */
        private OrderNotifier orderNotifier() {
            return new OrderNotifier(orderRepository());
        }

        /**
         * Builds its own AddressMapper, separate from the one inside consumerInfoMapper, plus
         * image, capabilities and cuisine mappers.
         */
        private RestaurantInfoMapper restaurantInfoMapper() {
            return new RestaurantInfoMapper(restaurantImagesMapper(), addressMapper(), capabilitiesMapper(), new CuisineMapper());
        }

        private VoucherStore voucherStore() {
            return new VoucherStore(mp0.h_2.d(this.module.crashLogger()));
        }

        /**
         * Uses a restaurant info service that receives only the HTTP client, together with
         * Retrofit, country code, coroutine contexts and crash logger.
         */
        private BasketSync basketSync() {
            return new BasketSync(restaurantInfoService(), mp0.h_2.d(this.module.coroutineContexts()), mp0.h_2.d(this.module.retrofit()), mp0.h_2.d(this.module.countryCode()), mp0.h_2.d(this.module.crashLogger()));
        }

        /**
         * Eight inputs. restaurantFilter(), accountRepository() and searchApiClient() each rebuild
         * their own authentication and account chains.
         */
        private SearchController searchController() {
            return new SearchController(restaurantFilter(), accountRepository(), searchApiClient(), basketRepositoryProvider(), mp0.h_2.d(this.module.analyticsProperties()), mp0.h_2.d(this.module.checkoutService()), mp0.h_2.d(this.module.coroutineContexts()), otacLoginWithAuthServiceGate());
        }

        /**
         * Adds the clock and a dispatcher provider to a freshly built order repository.
         */
        private OrderSubscriber orderSubscriber() {
            return new OrderSubscriber(orderRepository(), mp0.h_2.d(this.module.clock()), DispatcherProviderFactory.create());
        }

        private RestaurantInfoService restaurantInfoService() {
            return restaurantinfo.RestaurantInfoServiceFactory.create(mp0.h_2.d(this.module.okHttpClient()));
        }

        /**
         * Resolves through restaurantCatalog, then policyRepository, then the two Intl account
         * services and the social providers gate.
         */
        private BasketRepositoryProvider basketRepositoryProvider() {
            return BasketRepositoryProviderFactory.create(restaurantCatalog());
        }

        /**
         * Built from module.remoteConfig(). Each injection creates three of these: one for
         * injectFeatureFlagsProvider, and two on the checkout path, one directly in
         * checkoutPresenter and one inside searchDataProvider.
         */
        private flags.FeatureFlagsProvider featureFlagsProvider() {
            return new flags.FeatureFlagsProvider(mp0.h_2.d(this.module.remoteConfig()));
        }

        private RestaurantSearchV2Service restaurantSearchV2Service() {
            return RestaurantSearchV2ServiceFactory.create(mp0.h_2.d(this.module.okHttpClient()), mp0.h_2.d(this.module.retrofit()));
        }

        /**
         * Combines a new basket repository and BasketSync with the error handler.
         * searchDataProvider is its only user.
         */
        private BasketPresenter basketPresenter() {
            return new BasketPresenter(basketRepository(), basketSync(), mp0.h_2.d(this.module.errorHandler()));
        }

        /**
         * Same two-source gate as the other Kong gates. policyRepository is its only user.
         */
        private SocialProvidersWithKongGate socialProvidersWithKongGate() {
            return new SocialProvidersWithKongGate(socialProvidersWithKongJetfmFeature(), socialProvidersWithKongProductionisedFeature());
        }

        /**
         * Combines Retrofit, the restaurant tracker service, the context and the country code.
         * serpAnalyticsTracker is its only user.
         */
        private LocationService locationService() {
            return LocationServiceFactory.create(mp0.h_2.d(this.module.retrofit()), restaurantTrackerApiService(), mp0.h_2.d(this.module.context()), mp0.h_2.d(this.module.countryCode()));
        }

        /**
         * Wraps a new GeoPositionMapper. consumerInfoMapper and restaurantInfoMapper each call it
         * for their own instance.
         */
        private app.factory.AddressMapper addressMapper() {
            return new app.factory.AddressMapper(new GeoPositionMapper());
        }

        private SocialProvidersWithKongGate.SocialProvidersWithKongJetfmFeature socialProvidersWithKongJetfmFeature() {
            return new SocialProvidersWithKongGate.SocialProvidersWithKongJetfmFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Built from the HTTP client and Retrofit. locationService is its only user.
         */
        private RestaurantTrackerApiService restaurantTrackerApiService() {
            return RestaurantTrackerApiServiceFactory.create(mp0.h_2.d(this.module.okHttpClient()), mp0.h_2.d(this.module.retrofit()));
        }

        private AlcoholSelfExclusionFeature alcoholSelfExclusionFeature() {
            return new AlcoholSelfExclusionFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        private SocialProvidersWithKongGate.SocialProvidersWithKongProductionisedFeature socialProvidersWithKongProductionisedFeature() {
            return new SocialProvidersWithKongGate.SocialProvidersWithKongProductionisedFeature(mp0.h_2.d(this.module.userStore()));
        }

        /**
         * Builds a ScoresMapper separate from the one in consumerReviewMapper.
         */
        private ReviewInfoMapper reviewInfoMapper() {
            return new ReviewInfoMapper(new ScoresMapper());
        }

        private AssistantExitFeedbackFeature assistantExitFeedbackFeature() {
            return new AssistantExitFeedbackFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Builds a new SuggestionsFlow and ImageLoader on each call.
         */
        private SuggestionsPresenter suggestionsPresenter() {
            return new SuggestionsPresenter(suggestionsFlow(), imageLoader());
        }

        /**
         * Wraps a new OrderRouteActivityMapper. orderDataSource is its only user.
         */
        private RouteMapper routeMapper() {
            return new RouteMapper(new OrderRouteActivityMapper());
        }

        private AssistantChatFlags assistantChatFlags() {
            return new AssistantChatFlags(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Seven inputs: both global account services, the country code, the basket repository
         * implementation (which pulls in an AccountRepository), coroutine contexts, crash logger
         * and module.httpClient().
         */
        private SearchApiClient searchApiClient() {
            return SearchApiClientFactory.create(globalUnauthenticatedAccountService(), globalAuthenticatedAccountService(), mp0.h_2.d(this.module.countryCode()), basketRepositoryImpl(), mp0.h_2.d(this.module.coroutineContexts()), mp0.h_2.d(this.module.crashLogger()), mp0.h_2.d(this.module.httpClient()));
        }

        /**
         * Called directly by searchScreenModule and again inside serpTracker, so the screen module
         * and its tracker hold different PromoPresenter objects.
         */
        private PromoPresenter promoPresenter() {
            return new PromoPresenter(mp0.h_2.d(this.module.context()));
        }

        private AssistantInChatFeedbackFlags assistantInChatFeedbackFlags() {
            return new AssistantInChatFeedbackFlags(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Built from Retrofit and the HTTP client. searchApiClient is its only user.
         */
        private GlobalAuthenticatedAccountService globalAuthenticatedAccountService() {
            return GlobalAuthenticatedAccountServiceFactory.create(mp0.h_2.d(this.module.retrofit()), mp0.h_2.d(this.module.okHttpClient()));
        }

        private BannerTracker bannerTracker() {
            return new BannerTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Wraps a new AccountSession. Through accountSession and analyticsTracker, building it
         * also builds a SearchRepository and a CuisineFilter.
         */
        private AccountManager accountManager() {
            return new AccountManager(mp0.h_2.d(this.module.eventLogger()), accountSession(), mp0.h_2.d(this.module.coroutineContexts()), mp0.h_2.d(this.module.crashLogger()));
        }

        /**
         * Built from Retrofit and the auth API client. searchApiClient is its only user.
         */
        private GlobalUnauthenticatedAccountService globalUnauthenticatedAccountService() {
            return GlobalUnauthenticatedAccountServiceFactory.create(mp0.h_2.d(this.module.retrofit()), mp0.h_2.d(this.module.authApiClient()));
        }

        /**
         * Seven inputs. postcodeValidator() runs here and again inside locationPermissions(), so
         * two validators are created per build.
         */
        private SerpAnalyticsTracker serpAnalyticsTracker() {
            return SerpAnalyticsTrackerFactory.create(postcodeValidator(), mp0.h_2.d(this.module.eventLogger()), locationService(), mp0.h_2.d(this.module.sessionPreferences()), locationPermissions(), mp0.h_2.d(this.module.gateway()), DispatcherProviderFactory.create());
        }

        /**
         * Built from the auth API client and Retrofit. accountRepository is its only user.
         */
        private AuthenticationService authenticationService() {
            return AuthenticationServiceFactory.create(mp0.h_2.d(this.module.authApiClient()), mp0.h_2.d(this.module.retrofit()));
        }

        private GooglePlacesSearchFlags googlePlacesSearchFlags() {
            return new GooglePlacesSearchFlags(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Combines the country code, the policy repository and a source from CatalogSourceFactory.
         */
        private RestaurantCatalog restaurantCatalog() {
            return new RestaurantCatalog(mp0.h_2.d(this.module.countryCode()), policyRepository(), CatalogSourceFactory.create());
        }

        /**
         * Seven inputs, including its own RestaurantAvailability built from module.httpClient().
         */
        private AccountRepository accountRepository() {
            return new AccountRepository(authenticationService(), mp0.h_2.d(this.module.retrofit()), mp0.h_2.d(this.module.tokenStore()), restaurantAvailability(), mp0.h_2.d(this.module.countryCode()), mp0.h_2.d(this.module.deviceInfo()), mp0.h_2.d(this.module.clock()));
        }

        private LoginTracker loginTracker() {
            return new LoginTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Builds a RetrofitClient directly from the tokenRefresher and crashLogger accessors. It
         * does not go through the retrofitClientProvider field.
         */
        private interceptors.RetrofitClient retrofitClient() {
            return new interceptors.RetrofitClient(mp0.h_2.d(this.module.tokenRefresher()), mp0.h_2.d(this.module.crashLogger()));
        }

        private RestaurantRepository restaurantRepository() {
            return new RestaurantRepository(mp0.h_2.d(this.module.context()), mp0.h_2.d(this.module.crashLogger()));
        }

        private GoToInFlightOrderFlags goToInFlightOrderFlags() {
            return new GoToInFlightOrderFlags(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Reads the event logger from the eventLogger field at call time, alongside a new
         * BasketPresenter and FeatureFlagsProvider. checkoutPresenter is its only caller.
         */
        private SearchDataProvider searchDataProvider() {
            return new SearchDataProvider(basketPresenter(), this.eventLogger.get(), featureFlagsProvider());
        }

        /**
         * Takes module.httpClient(). accountRepository and restaurantFilter each build their own
         * instance.
         */
        private RestaurantAvailability restaurantAvailability() {
            return new RestaurantAvailability(mp0.h_2.d(this.module.httpClient()));
        }

        /**
         * Seven inputs, including a freshly built analyticsTracker and the session store.
         */
        private AccountSession accountSession() {
            return new AccountSession(mp0.h_2.d(this.module.coroutineContexts()), mp0.h_2.d(this.module.eventLogger()), mp0.h_2.d(this.module.gateway()), analyticsTracker(), mp0.h_2.d(this.module.crashLogger()), mp0.h_2.d(this.module.analyticsService()), mp0.h_2.d(this.module.sessionStore()));
        }

        private serpfeatures.SearchTrack searchTrack() {
            return new serpfeatures.SearchTrack(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Built from the auth API client alone. restaurantFilter is its only user.
         */
        private AuthorizationService authorizationService() {
            return AuthorizationServiceFactory.create(mp0.h_2.d(this.module.authApiClient()));
        }

        // Sets up the providers that are shared between injections.
        private void initialize(NetworkModule networkModuleParam, AppGraph moduleParam, Activity activityParam) {
            // activity2 is assigned inside the argument, so the field and SmartLockFactory's input
            // are the same provider object.
            this.networkMonitor = mp0.d_2.d(SmartLockFactory.create(this.activity2 = mp0.f_2.a(activityParam)));
            // Each of these four providers must be assigned before HttpCacheFactory reads it on
            // the next line. Java leaves unassigned fields null, so moving any of them later would
            // pass null.
            this.userPreferences = new SessionPreferencesProvider(moduleParam);
            this.sessionPreferences = new PreferencesProvider(moduleParam);
            this.locationProvider = new ConfigProvider(moduleParam);
            this.settingsProvider = new SettingsProvider(moduleParam);
            // Argument order is user preferences, session preferences, coroutine contexts, then
            // country code. The two SharedPreferences providers share a type, so swapping them
            // would still compile.
            this.httpCache = httpcache.HttpCacheFactory.create(this.userPreferences, this.sessionPreferences, this.locationProvider, this.settingsProvider);
            // The three interceptor providers are all built from the same httpCache provider.
            this.authInterceptor = interceptors.AuthInterceptorFactory.create(this.httpCache);
            this.headerInterceptor = interceptors.HeaderInterceptorFactory.create(this.httpCache);
            // Must be assigned here, before RetrofitClientFactory and
            // CookiesDialogViewModelFactory read it below.
            this.tokenRefresher = new CountryConfigProvider(moduleParam);
            this.loggingInterceptor = interceptors.LoggingInterceptorFactory.create(this.httpCache);
            this.clientConfig = new UserSessionProvider(moduleParam);
            // searchConfig is assigned inside the call, which stores the event logger provider and
            // hands it to ModelFactory in one step.
            this.networkStateStore = ModelFactory.create(this.searchConfig = new ProfileProvider(moduleParam));
            this.retrofitClientProvider = interceptors.RetrofitClientFactory.create(this.tokenRefresher, this.clientConfig);
            this.retrofitFactory = new AccountProvider(moduleParam);
            // responseHandler is assigned inline and reused by RewardsFeatureFactory and
            // GooglePlacesSearchFlagsFactory further down, so this line must come before both.
            this.sessionInterceptor = ContextZProvider.create(this.responseHandler = new UserDataProvider(moduleParam));
            // Takes nine providers, each assigned on an earlier line. The CookiesDialogViewModel
            // provider it returns is stored in the field named okHttpClient.
            this.okHttpClient = CookiesDialogViewModelFactory.create(this.authInterceptor, this.headerInterceptor, this.tokenRefresher, this.loggingInterceptor, this.clientConfig, this.networkStateStore, this.retrofitClientProvider, this.retrofitFactory, this.sessionInterceptor);
            this.dnsResolver = new ConnectivityProvider(moduleParam);
            // featureFlags is assigned inline and becomes the input of the FeatureFlagsProvider
            // provider kept in remoteConfig.
            this.remoteConfig = FeatureFlagsProviderModule.create(this.featureFlags = new LocationProvider(moduleParam));
            this.loadingStore = RewardsFeatureFactory.create(this.responseHandler);
            this.tokenCache = GooglePlacesSearchFlagsFactory.create(this.responseHandler);
            // Needs dnsResolver, remoteConfig, loadingStore and tokenCache already set, plus fresh
            // tracker defaults.
            this.tracker = trackingconsent.TrackerFactory.create(this.dnsResolver, trackingconsent.TrackerDefaultsFactory.create(), this.remoteConfig, this.loadingStore, this.tokenCache);
            // mapFactory pairs CookiesDialogViewModel.class with okHttpClient and Tracker.class
            // with tracker, so both must exist before this line. The 2 given to mp0.g_2.b equals
            // the number of c calls chained after it.
            this.presenterFactory = mp0.l_2.a(PresenterFactoryProvider.create(this.mapFactory = mp0.g_2.b(2).c(cookies.CookiesDialogViewModel.class, this.okHttpClient).c(trackingconsent.Tracker.class, this.tracker).b()));
            // Assigned last: nothing in initialize reads it, and searchDataProvider reads it
            // later.
            this.eventLogger = mp0.d_2.d(SearchEventLoggerFactory.create());
        }

        /**
         * Reads featureFactory. searchScreenModule is its only caller.
         */
        private MenuTracker menuTracker() {
            return new MenuTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Thirteen inputs. authorizationService, authorizationSmartGatewayService,
         * voucherRepository, restaurantRepository, accessTokenWithKongGate and localStore are each
         * built only here.
         */
        private RestaurantFilter restaurantFilter() {
            return new RestaurantFilter(mp0.h_2.d(this.module.countryCode()), authorizationService(), authorizationSmartGatewayService(), mp0.h_2.d(this.module.retrofit()), mp0.h_2.d(this.module.tokenStore()), mp0.h_2.d(this.module.clock()), restaurantAvailability(), mp0.h_2.d(this.module.deviceInfo()), voucherRepository(), restaurantRepository(), mp0.h_2.d(this.module.coroutineContexts()), accessTokenWithKongGate(), localStore());
        }

        /**
         * Sets the activity's members one by one through SearchResultsActivityInjector and returns
         * the same instance. Each argument is built at the moment of its call, so later calls
         * create new objects rather than reusing earlier ones; analyticsEventTracker(), for
         * example, runs here directly, inside searchScreenModule and inside
         * restaurantListPresenter. Of these arguments, only presenterFactory is read from a field
         * here, though menuFactoryBuilder and checkoutCoordinator read other fields internally.
         */
        private SearchResultsActivity injectSearchResultsActivity(SearchResultsActivity instance) {
            // The screen module comes first and pulls in the restaurant and dish search services,
            // several trackers and the delivery provider.
            SearchResultsActivityInjector.injectSearchScreenModule(instance, searchScreenModule());
            SearchResultsActivityInjector.injectMenuFactory(instance, menuFactoryBuilder());
            // presenterFactory.get() relies on initialize having set the field, which the
            // constructor ensures.
            SearchResultsActivityInjector.injectPresenterFactory(instance, this.presenterFactory.get());
            SearchResultsActivityInjector.injectCheckoutCoordinator(instance, checkoutCoordinator());
            SearchResultsActivityInjector.injectNavigator(instance, mp0.h_2.d(this.module.navigator()));
            SearchResultsActivityInjector.injectUserStore(instance, mp0.h_2.d(this.module.userStore()));
            // This slot receives a GooglePlacesSearchFlags built here, not the tokenCache provider
            // used by the tracker.
            SearchResultsActivityInjector.injectSearchCache(instance, googlePlacesSearchFlags());
            SearchResultsActivityInjector.injectOrderStorage(instance, mp0.h_2.d(this.module.orderStorage()));
            SearchResultsActivityInjector.injectLocationFilter(instance, locationFilter());
            SearchResultsActivityInjector.injectSearchTracker(instance, searchTracker());
            SearchResultsActivityInjector.injectNavigationTracker(instance, navigationTracker());
            SearchResultsActivityInjector.injectFilterTracker(instance, filterTracker());
            // This slot receives a newly built DataConsentFlag.
            SearchResultsActivityInjector.injectSearchPreferences(instance, dataConsentFlag());
            SearchResultsActivityInjector.injectFeatureFlagsProvider(instance, featureFlagsProvider());
            SearchResultsActivityInjector.injectBannerTracker(instance, bannerTracker());
            SearchResultsActivityInjector.injectAppTracker(instance, appTracker());
            SearchResultsActivityInjector.injectMenuEventTracker(instance, menuEventTracker());
            SearchResultsActivityInjector.injectAppConfig(instance, mp0.h_2.d(this.module.appConfig()));
            SearchResultsActivityInjector.injectAnalyticsInfo(instance, mp0.h_2.d(this.module.analyticsInfo()));
            SearchResultsActivityInjector.injectCountryCode(instance, mp0.h_2.d(this.module.countryCode()));
            SearchResultsActivityInjector.injectAppAnalytics(instance, mp0.h_2.d(this.module.appAnalytics()));
            SearchResultsActivityInjector.injectBasketMapper(instance, basketMapper());
            SearchResultsActivityInjector.injectGateway(instance, mp0.h_2.d(this.module.gateway()));
            // This is the path that hands the stored Activity to CheckoutFlowFactory.
            SearchResultsActivityInjector.injectCheckoutFlow(instance, checkoutFlow());
            SearchResultsActivityInjector.injectBasketUpdater(instance, basketUpdater());
            SearchResultsActivityInjector.injectAnalyticsTracker(instance, analyticsEventTracker());
            SearchResultsActivityInjector.injectLoginTracker(instance, loginTracker());
            SearchResultsActivityInjector.injectSearchDisplayFeature(instance, searchDisplayFeature());
            SearchResultsActivityInjector.injectSearchEventTracker(instance, searchEventTracker());
            // Returns the argument itself; inject ignores the result.
            return instance;
        }

        /**
         * Takes only the country code. basketMapper is its only user.
         */
        private SuggestionsLoader suggestionsLoader() {
            return new SuggestionsLoader(mp0.h_2.d(this.module.countryCode()));
        }

        /**
         * Takes only the country code. restaurantFilter is its only user.
         */
        private LocalStore localStore() {
            return new LocalStore(mp0.h_2.d(this.module.countryCode()));
        }

        private IntlAccountKongService intlAccountKongService() {
            return IntlAccountKongServiceFactory.create(mp0.h_2.d(this.module.authApiClient()), mp0.h_2.d(this.module.retrofit()));
        }

        /**
         * Despite its name, built only from the three suggestion parts. suggestionsPresenter and
         * suggestionsStore each build their own SuggestionsFlow.
         */
        private BasketMapper basketMapper() {
            return new BasketMapper(suggestionsLoader(), suggestionsPresenter(), suggestionsStore());
        }

        private AuthorizationSmartGatewayService authorizationSmartGatewayService() {
            return AuthorizationSmartGatewayServiceFactory.create(mp0.h_2.d(this.module.authApiClient()), mp0.h_2.d(this.module.retrofit()));
        }

        private IntlAccountService intlAccountService() {
            return IntlAccountServiceFactory.create(mp0.h_2.d(this.module.authApiClient()));
        }

        /**
         * Five inputs, including a new FavouritesStore and ImageLoader on every call.
         */
        private SuggestionsFlow suggestionsFlow() {
            return new SuggestionsFlow(mp0.h_2.d(this.module.sessionPreferences()), favouritesStore(), mp0.h_2.d(this.module.localStorage()), imageLoader(), mp0.h_2.d(this.module.featureToggle()));
        }

        /**
         * New on every call, so checkoutFlow, checkoutPresenter and basketRepository each receive
         * a different BasketCache.
         */
        private basket.repository.BasketCache basketCache() {
            return new basket.repository.BasketCache(mp0.h_2.d(this.module.applicationContext()), mp0.h_2.d(this.module.errorHandler()));
        }

        /**
         * Six inputs: the country code, both Intl account services, the social providers gate, the
         * token store and coroutine contexts.
         */
        private PolicyRepository policyRepository() {
            return PolicyRepositoryFactory.create(mp0.h_2.d(this.module.countryCode()), intlAccountService(), intlAccountKongService(), socialProvidersWithKongGate(), mp0.h_2.d(this.module.tokenStore()), mp0.h_2.d(this.module.coroutineContexts()));
        }

        /**
         * Creates five new leaf mappers. statusMapper wraps one, and each of the two orderMapper
         * trees in an OrderDataSource builds another, so each OrderDataSource holds three.
         */
        private OrderStatusMapper orderStatusMapper() {
            return new OrderStatusMapper(new DateTimeRangeMapper(), new TrackingInfoMapper(), new StatusHistoryItemMapper(), new StatusUpcomingItemMapper(), new ordermapping.OrderStatusStepMapper());
        }

        /**
         * Receives two MealAccessoryMapper objects: one nested in mealPartMapper() and one passed
         * directly.
         */
        private app.factory.BasketInfoItemMapper basketInfoItemMapper() {
            return new app.factory.BasketInfoItemMapper(mealPartMapper(), new MealAccessoryMapper(), new ordermapping.BasketItemModifierMapper(), new ordermapping.BasketItemPriceMapper());
        }

        /**
         * Combines the gateway with a new AlcoholSelfExclusionFeature.
         */
        private LocationRepository locationRepository() {
            return new LocationRepository(mp0.h_2.d(this.module.gateway()), alcoholSelfExclusionFeature());
        }

        /**
         * Wraps a new OrderStatusMapper. orderDataSource is its only user.
         */
        private StatusMapper statusMapper() {
            return new StatusMapper(orderStatusMapper());
        }

        /**
         * Composes eight mappers, including basketInfoItemMapper and basketSummaryMapper, each
         * rebuilt per call.
         */
        private app.factory.BasketInfoMapper basketInfoMapper() {
            return new app.factory.BasketInfoMapper(new DiscountsMapper(), new FeesMapper(), basketInfoItemMapper(), new ordermapping.BasketOffersMapper(), new TipItemMapper(), basketSummaryMapper(), new ordermapping.BasketAdjustmentsMapper(), new RefundDetailsMapper());
        }

        /**
         * Built from the event logger accessor. checkoutCoordinator is its only user.
         */
        private FavouritesRepository favouritesRepository() {
            return new FavouritesRepository(mp0.h_2.d(this.module.eventLogger()));
        }

        private AppTracker appTracker() {
            return new AppTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Takes only module.context(). basketRepository is its only user.
         */
        private basketstore.BasketEvents basketEvents() {
            return new basketstore.BasketEvents(mp0.h_2.d(this.module.context()));
        }

        /**
         * Ten inputs. It calls featureFlagsProvider() directly and again inside
         * searchDataProvider(), and basketCache() directly and again inside the basket repository
         * reached through searchDataProvider.
         */
        private CheckoutPresenter checkoutPresenter() {
            return new CheckoutPresenter(mp0.h_2.d(this.module.countryCode()), mp0.h_2.d(this.module.gateway()), basketCache(), mp0.h_2.d(this.module.checkoutConfig()), basketStore(), mp0.h_2.d(this.module.clock()), assistantInChatFeedbackFlags(), searchDispatcher(), searchDataProvider(), featureFlagsProvider());
        }

        private AnalyticsEventTracker analyticsEventTracker() {
            return new AnalyticsEventTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Ten inputs. basketService and basketEvents are built only here, and a new
         * BasketResponseMapper is created on each call.
         */
        private basket.repository.BasketRepository basketRepository() {
            return new basket.repository.BasketRepository(basketService(), basketCache(), mp0.h_2.d(this.module.coroutineContexts()), DispatcherProviderFactory.create(), new basketresponses.BasketResponseMapper(), basketEvents(), timeSlotProvider(), mp0.h_2.d(this.module.errorHandler()), menuMultiLanguageFeature(), searchFilterMapper());
        }

        /**
         * Built from the application context. checkoutPresenter is its only user.
         */
        private SearchDispatcher searchDispatcher() {
            return SearchDispatcherFactory.create(mp0.h_2.d(this.module.applicationContext()));
        }

        private SearchEventTracker searchEventTracker() {
            return new SearchEventTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Built from the HTTP client and Retrofit. basketRepository is its only user.
         */
        private BasketService basketService() {
            return BasketServiceFactory.create(mp0.h_2.d(this.module.okHttpClient()), mp0.h_2.d(this.module.retrofit()));
        }

        /**
         * Wraps the AppGraph basket store accessor in a new BasketStore.
         */
        private BasketStore basketStore() {
            return new BasketStore(mp0.h_2.d(this.module.basketStore()));
        }

        private MenuEventTracker menuEventTracker() {
            return new MenuEventTracker(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * Wraps a new MealAccessoryMapper. basketSummaryMapper is its only user.
         */
        private app.factory.BasketSummaryItemMapper basketSummaryItemMapper() {
            return new app.factory.BasketSummaryItemMapper(new MealAccessoryMapper());
        }

        /**
         * Passes both applicationContext() and context() from AppGraph, together with the checkout
         * presenter and favourites repository.
         */
        private CheckoutCoordinator checkoutCoordinator() {
            return CheckoutCoordinatorFactory.create(mp0.h_2.d(this.module.applicationContext()), checkoutPresenter(), favouritesRepository(), mp0.h_2.d(this.module.context()));
        }

        /**
         * Twenty inputs. The searchTracker, menuEventTracker, analyticsEventTracker and
         * searchEventTracker built here are separate from the ones injected directly into the
         * activity.
         */
        private SearchScreenModule searchScreenModule() {
            return new SearchScreenModule(new serpmodels.SearchResultsMapper(), restaurantListPresenter(), serpAnalyticsTracker(), serpTracker(), promoPresenter(), mp0.h_2.d(this.module.featureToggle()), DispatcherProviderFactory.create(), mp0.h_2.d(this.module.countryCode()), restaurantSearchV2Service(), dishSearchService(), dishSearchSuggestionsService(), searchTrack(), menuTracker(), menuEventTracker(), searchTracker(), analyticsEventTracker(), searchEventTracker(), SearchScreenDefaultsFactory.create(), mp0.h_2.d(this.module.httpCacheFactory()), deliveryProvider());
        }

        /**
         * Wraps a new BasketSummaryItemMapper. basketInfoMapper is its only user.
         */
        private app.factory.BasketSummaryMapper basketSummaryMapper() {
            return new app.factory.BasketSummaryMapper(basketSummaryItemMapper());
        }

        /**
         * Reads featureFactory. It is injected into the activity as its search display feature.
         */
        private serpfeatures.SearchDisplayFeature searchDisplayFeature() {
            return new serpfeatures.SearchDisplayFeature(mp0.h_2.d(this.module.featureFactory()));
        }

        /**
         * The component's one public operation. It delegates to injectSearchResultsActivity and
         * ignores the returned instance.
         */
        @Override
        public void inject(SearchResultsActivity searchResultsActivity) {
            injectSearchResultsActivity(searchResultsActivity);
        }

        /**
         * Adapts AppGraph.trackingManager() to mp0.i_2. get() calls the accessor again every time
         * and keeps nothing but the AppGraph. The other nested providers follow the same shape,
         * each with one accessor.
         */
        private static final class AccountProvider implements mp0.i_2<TrackingManager> {
            private final AppGraph dependencies;

            AccountProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public TrackingManager get() {
                return mp0.h_2.d(this.dependencies.trackingManager());
            }
        }

        /**
         * Returns coroutineContexts(). initialize stores it in locationProvider for
         * HttpCacheFactory.
         */
        private static final class ConfigProvider implements mp0.i_2<coroutines.CoroutineContexts> {
            private final AppGraph dependencies;

            ConfigProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public coroutines.CoroutineContexts get() {
                return mp0.h_2.d(this.dependencies.coroutineContexts());
            }
        }

        /**
         * Returns navigator(). initialize stores it in dnsResolver, and it feeds TrackerFactory.
         */
        private static final class ConnectivityProvider implements mp0.i_2<navigation.Navigator> {
            private final AppGraph dependencies;

            ConnectivityProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public navigation.Navigator get() {
                return mp0.h_2.d(this.dependencies.navigator());
            }
        }

        /**
         * Returns tokenRefresher(). initialize stores it in the tokenRefresher field.
         */
        private static final class CountryConfigProvider implements mp0.i_2<interceptors.TokenRefresher> {
            private final AppGraph dependencies;

            CountryConfigProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public interceptors.TokenRefresher get() {
                return mp0.h_2.d(this.dependencies.tokenRefresher());
            }
        }

        /**
         * Returns remoteConfig() as a FeatureFlagsSource. initialize stores it in featureFlags.
         */
        private static final class LocationProvider implements mp0.i_2<featureflags.FeatureFlagsSource> {
            private final AppGraph dependencies;

            LocationProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public featureflags.FeatureFlagsSource get() {
                return mp0.h_2.d(this.dependencies.remoteConfig());
            }
        }

        /**
         * Returns sessionPreferences(). initialize stores it in the sessionPreferences field, the
         * second HttpCacheFactory input.
         */
        private static final class PreferencesProvider implements mp0.i_2<SharedPreferences> {
            private final AppGraph dependencies;

            PreferencesProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public SharedPreferences get() {
                return mp0.h_2.d(this.dependencies.sessionPreferences());
            }
        }

        /**
         * Returns eventLogger(). initialize stores it in searchConfig, and ModelFactory is its
         * only consumer.
         */
        private static final class ProfileProvider implements mp0.i_2<app.routing.EventLogger> {
            private final AppGraph dependencies;

            ProfileProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public app.routing.EventLogger get() {
                return mp0.h_2.d(this.dependencies.eventLogger());
            }
        }

        /**
         * Returns userPreferences(), not sessionPreferences(). initialize stores it in the
         * userPreferences field.
         */
        private static final class SessionPreferencesProvider implements mp0.i_2<SharedPreferences> {
            private final AppGraph dependencies;

            SessionPreferencesProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public SharedPreferences get() {
                return mp0.h_2.d(this.dependencies.userPreferences());
            }
        }

        /**
         * Returns countryCode(). initialize stores it in settingsProvider for HttpCacheFactory.
         */
        private static final class SettingsProvider implements mp0.i_2<country.CountryCode> {
            private final AppGraph dependencies;

            SettingsProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public country.CountryCode get() {
                return mp0.h_2.d(this.dependencies.countryCode());
            }
        }

        /**
         * Returns featureFactory(). initialize stores it in responseHandler, which feeds three
         * feature factories.
         */
        private static final class UserDataProvider implements mp0.i_2<Feature.FeatureFactory> {
            private final AppGraph dependencies;

            UserDataProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public Feature.FeatureFactory get() {
                return mp0.h_2.d(this.dependencies.featureFactory());
            }
        }

        /**
         * Returns crashLogger(). initialize stores it in clientConfig.
         */
        private static final class UserSessionProvider implements mp0.i_2<crashlogging.CrashLogger> {
            private final AppGraph dependencies;

            UserSessionProvider(AppGraph dependenciesParam) {
                this.dependencies = dependenciesParam;
            }

            @Override
            public crashlogging.CrashLogger get() {
                return mp0.h_2.d(this.dependencies.crashLogger());
            }
        }
    }

    /**
     * Collects the AppGraph and Activity. The setters can be called in either order and return
     * this for chaining, but build needs both.
     */
    private static final class Builder implements BasketSummary.Builder {
        private AppGraph module;

        private Activity activity;

        private Builder() {
        }

        @Override
        public Builder setActivity(Activity activity) {
            // Calling setActivity again replaces the stored activity; only the last value reaches
            // build.
            this.activity = mp0.h_2.b(activity);
            return this;
        }

        @Override
        public Builder setModule(AppGraph module) {
            // Calling setModule again replaces the stored module; only the last value reaches
            // build.
            this.module = mp0.h_2.b(module);
            return this;
        }

        /**
         * Passes each stored value with its expected class to mp0.h_2.a before constructing
         * anything. It then creates a new NetworkModule on every call, so components built from
         * one Builder share the AppGraph and Activity but not the NetworkModule or any provider
         * field.
         */
        @Override
        public BasketSummary build() {
            mp0.h_2.a(this.activity, Activity.class);
            mp0.h_2.a(this.module, AppGraph.class);
            return new SearchComponentImpl(new NetworkModule(), this.module, this.activity);
        }
    }
}
