package com.renvalio.home.data

/**
 * The fetched home feed: every restaurant once, and the rows the feed has. A row the area lacks is
 * null, or an empty list for the recommended restaurants.
 */
data class DisplayHomeContent(
    val restaurants: List<DisplayRestaurant>,
    val favouriteRestaurantsRow: DisplayRestaurantsRow?,
    val dishesRow: DisplayDishesRow?,
    val cuisinesRow: DisplayCuisinesRow?,
    val componentRestaurantRows: List<DisplayRestaurantsRow>
)
