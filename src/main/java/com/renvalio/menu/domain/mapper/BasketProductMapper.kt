package com.renvalio.menu.domain.mapper

import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorModifier
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup

import javax.inject.Inject

class BasketProductMapper @Inject constructor() {

    /**
     * Resolve the basket product ID.
     *
     * When the item carries one or more [com.renvalio.menu.model.DisplayItemSelectorItem.basketProductIds]
     * and its variation has not been changed, the first of those IDs is kept.
     *
     * If there are none, or if the variation has been changed
     * (i.e., [com.renvalio.menu.model.DisplayItemSelectorItem.variationHasChanged] is true),
     * the selected variation ID is used.
     */
    private fun resolveBasketProductId(
        item: DisplayItemSelectorItem,
        variationId: String
    ): String {

        // For IDs ["p1"] and a changed variation, the variation ID is returned instead of "p1".
        val shouldOverrideBasketProductId = item.basketProductIds.isNotEmpty() && !item.variationHasChanged
        return if (shouldOverrideBasketProductId) item.basketProductIds[0] else variationId
    }

    /**
     * Groups with quantity zero or below are dropped before their modifiers are looked at; inside
     * kept groups, modifiers with quantity zero or below are dropped too.
     */
    private fun mapDisplayModifierGroups(modifierGroups: List<DisplayItemSelectorModifierGroup>)
    : List<BasketModifierGroup> {
        return modifierGroups
            .filter { it.quantity > 0 }
            .map { group ->
                BasketModifierGroup(
                    id = group.id,
                    modifiers = mapDisplayModifiers(group.modifiers)
                )
            }
    }

    private fun mapDisplayModifiers(modifiers: List<DisplayItemSelectorModifier>): List<BasketModifier> {
        return modifiers
            .filter { it.quantity > 0 }
            .map { modifier -> BasketModifier(modifier.id, modifier.quantity) }
    }

    /**
     * At least one variation must be selected or not displayable, otherwise first() throws
     * NoSuchElementException. Only the first match is returned, and its quantity comes from the
     * item, not the variation.
     */
    fun map(item: DisplayItemSelectorItem): BasketProduct {

        // Selected variations, or those that are not displayable
        val selectedVariation = item.variations.filter { it.isSelected || !it.isDisplayable }


        return selectedVariation
            .map { variation ->

                BasketProduct(
                    id = resolveBasketProductId(item, variation.id),
                    quantity = item.quantity,
                    modifierGroups = mapDisplayModifierGroups(variation.modifierGroups)

                )
            }.first()
    }


}
