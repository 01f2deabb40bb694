/*
 * Wires the dependencies of the search results screen: one activity and five fragments each get
 * their members through an inject method. The component is built through the nested Builder, which
 * needs both an Activity and an AppComponent before build succeeds. Each dependency is either read
 * from the AppComponent behind a null check or built by a private create method that calls other
 * create methods for its own inputs. The component keeps no built objects: each create call builds
 * a new instance, so every inject call builds a new object graph and separately injected screens
 * never share repositories or loggers through it.
 */
package com.renvalio.serp.screen.di;

import android.app.Activity;
import android.content.res.Resources;

import com.renvalio.basketapi.domain.mapper.ErrorMapper;
import com.renvalio.basketapi.domain.provider.ErrorProvider;
import com.renvalio.basketapi.network.api.BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory;
import com.renvalio.basketapi.network.api.BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory;
import com.renvalio.basketapi.network.api.BasketService;
import com.renvalio.basketapi.network.api.LegacyBasketService;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.basketapi.repository.BasketLogger;
import com.renvalio.basketapi.repository.BasketRepository;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.RestaurantDispatcher;
import com.renvalio.experiment.fullstack.CheekyTuesdaySerpOffersFeature;
import com.renvalio.experiment.fullstack.DynamicAcceptLanguageHeaderValue;
import com.renvalio.experiment.fullstack.OffersTextSourceFeature;
import com.renvalio.experiment.fullstack.SerpDynamicAcceptLanguageHeaderFeature;
import com.renvalio.experiment.fullstack.SerpEtaOnCardsFeature;
import com.renvalio.experiment.fullstack.SerpRefineWidgetFeature;
import com.renvalio.serp.basketindicator.model.BasketIndicatorManager;
import com.renvalio.serp.campaigns.CheekyTuesdayFeatureHelper;
import com.renvalio.serp.cuisinesfilters.model.CuisineFiltersStateManager;
import com.renvalio.serp.cuisinesfilters.model.DisplayCuisineTypeExtractor;
import com.renvalio.serp.cuisinesfilters.ui.RefineFragment;
import com.renvalio.serp.cuisinesfilters.ui.RefineFragment_MembersInjector;
import com.renvalio.serp.cuisinesfilters.ui.experimenthandler.PersonalisedTopCuisinesExperimentHandler;
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler;
import com.renvalio.serp.dishsearch.PredictiveDishSearchFeatureHandler;
import com.renvalio.serp.dishsearch.model.DishSearchSuggestionsApiClient;
import com.renvalio.serp.dishsearch.ui.DishSearchSuggestionsFragment;
import com.renvalio.serp.dishsearch.ui.DishSearchSuggestionsFragment_MembersInjector;
import com.renvalio.serp.featureflags.CheekyTuesdayBannerFeature;
import com.renvalio.serp.featureflags.FsaFilterFeature;
import com.renvalio.serp.featureflags.PredictiveDishSearchFeature;
import com.renvalio.serp.featureflags.PromotedPlacementOnFilteringFeature;
import com.renvalio.serp.featureflags.SerpDeliveryPriceBandsFeature;
import com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment;
import com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment_MembersInjector;
import com.renvalio.serp.otherfilters.ui.experimenthandler.RefineWidgetExperimentHandler;
import com.renvalio.serp.restaurantslist.model.filter.RestaurantsFilter;
import com.renvalio.serp.restaurantslist.model.sorter.RestaurantsSorter;
import com.renvalio.serp.restaurantslist.ui.ColorParser;
import com.renvalio.serp.restaurantslist.ui.SearchResultListFragment;
import com.renvalio.serp.restaurantslist.ui.SearchResultListFragment_MembersInjector;
import com.renvalio.serp.screen.model.Model;
import com.renvalio.serp.screen.model.logger.ErrorLogger;
import com.renvalio.serp.screen.model.logger.SearchKibanaLogger;
import com.renvalio.serp.screen.model.mapper.api.ApiToDomainMapper;
import com.renvalio.serp.screen.model.mapper.domain.DomainToDisplayMapper;
import com.renvalio.serp.screen.model.network.RestaurantSearchNetworkModule_ProvideApiToDomainMapperFactory;
import com.renvalio.serp.screen.model.network.RestaurantSearchNetworkModule_ProvidesDishSearchSuggestionsApiClientFactory;
import com.renvalio.serp.screen.model.network.RestaurantSearchNetworkModule_ProvidesRestaurantSearchApiFactory;
import com.renvalio.serp.screen.model.network.api.RestaurantSearchApi;
import com.renvalio.serp.screen.model.repository.RestaurantsRepository;
import com.renvalio.serp.screen.model.tracker.Outcode;
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApi;
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApiService;
import com.renvalio.serp.screen.ui.ActiveBasketFinderFragment;
import com.renvalio.serp.screen.ui.ActiveBasketFinderFragment_MembersInjector;
import com.renvalio.serp.screen.ui.SearchResultsActivity;
import com.renvalio.serp.screen.ui.SearchResultsActivity_MembersInjector;
import com.renvalio.serp.screen.viewmodel.ViewModelFactory;
import com.renvalio.utilities.PostcodeConverter;
import com.renvalio.utilities.language.LanguageFactory;
import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue;

