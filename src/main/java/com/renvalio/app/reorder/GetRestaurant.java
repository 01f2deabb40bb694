package com.renvalio.app.reorder;

/**
 * The legacy restaurant lookup of the reorder screen. The reorder component hands it on to
 * GetRestaurantStatus; the restaurant itself comes with its status from the API.
 */
public class GetRestaurant {
}
