/*
 * Carries a location that is not delivered to, together with the list of available service types.
 */
package app.basket.display

import app.menu.model.ServiceType

data class EditBasketDoesNotDeliverToLocation(
    val location: String,
    val serviceTypesAvailable: List<ServiceType>
) : ItemCountBase()
