/*
 * Passes each status request to the Retrofit 1 RestaurantStatusService, adding the authorization
 * header value fixed at construction. The Observable is returned untouched. Scheduling and error
 * handling are left to whoever subscribes.
 */
package com.renvalio.api.clients;

import com.renvalio.api.GetRestaurantStatus;
import com.renvalio.api.clients.api.RestaurantStatusService;
import com.renvalio.api.data.restaurant.Restaurant;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import rx.Observable;

/**
 * GetRestaurantStatus on the Retrofit 1 service. Every call sends the API authorization header.
 */
public class GetRestaurantStatusClient implements GetRestaurantStatus {

    /**
     * Its Observable result is handed back to the caller unchanged.
     */
    private final RestaurantStatusService restaurantStatusService;
    private final String authorizationHeader;
    private final RetrofitObservableStorage retrofitObservableStorage;

    public GetRestaurantStatusClient(RestaurantStatusService restaurantStatusService, String authorizationHeader,
                                     RetrofitObservableStorage retrofitObservableStorage) {
        this.restaurantStatusService = restaurantStatusService;
        this.authorizationHeader = authorizationHeader;
        this.retrofitObservableStorage = retrofitObservableStorage;
    }

    @Override
    public Observable<Restaurant> getRestaurantStatus(long restaurantId) {
        return restaurantStatusService.getRestaurantStatus(authorizationHeader, restaurantId);
    }
}
