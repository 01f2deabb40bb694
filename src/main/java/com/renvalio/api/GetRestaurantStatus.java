package com.renvalio.api;

import com.renvalio.api.data.restaurant.Restaurant;

import rx.Observable;

/**
 * A restaurant's status as an rx Observable: whether it is open now and whether it is temporarily
 * offline. Nothing is sent until the Observable is subscribed.
 */
public interface GetRestaurantStatus {

    Observable<Restaurant> getRestaurantStatus(long restaurantId);
}
