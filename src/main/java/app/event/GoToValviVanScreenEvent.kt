package app.event

import app.menu.model.ServiceType

/**
 * This event will trigger taking the user to the Group Ordering screen
 */
internal data class GoToValviVanScreenEvent(
    val groupOrderId: String?,
    val restaurantSeoName: String,
    val menuGroupId: String,
    val serviceType: ServiceType,
    val postcode: String,
    val latitude: Double,
    val longitude: Double,
) : NavigationEvent()
