/*
 * Wraps a restaurant name and an optional logo URL unchanged into a RestaurantUiModel.
 */
package app.basket.ui

import cyneza.ui.RestaurantUiModel

class RestaurantUiModelFactory {

    fun createRestaurantUiModel(restaurantName: String, logoUrl: String?): RestaurantUiModel = RestaurantUiModel(
        name = restaurantName,
        logoUrl = logoUrl
    )
}
