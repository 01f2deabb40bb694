package com.renvalio.app.data.orders.interactor;

import com.renvalio.api.data.restaurant.Restaurant;
import com.renvalio.app.data.restaurant.status.PersistRestaurantStatus;
import com.renvalio.app.reorder.GetRestaurant;
import com.renvalio.network.AuthStateProvider;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fetches a restaurant's current status for the reorder screen: whether it is open now and whether
 * it is temporarily offline. The com.renvalio.api type of the same name is the API client it asks.
 */
public class GetRestaurantStatus {

    private final GetRestaurant getRestaurant;
    private final com.renvalio.api.GetRestaurantStatus getRestaurantStatus;
    private final PersistRestaurantStatus persistRestaurantStatus;
    private final AuthStateProvider authStateProvider;

    @Inject
    public GetRestaurantStatus(GetRestaurant getRestaurant,
                               com.renvalio.api.GetRestaurantStatus getRestaurantStatus,
                               PersistRestaurantStatus persistRestaurantStatus,
                               AuthStateProvider authStateProvider) {
        this.getRestaurant = getRestaurant;
        this.getRestaurantStatus = getRestaurantStatus;
        this.persistRestaurantStatus = persistRestaurantStatus;
        this.authStateProvider = authStateProvider;
    }

    /**
     * Emits the restaurant once with its status flags set, or an error when the status can't be
     * fetched.
     */
    public Observable<Restaurant> getRestaurant(long restaurantId) {
        return getRestaurantStatus.getRestaurantStatus(restaurantId);
    }
}
