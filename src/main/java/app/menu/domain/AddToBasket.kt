/*
 * Holds the inputs for adding items to a basket, including the restaurant, menu group, service
 * type, location and basket changes.
 */
package app.menu.domain

import app.menu.model.BasketItem
import app.menu.model.ServiceType

data class AddToBasket(
    val restaurantSeoName: String,
    val menuGroupId: String,
    val serviceType: ServiceType,
    val postcode: String,
    val latitude: Double?,
    val longitude: Double?,
    val basketChanges: List<BasketItem>,
    val groupSummaryId: String?
)
