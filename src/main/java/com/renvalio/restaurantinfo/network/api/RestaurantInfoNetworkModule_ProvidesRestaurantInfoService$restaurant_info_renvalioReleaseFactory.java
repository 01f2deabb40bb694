/*
 * Supplies RestaurantInfoService: get() takes a Retrofit from the provider and passes it to the
 * static provider method. That method calls RestaurantInfoNetworkModule.INSTANCE, where
 * retrofit.create builds the service.
 */
package com.renvalio.restaurantinfo.network.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a new service from the shared Retrofit on every get().
 */
public final class RestaurantInfoNetworkModule_ProvidesRestaurantInfoService$restaurant_info_renvalioReleaseFactory implements Factory<RestaurantInfoService> {
  /**
   * Held as a provider, so the Retrofit is only resolved when the service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestaurantInfoNetworkModule_ProvidesRestaurantInfoService$restaurant_info_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantInfoService get() {
    return providesRestaurantInfoService$restaurant_info_renvalioRelease(retrofitProvider.get());
  }

  public static RestaurantInfoNetworkModule_ProvidesRestaurantInfoService$restaurant_info_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RestaurantInfoNetworkModule_ProvidesRestaurantInfoService$restaurant_info_renvalioReleaseFactory(retrofitProvider);
  }

  public static RestaurantInfoService providesRestaurantInfoService$restaurant_info_renvalioRelease(
      Retrofit retrofit) {
    // A null from the module ends in a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(RestaurantInfoNetworkModule.INSTANCE.providesRestaurantInfoService$restaurant_info_renvalioRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
