/*
 * Supplies HygieneService: get() passes the current NetworkConfiguration and OkHttpClient to the
 * static provider method. That method delegates to RestaurantInfoNetworkModule.INSTANCE and
 * rejects a null result. create() builds the factory from the two providers, and the static method
 * can also be called directly with plain instances.
 */
package com.renvalio.restaurantinfo.network.api;

import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Both providers are read on every get(); the component wraps this factory in a DoubleCheck, so
 * that happens once.
 */
public final class RestaurantInfoNetworkModule_ProvidesHygieneService$restaurant_info_renvalioReleaseFactory implements Factory<HygieneService> {
  /**
   * Held as a provider, so the configuration is not resolved until get() is called.
   */
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Parameter order must match create()'s, which forwards its arguments positionally.
   */
  public RestaurantInfoNetworkModule_ProvidesHygieneService$restaurant_info_renvalioReleaseFactory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HygieneService get() {
    return providesHygieneService$restaurant_info_renvalioRelease(networkConfigurationProvider.get(), okHttpClientProvider.get());
  }

  public static RestaurantInfoNetworkModule_ProvidesHygieneService$restaurant_info_renvalioReleaseFactory create(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestaurantInfoNetworkModule_ProvidesHygieneService$restaurant_info_renvalioReleaseFactory(networkConfigurationProvider, okHttpClientProvider);
  }

  /**
   * Calls through INSTANCE because the module is a Kotlin object whose method carries the
   * $restaurant_info_renvalioRelease JvmName.
   */
  public static HygieneService providesHygieneService$restaurant_info_renvalioRelease(
      NetworkConfiguration networkConfiguration, OkHttpClient okHttpClient) {
    // A null from the module ends in a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(RestaurantInfoNetworkModule.INSTANCE.providesHygieneService$restaurant_info_renvalioRelease(networkConfiguration, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
