package app.menu.model

import com.renvalio.menu.network.model.InitialProductInformation

/**
 * This represents options like Sweet Chili Mayo or Caramel.
 *
 * @param id The id of the modifier.
 * @param name The name of the modifier.
 * @param minChoices The minimum number of choices of this modifier.
 * @param maxChoices The max number of choices of this modifier.
 * @param additionalPrice The additional cost of this modifier.
 * @param nutritionalInfo The nutritional information for this modifier.
 * @param numberOfServings The number of servings of the modifier.
 * @param initialProductInformation the initial information of the product before any edits, or null
 * if there haven't been any edits.
 */
data class DomainItemModifier(
    val id: String,
    val name: String,
    val minChoices: Int,
    val maxChoices: Int,
    val additionalPrice: Double,
    val nutritionalInfo: NutritionalInfo,
    val numberOfServings: DeliveryBrand,
    val initialProductInformation: InitialProductInformation?,
)
