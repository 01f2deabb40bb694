package com.renvalio.api.clients.api;

/**
 * Retrofit 2 contract of the legacy restaurant details endpoints; no call is made through it yet.
 */
public interface RxRestaurantDetailsService {
}
