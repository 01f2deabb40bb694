/*
 * Builds ViewModelFactory objects for dependency injection. It holds one Provider per constructor
 * dependency, and each get() pulls a value from every provider and hands them, in a fixed order,
 * to newInstance, which calls the ViewModelFactory constructor. create() is a static wrapper
 * around the constructor, so the injection graph can build this factory from providers alone,
 * while newInstance lets a caller that already holds the concrete objects skip providers. The
 * fields, constructor parameters, get() arguments, create() parameters and newInstance()
 * parameters all follow the same fifteen-entry order, so adding or removing a dependency means
 * changing all five places together.
 */
package com.renvalio.serp.screen.viewmodel;

import com.renvalio.basketapi.repository.BasketRepository;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.serp.basketindicator.model.BasketIndicatorManager;
import com.renvalio.serp.cuisinesfilters.model.DisplayCuisineTypeExtractor;
import com.renvalio.serp.dishsearch.model.DishSearchSuggestionsApiClient;
import com.renvalio.serp.featureflags.PromotedPlacementOnFilteringFeature;
import com.renvalio.serp.screen.model.Model;
import com.renvalio.serp.screen.model.logger.SearchKibanaLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Implements Dagger's Factory, which extends Provider, so this object is itself a Provider of
 * ViewModelFactory and can be handed to other factories as an input.
 */
