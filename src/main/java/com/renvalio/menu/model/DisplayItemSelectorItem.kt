package com.renvalio.menu.model

import com.renvalio.menu.network.model.ImageSource
import com.renvalio.menu.ui.widget.Labels

/**
 * The item open in the item selector, with what the basket already holds of it. productIdInBasket
 * and basketProductIds are set when a basket line is being edited. The selector's handlers return
 * copies of it, and its hash tells the selector whether anything was changed since it opened.
 */
data class DisplayItemSelectorItem(
    val id: String,
    val basketProductIds: List<String>,
    val productIdInBasket: String?,
    val type: String,
    val isDeal: Boolean,
    val name: String,
    val description: String?,
    val price: Double,
    val quantity: Int,
    val labels: List<Labels.Type>,
    val displayQuantityDropdown: Boolean,
    val variations: List<DisplayItemSelectorVariation>,
    val isSelectingVariation: Boolean,
    val hasCloudinaryImages: Boolean,
    val hasVariablePrice: Boolean,
    val isComplex: Boolean,
    val restaurantId: String,
    val images: List<ImageSource>,
    val shouldChangeDisplayPrice: Boolean = false,
    val isMenuItemMissingMandatorySelections: Boolean = false
) {

    /**
     * True when a basket line is edited and another variation than the one it holds is now
     * selected: the changes then go to the basket under the variation id, not the line's id.
     */
    val variationHasChanged: Boolean
        get() = productIdInBasket != null &&
            variations.any { it.isSelected } &&
            variations.none { it.isSelected && it.id == productIdInBasket }

    /**
     * The variation rows show their error once the mandatory selections were asked for and no
     * variation is chosen yet.
     */
    val hasVariationError: Boolean
        get() = isMenuItemMissingMandatorySelections &&
            variations.any { it.isDisplayable } &&
            variations.none { it.isSelected }
}

/**
 * Only a selected variation, or one the customer cannot pick because it is not displayed, counts
 * towards what goes into the basket.
 */
fun isSelectedOrHidden(variation: DisplayItemSelectorVariation) =
    variation.isSelected || !variation.isDisplayable

val DisplayItemSelectorVariation.isSelectedOrHidden: Boolean
    @JvmName("isVariationSelectedOrHidden")
    get() = isSelectedOrHidden(this)

/**
 * A modifier group is qualified once it holds at least its minimum number of choices.
 */
fun isQualified(group: DisplayItemSelectorModifierGroup) =
    group.quantity >= group.minChoices

/**
 * A deal group is qualified once the quantities of its chosen variations add up to its number of
 * choices.
 */
fun isVariationQualified(group: DisplayItemSelectorDealGroup) =
    group.variations.sumOf { it.quantity } == group.numberOfChoices

/**
 * The item can go into the basket when a selected (or hidden) variation has every modifier group
 * qualified, every deal group qualified, and the modifier groups of the chosen deal variations
 * qualified too.
 */
fun isAnyVariationQualified(item: DisplayItemSelectorItem) =
    item.variations.filter { isSelectedOrHidden(it) }.any { variation ->
        variation.modifierGroups.all { isQualified(it) } &&
            variation.dealGroups.all { group ->
                isVariationQualified(group) &&
                    group.variations.filter { it.quantity > 0 }
                        .all { dealVariation -> dealVariation.modifierGroups.all { isQualified(it) } }
            }
    }
