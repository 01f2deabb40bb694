package com.renvalio.menu.model.mapper

import com.renvalio.menu.model.DisplayItemSelectorButton
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.model.isSelectedOrHidden
import javax.inject.Inject

/**
 * Builds the item selector's button from the item as it stands: the price of what is chosen times
 * the quantity, and whether it can be ordered.
 */
class DisplayItemSelectorButtonMapper @Inject constructor(
    private val qualifiedResolver: DisplayItemQualifiedResolver
) {

    fun map(item: DisplayItemSelectorItem, isEdited: Boolean) = DisplayItemSelectorButton(
        totalPrice = calculateUnitPrice(item) * item.quantity,
        isQualified = qualifiedResolver.isQualified(item),
        isInEditMode = item.basketProductIds.isNotEmpty(),
        isEdited = isEdited,
        isComplex = item.isComplex
    )

    /**
     * Before a variation is chosen the item's own price stands; after, the variation's price plus
     * its chosen modifiers and the extra prices of the chosen deal variations with their modifiers.
     */
    private fun calculateUnitPrice(item: DisplayItemSelectorItem): Double {
        val variation = item.variations.firstOrNull { isSelectedOrHidden(it) } ?: return item.price
        return variation.basePrice +
            calculateModifiersPrice(variation.modifierGroups) +
            calculateDealsPrice(variation)
    }

    private fun calculateDealsPrice(variation: DisplayItemSelectorVariation) =
        variation.dealGroups.sumOf { group ->
            group.variations.filter { it.quantity > 0 }.sumOf { dealVariation ->
                dealVariation.quantity * dealVariation.additionPrice +
                    calculateModifiersPrice(dealVariation.modifierGroups)
            }
        }

    private fun calculateModifiersPrice(groups: List<DisplayItemSelectorModifierGroup>) =
        groups.sumOf { group ->
            group.modifiers.sumOf { it.quantity * it.additionalPrice }
        }
}
