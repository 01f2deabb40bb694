/*
 * NavigationEvent bundling menu type, service type, phone number and allergen URL; two instances
 * are equal only when all four match.
 */
package app.event

import app.basket.display.MenuType
import app.menu.model.ServiceType

public data class GoToAllergenReminderScreenEvent(
    public val type: MenuType,
    public val serviceType: ServiceType,
    public val restaurantPhoneNumber: String,
    public val allergenUrl: String,
) : NavigationEvent()
