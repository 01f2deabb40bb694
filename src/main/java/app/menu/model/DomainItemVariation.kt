package app.menu.model

import com.renvalio.menu.network.model.InitialProductInformation

/**
 * This represents items like Regular Fries or Large Fries.
 *
 * @param id The id of the variation.
 * @param name The name of the variation.
 * @param basePrice The price of the variation.
 * @param isDisplayable Whether or not the variation is displayable to the customer.
 * @param modifierGroups The list of modifier groups for the variation.
 * @param dealGroups A list of deal groups for the variation. These represent combos.
 * @param nutritionalInfo The nutritional information for this variation.
 * @param numberOfServings The number of servings of the variation.
 * @param initialProductInformation the initial information of the product before any edits,or null
 * if there haven't been any edits.
 */
data class DomainItemVariation(
    val id: String,
    val name: String,
    val basePrice: Double,
    val isDisplayable: Boolean,
    val modifierGroups: List<DomainItemModifierGroup>,
    val dealGroups: List<DomainItemDealGroup>,
    val nutritionalInfo: NutritionalInfo,
    val numberOfServings: DeliveryBrand,
    val initialProductInformation: InitialProductInformation?,
)
