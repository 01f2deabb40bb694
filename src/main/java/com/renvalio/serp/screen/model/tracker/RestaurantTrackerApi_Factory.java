/*
 * Builds a RestaurantTrackerApi from a network configuration, a RestaurantTrackerApiService and a
 * Kirk. get() resolves the three providers and hands the values to newInstance, which calls the
 * constructor directly.
 */
package com.renvalio.serp.screen.model.tracker;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantTrackerApi_Factory implements Factory<RestaurantTrackerApi> {
    private final Provider<NetworkConfiguration> networkConfigurationProvider;
    private final Provider<RestaurantTrackerApiService> restaurantTrackerApiServiceProvider;
    private final Provider<Kirk> kirkProvider;

    public RestaurantTrackerApi_Factory(Provider<NetworkConfiguration> networkConfigurationProvider, Provider<RestaurantTrackerApiService> restaurantTrackerApiServiceProvider, Provider<Kirk> kirkProvider) {
        this.networkConfigurationProvider = networkConfigurationProvider;
        this.restaurantTrackerApiServiceProvider = restaurantTrackerApiServiceProvider;
        this.kirkProvider = kirkProvider;
    }

    public static RestaurantTrackerApi_Factory create(Provider<NetworkConfiguration> networkConfigurationProvider, Provider<RestaurantTrackerApiService> restaurantTrackerApiServiceProvider, Provider<Kirk> kirkProvider) {
        return new RestaurantTrackerApi_Factory(networkConfigurationProvider, restaurantTrackerApiServiceProvider, kirkProvider);
    }

    /**
     * The argument order must match the RestaurantTrackerApi constructor: configuration, then
     * service, then Kirk.
     */
    public static RestaurantTrackerApi newInstance(NetworkConfiguration networkConfiguration, RestaurantTrackerApiService restaurantTrackerApiService, Kirk kirk) {
        return new RestaurantTrackerApi(networkConfiguration, restaurantTrackerApiService, kirk);
    }

    @Override
    public RestaurantTrackerApi get() {
        // Providers are asked in field order on every call, and each call constructs a new
        // RestaurantTrackerApi, so keeping a single instance is up to the caller.
        return newInstance(networkConfigurationProvider.get(), restaurantTrackerApiServiceProvider.get(), kirkProvider.get());
    }

}
