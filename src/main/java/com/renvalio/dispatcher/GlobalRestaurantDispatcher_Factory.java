/*
 * Supplies GlobalRestaurantDispatcher instances for Dagger. The factory holds providers for the
 * menu, restaurant-info and reviews dispatchers plus GlobalMenuFeature, and get resolves all four
 * and passes them to newInstance. The argument order matches the GlobalRestaurantDispatcher
 * constructor, so a change there needs the fields, the constructor, create and newInstance updated
 * together.
 */
package com.renvalio.dispatcher;

import com.renvalio.experiment.fullstack.GlobalMenuFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalRestaurantDispatcher_Factory implements Factory<GlobalRestaurantDispatcher> {
  private final Provider<Dispatcher.Menu> menuProvider;

  private final Provider<Dispatcher.RestaurantInfo> restaurantInfoProvider;

  private final Provider<Dispatcher.Reviews> reviewsProvider;

  private final Provider<GlobalMenuFeature> globalMenuFeatureProvider;

  /**
   * Keeps only the providers; no dispatcher is built until get runs.
   */
  public GlobalRestaurantDispatcher_Factory(Provider<Dispatcher.Menu> menuProvider,
      Provider<Dispatcher.RestaurantInfo> restaurantInfoProvider,
      Provider<Dispatcher.Reviews> reviewsProvider,
      Provider<GlobalMenuFeature> globalMenuFeatureProvider) {
    this.menuProvider = menuProvider;
    this.restaurantInfoProvider = restaurantInfoProvider;
    this.reviewsProvider = reviewsProvider;
    this.globalMenuFeatureProvider = globalMenuFeatureProvider;
  }

  @Override
  public GlobalRestaurantDispatcher get() {
    // Each call resolves all four providers, so the three sub-dispatchers come from their own
    // providers, not from this factory.
    return newInstance(menuProvider.get(), restaurantInfoProvider.get(), reviewsProvider.get(), globalMenuFeatureProvider.get());
  }

  public static GlobalRestaurantDispatcher_Factory create(Provider<Dispatcher.Menu> menuProvider,
      Provider<Dispatcher.RestaurantInfo> restaurantInfoProvider,
      Provider<Dispatcher.Reviews> reviewsProvider,
      Provider<GlobalMenuFeature> globalMenuFeatureProvider) {
    return new GlobalRestaurantDispatcher_Factory(menuProvider, restaurantInfoProvider, reviewsProvider, globalMenuFeatureProvider);
  }

  public static GlobalRestaurantDispatcher newInstance(Dispatcher.Menu menu,
      Dispatcher.RestaurantInfo restaurantInfo, Dispatcher.Reviews reviews,
      GlobalMenuFeature globalMenuFeature) {
    // Uses values that are already resolved and performs no provider lookups.
    return new GlobalRestaurantDispatcher(menu, restaurantInfo, reviews, globalMenuFeature);
  }
}
