/*
 * Immutable menu item with price, labels, variations, images and nutrition data; description and
 * initialProductInformation are its only nullable fields.
 */
package app.menu.model

import app.menu.product.EnergyUnits
import com.renvalio.menu.network.model.ImageSource
import com.renvalio.menu.network.model.InitialProductInformation

/**
 * Energy content and number of servings are stored as strings, each paired with a hasVariable
 * flag, with energyUnits alongside.
 */
data class DomainItem(
    val id: String,
    val type: String,
    val name: String,
    val description: String?,
    val price: Double,
    val labels: List<String>,
    val isComplex: Boolean,
    val variations: List<ItemVariation>,
    val images: List<ImageSource>,
    val energyContent: String,
    val numberOfServings: String,
    val hasVariablePrice: Boolean,
    val hasVariableEnergyContent: Boolean,
    val hasVariableServings: Boolean,
    val energyUnits: EnergyUnits,
    val initialProductInformation: InitialProductInformation?,
)
