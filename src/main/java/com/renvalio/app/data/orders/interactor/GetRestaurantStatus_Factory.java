/*
 * Dagger factory that builds a new GetRestaurantStatus of this package on each get() call, pulling
 * one value from each of four injected providers. create() wraps the providers in a factory.
 * newInstance() takes the four dependencies directly and calls the same constructor.
 */
package com.renvalio.app.data.orders.interactor;

import com.renvalio.app.data.restaurant.status.PersistRestaurantStatus;
import com.renvalio.app.reorder.GetRestaurant;
import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds this package's GetRestaurantStatus. The com.renvalio.api type of the same name is a
 * separate dependency and stays fully qualified so the two don't clash.
 */
public final class GetRestaurantStatus_Factory implements Factory<GetRestaurantStatus> {
  private final Provider<GetRestaurant> restaurantProvider;

  private final Provider<com.renvalio.api.GetRestaurantStatus> getRestaurantStatusProvider;

  private final Provider<PersistRestaurantStatus> persistRestaurantStatusProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  /**
   * Only the providers are stored here, so no dependency is created until get() runs.
   */
  public GetRestaurantStatus_Factory(Provider<GetRestaurant> restaurantProvider,
      Provider<com.renvalio.api.GetRestaurantStatus> getRestaurantStatusProvider,
      Provider<PersistRestaurantStatus> persistRestaurantStatusProvider,
      Provider<AuthStateProvider> authStateProvider) {
    this.restaurantProvider = restaurantProvider;
    this.getRestaurantStatusProvider = getRestaurantStatusProvider;
    this.persistRestaurantStatusProvider = persistRestaurantStatusProvider;
    this.authStateProvider = authStateProvider;
  }

  public static GetRestaurantStatus_Factory create(
      Provider<GetRestaurant> restaurantProvider,
      Provider<com.renvalio.api.GetRestaurantStatus> getRestaurantStatusProvider,
      Provider<PersistRestaurantStatus> persistRestaurantStatusProvider,
      Provider<AuthStateProvider> authStateProvider) {
    return new GetRestaurantStatus_Factory(restaurantProvider, getRestaurantStatusProvider, persistRestaurantStatusProvider, authStateProvider);
  }

  /**
   * The arguments must stay in the constructor's order, because get() passes the provider values
   * through in that same order.
   */
  public static GetRestaurantStatus newInstance(GetRestaurant getRestaurant,
      com.renvalio.api.GetRestaurantStatus getRestaurantStatus, PersistRestaurantStatus persistRestaurantStatus,
      AuthStateProvider authStateProvider) {
    return new GetRestaurantStatus(getRestaurant, getRestaurantStatus, persistRestaurantStatus, authStateProvider);
  }

  @Override
  public GetRestaurantStatus get() {
    // Every call asks each provider again and caches nothing here. Whether two results share a
    // dependency depends only on how that provider is scoped.
    return newInstance(restaurantProvider.get(), getRestaurantStatusProvider.get(), persistRestaurantStatusProvider.get(), authStateProvider.get());
  }
}
