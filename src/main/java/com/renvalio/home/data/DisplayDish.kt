package com.renvalio.home.data

/**
 * A dish with the restaurant that serves it; productId is the menu item it opens.
 */
data class DisplayDish(
    val name: String,
    val imageUrl: String,
    val price: Double,
    val restaurant: DisplayRestaurant,
    val productId: String,
    val parentItemId: String?
)
