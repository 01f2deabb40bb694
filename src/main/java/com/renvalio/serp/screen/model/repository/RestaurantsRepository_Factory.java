/*
 * Constructs a RestaurantsRepository around a RestaurantSearchApi. get() asks the provider for the
 * API and builds a new repository on each call, and newInstance does the same for a caller that
 * already holds the API.
 */
package com.renvalio.serp.screen.model.repository;

import com.renvalio.serp.screen.model.network.api.RestaurantSearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantsRepository_Factory implements Factory<RestaurantsRepository> {
    private final Provider<RestaurantSearchApi> restaurantSearchApiProvider;

    public RestaurantsRepository_Factory(Provider<RestaurantSearchApi> restaurantSearchApiProvider) {
        this.restaurantSearchApiProvider = restaurantSearchApiProvider;
    }

    public static RestaurantsRepository_Factory create(Provider<RestaurantSearchApi> restaurantSearchApiProvider) {
        return new RestaurantsRepository_Factory(restaurantSearchApiProvider);
    }

    public static RestaurantsRepository newInstance(RestaurantSearchApi restaurantSearchApi) {
        return new RestaurantsRepository(restaurantSearchApi);
    }

    @Override
    public RestaurantsRepository get() {
        // The API is resolved here rather than in the constructor, so the factory can exist before
        // any API object has been requested.
        return newInstance(restaurantSearchApiProvider.get());
    }

}