import dagger.internal.Preconditions;

public final class DaggerSearchResultComponent implements SearchResultComponent {
  /**
   * Source of every app-wide dependency; set once in the constructor and the only state the
   * component keeps, so all create methods read from it.
   */
  private final AppComponent appComponent;

  /**
   * Goes through the module provider with the application taken from appComponent;
   * createPostcodeConverter calls this on each use, so the null check on application() repeats
   * every time.
   */
  private Resources provideResources() {
    return SerpEventLoggerModule_ProvidesResourcesFactory.providesResources(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the shared Retrofit with a new ApiToDomainMapper, SearchKibanaLogger and
   * DynamicAcceptLanguageHeaderValue, the last of which builds its own feature and language
   * qualifier. Arguments are evaluated left to right, so a null appComponent getter throws a
   * NullPointerException with the shown message after earlier arguments are already built.
   */
  private RestaurantSearchApi createRestaurantSearchApi() {
    return RestaurantSearchNetworkModule_ProvidesRestaurantSearchApiFactory.providesRestaurantSearchApi(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), createApiToDomainMapper(), Preconditions.checkNotNull(appComponent.experimentApiManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), createSearchKibanaLogger(), Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), createDynamicAcceptLanguageHeaderValue());
  }

  /**
   * The tracker service built here reads retrofit and networkConfiguration from appComponent a
   * second time; networkConfiguration is also passed in directly.
   */
  private RestaurantTrackerApi createRestaurantTrackerApi() {
    return SerpEventLoggerModule_ProvidesRestaurantTrackerApiFactory.providesRestaurantTrackerApi(Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), createRestaurantTrackerApiService(), Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  private RestaurantTrackerApiService createRestaurantTrackerApiService() {
    return SerpEventLoggerModule_ProvidesRestaurantTrackerApiServiceFactory.providesRestaurantTrackerApiService(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a newly built search API, so each ViewModelFactory ends up with its own repository and
   * its own API object.
   */
  private RestaurantsRepository createRestaurantsRepository() {
    return new RestaurantsRepository(createRestaurantSearchApi());
  }

  /**
   * Called three times while building one ViewModelFactory: directly, through createErrorLogger
   * and through createRestaurantSearchApi, which gives three separate logger objects over the same
   * kirk.
   */
  private SearchKibanaLogger createSearchKibanaLogger() {
    return new SearchKibanaLogger(Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like most feature objects here it takes only experimentManager and featureFlagManager; it is
   * injected into SearchResultListFragment.
   */
  private SerpDeliveryPriceBandsFeature createSerpDeliveryPriceBandsFeature() {
    return new SerpDeliveryPriceBandsFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Differs from the other features by also taking countryCode; only
   * createDynamicAcceptLanguageHeaderValue uses it.
   */
  private SerpDynamicAcceptLanguageHeaderFeature createSerpDynamicAcceptLanguageHeaderFeature(
      ) {
    return new SerpDynamicAcceptLanguageHeaderFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected only into SearchResultListFragment as its ETA-on-cards feature.
   */
  private SerpEtaOnCardsFeature createSerpEtaOnCardsFeature() {
    return new SerpEtaOnCardsFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * createPostcodeConverter runs here and again inside createOutcode, so one logger build makes
   * two converters and two Resources lookups; the clock comes from ClockModule's static provider.
   */
  private Model.SerpEventLogger createSerpEventLogger() {
    return SerpEventLoggerModule_ProvidesSerpEventLoggerFactory.providesSerpEventLogger(createPostcodeConverter(), Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), createRestaurantTrackerApi(), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"), createOutcode(), Preconditions.checkNotNull(appComponent.tokeUserDetailsProvider(), "Cannot return null from a non-@Nullable component method"), ClockModule_ProvidesClock$serp_renvalioReleaseFactory.providesClock$serp_renvalioRelease());
  }

  /**
   * Feeds only createRefineWidgetExperimentHandler.
   */
  private SerpRefineWidgetFeature createSerpRefineWidgetFeature() {
    return new SerpRefineWidgetFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The provider's only input is the country code, read and null-checked on each call.
   */
  private Model.TopCuisinesProvider createTopCuisinesProvider() {
    return TopCuisinesModule_ProvidesTopCuisinesProviderFactory.providesTopCuisinesProvider(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the ViewModelFactory from 15 arguments in the order its constructor takes them; sorter,
   * filter, display mapper and basket indicator manager need no inputs and are built with new.
   * CuisineFiltersStateManager builds its own DisplayCuisineTypeExtractor, so the ninth argument
   * is a second, separate extractor. Every inject method calls this, so each injected screen gets
   * its own factory, repositories and loggers.
   */
  private ViewModelFactory createViewModelFactory() {
    return new ViewModelFactory(new RestaurantsSorter(), new RestaurantsFilter(), createRestaurantsRepository(), new DomainToDisplayMapper(), createSerpEventLogger(), createErrorLogger(), createSearchKibanaLogger(), createCuisineFiltersStateManager(), createDisplayCuisineTypeExtractor(), Preconditions.checkNotNull(appComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method"), createBasketRepository(), createDishSearchSuggestionsApiClient(), ClockModule_ProvidesClock$serp_renvalioReleaseFactory.providesClock$serp_renvalioRelease(), new BasketIndicatorManager(), createPromotedPlacementOnFilteringFeature());
  }

  /**
   * Injects three members in order; if moneyFormatter() or picasso() returns null, the
   * NullPointerException comes after the view model factory is already set, leaving the fragment
   * partly injected.
   */
  private ActiveBasketFinderFragment injectActiveBasketFinderFragment(
      ActiveBasketFinderFragment instance) {
    ActiveBasketFinderFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    ActiveBasketFinderFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    ActiveBasketFinderFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Reads nothing from appComponent directly; any failure comes from building the view model
   * factory graph.
   */
  private DishSearchSuggestionsFragment injectDishSearchSuggestionsFragment(
      DishSearchSuggestionsFragment instance) {
    DishSearchSuggestionsFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    DishSearchSuggestionsFragment_MembersInjector.injectPredictiveDishSearchFeatureHandler(instance, createPredictiveDishSearchFeatureHandler());
    return instance;
  }

  /**
   * The feature flag manager is the shared app-wide one, while the FsaFilterFeature is built fresh
   * for this fragment.
   */
  private GlobalFiltersFragment injectGlobalFiltersFragment(GlobalFiltersFragment instance) {
    GlobalFiltersFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    GlobalFiltersFragment_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    GlobalFiltersFragment_MembersInjector.injectFsaFilterFeature(instance, createFsaFilterFeature());
    return instance;
  }

  /**
   * Gets its own FsaFilterFeature, separate from the one GlobalFiltersFragment receives.
   */
  private RefineFragment injectRefineFragment(RefineFragment instance) {
    RefineFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    RefineFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    RefineFragment_MembersInjector.injectFsaFilterFeature(instance, createFsaFilterFeature());
    return instance;
  }

  /**
   * Sets thirteen members: the formatters, loggers and image tools come straight from
   * appComponent, while the feature objects and helpers are built here for this fragment alone.
   */
  private SearchResultListFragment injectSearchResultListFragment(
      SearchResultListFragment instance) {
    SearchResultListFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    SearchResultListFragment_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    SearchResultListFragment_MembersInjector.injectEtaOnCardsFeature(instance, createSerpEtaOnCardsFeature());
    SearchResultListFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    SearchResultListFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    SearchResultListFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(appComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    SearchResultListFragment_MembersInjector.injectDistanceFormatter(instance, Preconditions.checkNotNull(appComponent.distanceFormatter(), "Cannot return null from a non-@Nullable component method"));
    SearchResultListFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    // ColorParser has no inputs, so a new one is made for each injection.
    SearchResultListFragment_MembersInjector.injectColorParser(instance, new ColorParser());
    SearchResultListFragment_MembersInjector.injectCheekyTuesdayFeatureHelper(instance, createCheekyTuesdayFeatureHelper());
    SearchResultListFragment_MembersInjector.injectOffersTextSourceFeature(instance, createOffersTextSourceFeature());
    SearchResultListFragment_MembersInjector.injectDishSearchFeatureHandler(instance, createDishSearchFeatureHandler());
    SearchResultListFragment_MembersInjector.injectSerpDeliveryPriceBandsFeature(instance, createSerpDeliveryPriceBandsFeature());
    return instance;
  }

  /**
   * Sets thirteen members. The DishSearchFeatureHandler injected here is a different object from
   * the one built inside the RefineWidgetExperimentHandler, and the
   * PredictiveDishSearchFeatureHandler injected at the end differs from the one held by either
   * handler.
   */
  private SearchResultsActivity injectSearchResultsActivity(SearchResultsActivity instance) {
    SearchResultsActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
    SearchResultsActivity_MembersInjector.injectScreenUtils(instance, Preconditions.checkNotNull(appComponent.screenUtils(), "Cannot return null from a non-@Nullable component method"));
    // The three dispatchers take no arguments and are created anew on each injection.
    SearchResultsActivity_MembersInjector.injectRestaurantDispatcher(instance, new RestaurantDispatcher());
    SearchResultsActivity_MembersInjector.injectMenuDispatcher(instance, new MenuDispatcher());
    SearchResultsActivity_MembersInjector.injectHomeDispatcher(instance, new HomeDispatcher());
    SearchResultsActivity_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    SearchResultsActivity_MembersInjector.injectGlobalMenuFeature(instance, Preconditions.checkNotNull(appComponent.globalMenuFeature(), "Cannot return null from a non-@Nullable component method"));
    SearchResultsActivity_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    SearchResultsActivity_MembersInjector.injectCuisineCarouselSeeMoreFeature(instance, Preconditions.checkNotNull(appComponent.cuisineSeeMoreFeature(), "Cannot return null from a non-@Nullable component method"));
    SearchResultsActivity_MembersInjector.injectRefineWidgetExperimentHandler(instance, createRefineWidgetExperimentHandler());
    SearchResultsActivity_MembersInjector.injectDishSearchFeatureHandler(instance, createDishSearchFeatureHandler());
    SearchResultsActivity_MembersInjector.injectActiveBasketFinderFeature(instance, Preconditions.checkNotNull(appComponent.activeBasketFinderFeature(), "Cannot return null from a non-@Nullable component method"));
    SearchResultsActivity_MembersInjector.injectPredictiveDishSearchFeatureHandler(instance, createPredictiveDishSearchFeatureHandler());
    return instance;
  }

  /**
   * The mapper depends on the country code and the module clock, both fetched on each call.
   */
  private ApiToDomainMapper createApiToDomainMapper() {
    return RestaurantSearchNetworkModule_ProvideApiToDomainMapperFactory.provideApiToDomainMapper(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), ClockModule_ProvidesClock$serp_renvalioReleaseFactory.providesClock$serp_renvalioRelease());
  }

  /**
   * Each BasketRepository gets its own cache object built over the application.
   */
  private BasketCache createBasketCache() {
    return new BasketCache(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Entry point for callers; both activity and appComponent must be set on the returned builder
   * before build.
   */
  public static SearchResultComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Uses the same kirk source as the search loggers but is a separate logger object.
   */
  private BasketLogger createBasketLogger() {
    return new BasketLogger(Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the basket repository from nine inputs: both basket services, a new cache, coroutine
   * contexts, the clock, a new ErrorProvider, logger, error mapper and the orchestrator feature,
   * in constructor order.
   */
  private BasketRepository createBasketRepository() {
    return new BasketRepository(createBasketService(), createLegacyBasketService(), createBasketCache(), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), ClockModule_ProvidesClock$serp_renvalioReleaseFactory.providesClock$serp_renvalioRelease(), new ErrorProvider(), createBasketLogger(), createErrorMapper(), Preconditions.checkNotNull(appComponent.globalBasketOrchestratorFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same three inputs as createLegacyBasketService; only the module provider differs.
   */
  private BasketService createBasketService() {
    return BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory.providesBasketService$basket_api_release(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.globalBasketKongMigrationFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built only as an input to createCheekyTuesdayFeatureHelper.
   */
  private CheekyTuesdayBannerFeature createCheekyTuesdayBannerFeature() {
    return new CheekyTuesdayBannerFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines two features built here with the promo-text feature and feature flag manager taken
   * from appComponent.
   */
  private CheekyTuesdayFeatureHelper createCheekyTuesdayFeatureHelper() {
    return new CheekyTuesdayFeatureHelper(createCheekyTuesdaySerpOffersFeature(), Preconditions.checkNotNull(appComponent.cheekyTuesdaySerpPromoTextFeature(), "Cannot return null from a non-@Nullable component method"), createCheekyTuesdayBannerFeature(), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CheekyTuesdaySerpOffersFeature createCheekyTuesdaySerpOffersFeature() {
    return new CheekyTuesdaySerpOffersFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds its own extractor rather than receiving the one passed to ViewModelFactory, so filter
   * state and extraction use separate extractor instances.
   */
  private CuisineFiltersStateManager createCuisineFiltersStateManager() {
    return new CuisineFiltersStateManager(createDisplayCuisineTypeExtractor());
  }

  /**
   * The handler receives one PredictiveDishSearchFeature directly and another inside its
   * PredictiveDishSearchFeatureHandler, so two feature objects serve one handler.
   */
  private DishSearchFeatureHandler createDishSearchFeatureHandler() {
    return new DishSearchFeatureHandler(createPredictiveDishSearchFeature(), createPredictiveDishSearchFeatureHandler());
  }

  /**
   * Shares Retrofit, network configuration and performance logger with the rest of the graph, all
   * read from appComponent.
   */
  private DishSearchSuggestionsApiClient createDishSearchSuggestionsApiClient() {
    return RestaurantSearchNetworkModule_ProvidesDishSearchSuggestionsApiClientFactory.providesDishSearchSuggestionsApiClient(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The chain runs extractor, then experiment handler, then top-cuisines provider, rooted in
   * personalisedTopCuisinesFeature and the country code.
   */
  private DisplayCuisineTypeExtractor createDisplayCuisineTypeExtractor() {
    return new DisplayCuisineTypeExtractor(createPersonalisedTopCuisinesExperimentHandler());
  }

  /**
   * Pairs a header qualifier with the feature that decides whether it applies; both are built
   * fresh on each call.
   */
  private DynamicAcceptLanguageHeaderValue createDynamicAcceptLanguageHeaderValue() {
    return new DynamicAcceptLanguageHeaderValue(createQualifyAcceptLanguageHeaderValue(), createSerpDynamicAcceptLanguageHeaderFeature());
  }

  /**
   * Pairs the app crash logger with its own new SearchKibanaLogger.
   */
  private ErrorLogger createErrorLogger() {
    return new ErrorLogger(Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), createSearchKibanaLogger());
  }

  /**
   * The connectivity checker is its only input, shared across all builds.
   */
  private ErrorMapper createErrorMapper() {
    return new ErrorMapper(Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called once per GlobalFiltersFragment or RefineFragment injection.
   */
  private FsaFilterFeature createFsaFilterFeature() {
    return new FsaFilterFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same three inputs as createBasketService; both services go into the same BasketRepository.
   */
  private LegacyBasketService createLegacyBasketService() {
    return BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory.providesLegacyBasketService$basket_api_release(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.globalBasketKongMigrationFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected only into SearchResultListFragment.
   */
  private OffersTextSourceFeature createOffersTextSourceFeature() {
    return new OffersTextSourceFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a second PostcodeConverter for the outcode, separate from the one createSerpEventLogger
   * passes directly.
   */
  private Outcode createOutcode() {
    return SerpEventLoggerModule_ProvidesOutcodeFactory.providesOutcode(createPostcodeConverter(), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the app-level personalised top-cuisines feature with a top-cuisines provider built
   * here from the country code.
   */
  private PersonalisedTopCuisinesExperimentHandler createPersonalisedTopCuisinesExperimentHandler(
      ) {
    return new PersonalisedTopCuisinesExperimentHandler(Preconditions.checkNotNull(appComponent.personalisedTopCuisinesFeature(), "Cannot return null from a non-@Nullable component method"), createTopCuisinesProvider());
  }

  /**
   * Every call reads Resources again through provideResources.
   */
  private PostcodeConverter createPostcodeConverter() {
    return SerpEventLoggerModule_ProvidesPostcodeConverterFactory.providesPostcodeConverter(provideResources());
  }

  /**
   * Called twice for each DishSearchFeatureHandler built: directly and through
   * createPredictiveDishSearchFeatureHandler.
   */
  private PredictiveDishSearchFeature createPredictiveDishSearchFeature() {
    return new PredictiveDishSearchFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each handler owns a new PredictiveDishSearchFeature, not one shared with any other handler.
   */
  private PredictiveDishSearchFeatureHandler createPredictiveDishSearchFeatureHandler() {
    return new PredictiveDishSearchFeatureHandler(createPredictiveDishSearchFeature());
  }

  /**
   * Only the view model factory receives this feature.
   */
  private PromotedPlacementOnFilteringFeature createPromotedPlacementOnFilteringFeature() {
    return new PromotedPlacementOnFilteringFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the country code with a new LanguageFactory, which takes no inputs.
   */
  private QualifyAcceptLanguageHeaderValue createQualifyAcceptLanguageHeaderValue() {
    return new QualifyAcceptLanguageHeaderValue(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), new LanguageFactory());
  }

  /**
   * Builds its own DishSearchFeatureHandler, so during activity injection this handler and the
   * activity's own are different objects.
   */
  private RefineWidgetExperimentHandler createRefineWidgetExperimentHandler() {
    return new RefineWidgetExperimentHandler(createSerpRefineWidgetFeature(), createDishSearchFeatureHandler());
  }

  /**
   * Each inject override forwards to its private method and drops the returned reference, since
   * the instance is filled in place; injecting the same object twice replaces its members with a
   * whole new graph.
   */
  @Override
  public void inject(SearchResultsActivity searchResultsActivity) {
    injectSearchResultsActivity(searchResultsActivity);
  }

  @Override
  public void inject(SearchResultListFragment searchResultListFragment) {
    injectSearchResultListFragment(searchResultListFragment);
  }

  @Override
  public void inject(RefineFragment refineFragment) {
    injectRefineFragment(refineFragment);
  }

  @Override
  public void inject(GlobalFiltersFragment globalFiltersFragment) {
    injectGlobalFiltersFragment(globalFiltersFragment);
  }

  @Override
  public void inject(ActiveBasketFinderFragment activeBasketFinderFragment) {
    injectActiveBasketFinderFragment(activeBasketFinderFragment);
  }

  @Override
  public void inject(DishSearchSuggestionsFragment dishSearchSuggestionsFragment) {
    injectDishSearchSuggestionsFragment(dishSearchSuggestionsFragment);
  }

  /**
   * Only reached from Builder.build, after both inputs have been checked as set.
   */
  private DaggerSearchResultComponent(AppComponent appComponent, Activity activity) {
    this.appComponent = appComponent;

  }

  /**
   * Collects the two required inputs; each setter returns this for chaining, and calling a setter
   * again overwrites the earlier value.
   */
  private static final class Builder implements SearchResultComponent.Builder {
    /**
     * Required by build even though the component stores only the AppComponent.
     */
    private Activity activity;

    private AppComponent appComponent;

    /**
     * Passing null throws a NullPointerException here, at the setter, not later in build.
     */
    @Override
    public SearchResultComponent.Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * A null AppComponent is rejected here with a NullPointerException.
     */
    @Override
    public SearchResultComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters may be called in any order; only whether both fields are non-null matters.
     */
    @Override
    public SearchResultComponent build() {
      // A missing input fails with an IllegalStateException naming the class, before any component
      // exists.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build returns a new component, so reusing the builder yields independent components
      // over the same inputs.
      return new DaggerSearchResultComponent(appComponent, activity);
    }
  }
}
