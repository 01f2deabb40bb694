/*
 * Bundles the items to display with their energy units and a ServiceType2 value.
 */
package app.basket.display

import app.menu.model.ServiceType2
import com.renvalio.menu.model.DisplayItem
import app.menu.energy.EnergyUnits

data class DisplayItems(
    val isTemporaryOffline: ServiceType2,
    val energyUnits: EnergyUnits,
    val items: List<DisplayItem>,
)
