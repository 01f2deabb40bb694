/*
 * Holds the same four values as the reminder event but with the phone number first, so positional
 * constructor calls differ.
 */
package app.event

import app.basket.display.MenuType
import app.menu.model.ServiceType

public data class GoToAllergenScreenEvent(
    public val phoneNumber: String,
    public val allergenUrl: String,
    public val type: MenuType,
    public val serviceType: ServiceType,
) : NavigationEvent()
