package com.renvalio.api;

/**
 * The legacy rx restaurant details client. The restaurant details module hands it on; the
 * restaurant screens now load their details through their own API modules.
 */
public interface RxGetRestaurantDetails {
}
