/*
 * Immutable basket snapshot for display; because it is a data class, the private invalidItems and
 * energyUnits still count in equals, hashCode and copy.
 */
package app.basket.display

import app.menu.model.ServiceType
import nutrition.EnergyUnits

data class DisplayBasket(
    val basketId: String,
    val serviceType: ServiceType,
    val isServiceTypeSwitchable: Boolean,
    val isRestaurantOffline: Boolean = false,
    val basketItems: List<DisplayBasketItem>,
    val serviceInfo: DisplayServiceInfo,
    val crossSell: DisplayCrossSell?,
    val brandedCrossSell: BrandedCrossSell?,
    private val invalidItems: List<String>,
    val summary: BasketSummary,
    val hasAlcohol: Boolean,
    private val energyUnits: EnergyUnits
)
