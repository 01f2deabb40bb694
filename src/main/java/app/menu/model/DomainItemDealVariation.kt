/*
 * One deal choice with an addition price and minChoices and maxChoices bounds, where only
 * initialProductInformation may be null.
 */
package app.menu.model

import com.renvalio.menu.network.model.InitialProductInformation

data class DomainItemDealVariation(
    val id: String,
    val name: String,
    val description: String,
    val additionPrice: Double,
    val minChoices: Int,
    val maxChoices: Int,
    val nutritionalInfo: NutritionalInfo,
    val numberOfServings: DeliveryBrand,
    val initialProductInformation: InitialProductInformation?,
)
