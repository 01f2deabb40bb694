/*
 * Result for an edit with an empty location, carrying the list of available service types.
 */
package app.basket.display

import app.menu.model.ServiceType

data class EditBasketEmptyLocation(val serviceTypesAvailable: List<ServiceType>) : ItemCountBase()
