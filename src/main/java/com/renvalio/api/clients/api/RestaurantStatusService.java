package com.renvalio.api.clients.api;

import com.renvalio.api.data.restaurant.Restaurant;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

import rx.Observable;

/**
 * Retrofit 1 contract for a restaurant's status. The answer carries only the IsOpenNow and
 * IsTemporarilyOffline flags of the restaurant.
 */
public interface RestaurantStatusService {

    String RESTAURANT_STATUS_ENDPOINT = "/restaurants/{restaurantId}/status";

    @GET(RESTAURANT_STATUS_ENDPOINT)
    Observable<Restaurant> getRestaurantStatus(@Header("Authorization") String authorization,
                                               @Path("restaurantId") long restaurantId);
}
