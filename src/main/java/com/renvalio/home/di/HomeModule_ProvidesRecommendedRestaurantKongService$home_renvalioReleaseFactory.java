/*
 * Produces the HomeContentervice by handing a Retrofit instance and a NetworkConfiguration to the
 * HomeModule singleton's providesRecommendedRestaurantKongService$home_renvalioRelease and
 * checking the result for null. Nothing is resolved at construction. Each get call pulls both
 * providers anew and calls the module once.
 */
package com.renvalio.home.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.home.api.HomeContentervice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvidesRecommendedRestaurantKongService$home_renvalioReleaseFactory implements Factory<HomeContentervice> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public HomeModule_ProvidesRecommendedRestaurantKongService$home_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public HomeContentervice get() {
    // Retrofit is resolved before the configuration. Repeated get calls can return distinct
    // service objects, since this factory caches nothing.
    return providesRecommendedRestaurantKongService$home_renvalioRelease(retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static HomeModule_ProvidesRecommendedRestaurantKongService$home_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    // A new factory is created per create call, each tied to the two providers passed in.
    return new HomeModule_ProvidesRecommendedRestaurantKongService$home_renvalioReleaseFactory(retrofitProvider, networkConfigurationProvider);
  }

  public static HomeContentervice providesRecommendedRestaurantKongService$home_renvalioRelease(
      Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(HomeModule.INSTANCE.providesRecommendedRestaurantKongService$home_renvalioRelease(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