public final class ViewModelFactory_Factory
    implements Factory<ViewModelFactory> {
  /**
   * Each field keeps the provider, not the value, so dependencies are resolved again on every
   * get() call rather than once when this factory is built.
   */
  private final Provider<Model.RestaurantsSorter> restaurantsSorterProvider;

  private final Provider<Model.RestaurantsFilter> restaurantsFilterProvider;

  private final Provider<Model.RestaurantsRepository> restaurantsRepositoryProvider;

  private final Provider<Model.DomainToDisplayMapper> domainToDisplayMapperProvider;

  private final Provider<Model.SerpEventLogger> serpEventLoggerProvider;

  private final Provider<Model.ErrorLogger> errorLoggerProvider;

  private final Provider<SearchKibanaLogger> searchKibanaLoggerProvider;

  private final Provider<Model.CuisineFiltersStateManager> cuisineFiltersStateManagerProvider;

  private final Provider<DisplayCuisineTypeExtractor> displayCuisineTypeExtractorProvider;

  private final Provider<PerformanceLogger> performanceLoggerProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<DishSearchSuggestionsApiClient> dishSearchSuggestionsApiClientProvider;

  /**
   * The clock is read from this provider when get() runs, not when this factory is constructed.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<BasketIndicatorManager> basketIndicatorManagerProvider;

  private final Provider<PromotedPlacementOnFilteringFeature> promotedPlacementOnFilteringFeatureProvider;

  /**
   * Only stores the fifteen providers; none of them is called here, and a null provider is not
   * rejected at this point but fails later, when get() dereferences it.
   */
  public ViewModelFactory_Factory(
      Provider<Model.RestaurantsSorter> restaurantsSorterProvider,
      Provider<Model.RestaurantsFilter> restaurantsFilterProvider,
      Provider<Model.RestaurantsRepository> restaurantsRepositoryProvider,
      Provider<Model.DomainToDisplayMapper> domainToDisplayMapperProvider,
      Provider<Model.SerpEventLogger> serpEventLoggerProvider,
      Provider<Model.ErrorLogger> errorLoggerProvider,
      Provider<SearchKibanaLogger> searchKibanaLoggerProvider,
      Provider<Model.CuisineFiltersStateManager> cuisineFiltersStateManagerProvider,
      Provider<DisplayCuisineTypeExtractor> displayCuisineTypeExtractorProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<DishSearchSuggestionsApiClient> dishSearchSuggestionsApiClientProvider,
      Provider<Clock> clockProvider,
      Provider<BasketIndicatorManager> basketIndicatorManagerProvider,
      Provider<PromotedPlacementOnFilteringFeature> promotedPlacementOnFilteringFeatureProvider) {
    // Assignment order has no effect; what matters is that each parameter lands in its same-named
    // field, since get() reads the fields by name.
    this.restaurantsSorterProvider = restaurantsSorterProvider;
    this.restaurantsFilterProvider = restaurantsFilterProvider;
    this.restaurantsRepositoryProvider = restaurantsRepositoryProvider;
    this.domainToDisplayMapperProvider = domainToDisplayMapperProvider;
    this.serpEventLoggerProvider = serpEventLoggerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.searchKibanaLoggerProvider = searchKibanaLoggerProvider;
    this.cuisineFiltersStateManagerProvider = cuisineFiltersStateManagerProvider;
    this.displayCuisineTypeExtractorProvider = displayCuisineTypeExtractorProvider;
    this.performanceLoggerProvider = performanceLoggerProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.dishSearchSuggestionsApiClientProvider = dishSearchSuggestionsApiClientProvider;
    this.clockProvider = clockProvider;
    this.basketIndicatorManagerProvider = basketIndicatorManagerProvider;
    this.promotedPlacementOnFilteringFeatureProvider = promotedPlacementOnFilteringFeatureProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order.
    // Every call to get() asks each provider again and constructs a new ViewModelFactory, and
    // whether the dependencies inside are shared between calls depends on how each provider is
    // bound. If any provider throws, the later providers are not called and no ViewModelFactory is
    // built.
    return newInstance(
        restaurantsSorterProvider.get(),
        restaurantsFilterProvider.get(),
        restaurantsRepositoryProvider.get(),
        domainToDisplayMapperProvider.get(),
        serpEventLoggerProvider.get(),
        errorLoggerProvider.get(),
        searchKibanaLoggerProvider.get(),
        cuisineFiltersStateManagerProvider.get(),
        displayCuisineTypeExtractorProvider.get(),
        performanceLoggerProvider.get(),
        basketRepositoryProvider.get(),
        dishSearchSuggestionsApiClientProvider.get(),
        clockProvider.get(),
        basketIndicatorManagerProvider.get(),
        promotedPlacementOnFilteringFeatureProvider.get());
  }

  /**
   * Static entry point for the injection graph; it does no work beyond the constructor, so it can
   * run before any of the provided values has been created.
   */
  public static ViewModelFactory_Factory create(
      Provider<Model.RestaurantsSorter> restaurantsSorterProvider,
      Provider<Model.RestaurantsFilter> restaurantsFilterProvider,
      Provider<Model.RestaurantsRepository> restaurantsRepositoryProvider,
      Provider<Model.DomainToDisplayMapper> domainToDisplayMapperProvider,
      Provider<Model.SerpEventLogger> serpEventLoggerProvider,
      Provider<Model.ErrorLogger> errorLoggerProvider,
      Provider<SearchKibanaLogger> searchKibanaLoggerProvider,
      Provider<Model.CuisineFiltersStateManager> cuisineFiltersStateManagerProvider,
      Provider<DisplayCuisineTypeExtractor> displayCuisineTypeExtractorProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<DishSearchSuggestionsApiClient> dishSearchSuggestionsApiClientProvider,
      Provider<Clock> clockProvider,
      Provider<BasketIndicatorManager> basketIndicatorManagerProvider,
      Provider<PromotedPlacementOnFilteringFeature>
          promotedPlacementOnFilteringFeatureProvider) {
    return new ViewModelFactory_Factory(
        restaurantsSorterProvider,
        restaurantsFilterProvider,
        restaurantsRepositoryProvider,
        domainToDisplayMapperProvider,
        serpEventLoggerProvider,
        errorLoggerProvider,
        searchKibanaLoggerProvider,
        cuisineFiltersStateManagerProvider,
        displayCuisineTypeExtractorProvider,
        performanceLoggerProvider,
        basketRepositoryProvider,
        dishSearchSuggestionsApiClientProvider,
        clockProvider,
        basketIndicatorManagerProvider,
        promotedPlacementOnFilteringFeatureProvider);
  }

  /**
   * Builds a ViewModelFactory from ready instances, bypassing providers entirely; get() routes
   * through here, so this is the single place where the constructor is called with these
   * arguments.
   */
  public static ViewModelFactory newInstance(
      Model.RestaurantsSorter restaurantsSorter,
      Model.RestaurantsFilter restaurantsFilter,
      Model.RestaurantsRepository restaurantsRepository,
      Model.DomainToDisplayMapper domainToDisplayMapper,
      Model.SerpEventLogger serpEventLogger,
      Model.ErrorLogger errorLogger,
      SearchKibanaLogger searchKibanaLogger,
      Model.CuisineFiltersStateManager cuisineFiltersStateManager,
      DisplayCuisineTypeExtractor displayCuisineTypeExtractor,
      PerformanceLogger performanceLogger,
      BasketRepository basketRepository,
      DishSearchSuggestionsApiClient dishSearchSuggestionsApiClient,
      Clock clock,
      BasketIndicatorManager basketIndicatorManager,
      PromotedPlacementOnFilteringFeature promotedPlacementOnFilteringFeature) {
    // Arguments are passed by position, so their order must match the ViewModelFactory constructor
    // parameter by parameter.
    return new ViewModelFactory(
        restaurantsSorter,
        restaurantsFilter,
        restaurantsRepository,
        domainToDisplayMapper,
        serpEventLogger,
        errorLogger,
        searchKibanaLogger,
        cuisineFiltersStateManager,
        displayCuisineTypeExtractor,
        performanceLogger,
        basketRepository,
        dishSearchSuggestionsApiClient,
        clock,
        basketIndicatorManager,
        promotedPlacementOnFilteringFeature);
  }
}
