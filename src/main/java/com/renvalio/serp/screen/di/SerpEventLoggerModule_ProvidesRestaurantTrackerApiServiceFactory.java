/*
 * Creates the RestaurantTrackerApiService from a Retrofit instance and a NetworkConfiguration via
 * the SerpEventLoggerModule singleton. Both providers are kept from construction and resolved only
 * when get is invoked, Retrofit first; their values go straight to the module. Any null service
 * produced by the module is turned into an exception. The static
 * providesRestaurantTrackerApiService lets callers that already hold a Retrofit and configuration
 * obtain the service without a factory object.
 */
package com.renvalio.serp.screen.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SerpEventLoggerModule_ProvidesRestaurantTrackerApiServiceFactory
    implements Factory<RestaurantTrackerApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public SerpEventLoggerModule_ProvidesRestaurantTrackerApiServiceFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public RestaurantTrackerApiService get() {
    // Retrofit is resolved before the network configuration, so a failure in the Retrofit provider
    // means the configuration provider is never called.
    return providesRestaurantTrackerApiService(
        retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static SerpEventLoggerModule_ProvidesRestaurantTrackerApiServiceFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new SerpEventLoggerModule_ProvidesRestaurantTrackerApiServiceFactory(
        retrofitProvider, networkConfigurationProvider);
  }

  public static RestaurantTrackerApiService providesRestaurantTrackerApiService(
      Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    // checkNotNull hands back the module's service unchanged, or throws with this message if the
    // module returned null.
    return Preconditions.checkNotNull(
        SerpEventLoggerModule.INSTANCE.providesRestaurantTrackerApiService(
            retrofit, networkConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
