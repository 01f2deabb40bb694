/*
 * Assembles a RestaurantTrackerApi from a NetworkConfiguration, a RestaurantTrackerApiService and
 * a Kirk instance by handing all three to the SerpEventLoggerModule singleton. The providers are
 * stored unchanged by the constructor and are read only when get runs, in the order configuration,
 * service, then Kirk. The service argument is itself the product of another provider, so this
 * factory sits one step after the service factory in the tracking chain. The static
 * providesRestaurantTrackerApi accepts concrete arguments for callers that already hold them. A
 * null from the module is rejected with an exception.
 */
package com.renvalio.serp.screen.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.kirk.Kirk;
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApi;
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerpEventLoggerModule_ProvidesRestaurantTrackerApiFactory
    implements Factory<RestaurantTrackerApi> {
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<RestaurantTrackerApiService> restaurantTrackerApiServiceProvider;

  private final Provider<Kirk> kirkProvider;

  public SerpEventLoggerModule_ProvidesRestaurantTrackerApiFactory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RestaurantTrackerApiService> restaurantTrackerApiServiceProvider,
      Provider<Kirk> kirkProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.restaurantTrackerApiServiceProvider = restaurantTrackerApiServiceProvider;
    this.kirkProvider = kirkProvider;
  }

  @Override
  public RestaurantTrackerApi get() {
    // All three providers are queried on every call, so any of them failing stops construction
    // before the module is reached.
    return providesRestaurantTrackerApi(
        networkConfigurationProvider.get(),
        restaurantTrackerApiServiceProvider.get(),
        kirkProvider.get());
  }

  public static SerpEventLoggerModule_ProvidesRestaurantTrackerApiFactory create(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RestaurantTrackerApiService> restaurantTrackerApiServiceProvider,
      Provider<Kirk> kirkProvider) {
    return new SerpEventLoggerModule_ProvidesRestaurantTrackerApiFactory(
        networkConfigurationProvider,
        restaurantTrackerApiServiceProvider,
        kirkProvider);
  }

  public static RestaurantTrackerApi providesRestaurantTrackerApi(
      NetworkConfiguration networkConfiguration,
      RestaurantTrackerApiService restaurantTrackerApiService,
      Kirk kirk) {
    // The module's result passes through unchanged when non-null; a null causes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        SerpEventLoggerModule.INSTANCE.providesRestaurantTrackerApi(
            networkConfiguration, restaurantTrackerApiService, kirk),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
