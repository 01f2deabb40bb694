/*
 * Converts item-selector state and selected favourites into BasketChanges, each either a Deal or a
 * Product wrapping the matching basket model. Item-selector data goes through the display helpers
 * and favourites through the reorder helpers, passing from deal groups to variations to modifier
 * groups to modifiers. Both paths choose Deal when deal groups exist and Product otherwise. Both
 * also put the same id and quantity on the outer change and on the inner basket model.
 */
package com.renvalio.menu.domain.mapper

import com.renvalio.menu.domain.model.BasketChanges
import app.menu.model.BasketDeal
import app.menu.model.BasketDealGroup
import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import com.renvalio.menu.model.DisplayFavouriteItem
import com.renvalio.menu.model.DisplayItemSelectorDealGroup
import com.renvalio.menu.model.DisplayItemSelectorDealVariation
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorModifier
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.isSelectedOrHidden
import com.renvalio.menu.network.model.ReorderDealGroup
import com.renvalio.menu.network.model.ReorderDealVariation
import com.renvalio.menu.network.model.ReorderModifier
import com.renvalio.menu.network.model.ReorderModifierGroup

import javax.inject.Inject

class BasketChangesMapper @Inject constructor() {


    /**
     * Keeps only deal groups with a positive quantity; a group with quantity 0 is dropped along
     * with all its variations.
     */
    private fun mapDisplayDealGroups(dealGroups: List<DisplayItemSelectorDealGroup>): List<BasketDealGroup> {
        return dealGroups
            .filter { it.quantity > 0 }
            .map { displayGroup ->
                BasketDealGroup(
                    id = displayGroup.id,
                    products = mapDisplayDealVariations(displayGroup.variations)
                )
            }
    }


    /**
     * Unlike the display path, reorder deal groups are kept whatever their quantity and only their
     * variations are filtered, so a group whose variations all have quantity 0 gets an empty
     * products list.
     */
    private fun mapReorderDealGroups(dealGroups: List<ReorderDealGroup>): List<BasketDealGroup> {
        return dealGroups
            .map { reorderGroup ->
                BasketDealGroup(
                    id = reorderGroup.id,
                    products = mapReorderDealVariations(reorderGroup.variations)
                )
            }
    }

    private fun mapReorderModifierGroups(modifierGroups: List<ReorderModifierGroup>)
    : List<BasketModifierGroup> {
        // Every modifier group is kept, even when all its modifiers are filtered out, which leaves
        // that group with an empty modifiers list.
        return modifierGroups.map { group ->
            BasketModifierGroup(
                id = group.id,
                modifiers = mapReorderModifiers(group.modifiers)
            )
        }
    }

    /**
     * Only modifiers with a positive quantity survive; quantities [2, 0, 1] give two
     * BasketModifiers with quantities 2 and 1.
     */
    private fun mapReorderModifiers(modifiers: List<ReorderModifier>): List<BasketModifier> =
        modifiers.filter { it.quantity > 0 }
            .map { modifier -> BasketModifier(modifier.id, modifier.quantity) }

    // For Reorder
    private fun mapReorderDealVariations(variations: List<ReorderDealVariation>)
    : List<BasketProduct> {
        return variations
            .filter { it.quantity > 0 }
            .map { variation ->
                BasketProduct(
                    id = variation.id,
                    quantity = variation.quantity,
                    modifierGroups = mapReorderModifierGroups(variation.modifierGroups)
                )
            }
    }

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

        // Example: basketProductIds [b1, b2] with an unchanged variation returns b1, while an
        // empty list or variationHasChanged true returns variationId; index 0 is read only when
        // the list is non-empty.
        val shouldOverrideBasketProductId = item.basketProductIds.isNotEmpty() && !item.variationHasChanged
        return if (shouldOverrideBasketProductId) item.basketProductIds[0] else variationId
    }

    private fun mapDisplayModifierGroups(modifierGroups: List<DisplayItemSelectorModifierGroup>)
    : List<BasketModifierGroup> {
        // A group with quantity 0 or below is dropped before its modifiers are looked at, whatever
        // quantities those modifiers hold.
        return modifierGroups
            .filter { it.quantity > 0 }
            .map { group ->
                BasketModifierGroup(
                    id = group.id,
                    modifiers = mapDisplayModifiers(group.modifiers)
                )
            }
    }

    private fun mapDisplayModifiers(modifiers: List<DisplayItemSelectorModifier>): List<BasketModifier> =
        modifiers.filter { it.quantity > 0 }
            .map { modifier -> BasketModifier(modifier.id, modifier.quantity) }

    private fun mapDisplayDealVariations(variations: List<DisplayItemSelectorDealVariation>)
    : List<BasketProduct> {
        // Each product takes the variation's own quantity, not the parent item's, plus its
        // filtered modifier groups.
        return variations
            .filter { it.quantity > 0 }
            .map { variation ->
                BasketProduct(
                    id = variation.id,
                    quantity = variation.quantity,
                    modifierGroups = mapDisplayModifierGroups(variation.modifierGroups)
                )
            }
    }

    /**
     * Maps every selected or hidden variation and returns the first; if none qualifies, first()
     * throws NoSuchElementException, so at least one is required. With mapIdRequired false the raw
     * variation id is used instead of the resolved basket product id.
     */
    fun map(item: DisplayItemSelectorItem, mapIdRequired: Boolean = true): BasketChanges {

        return item.variations
            .filter { it.isSelectedOrHidden }
            .map { variation ->

                val id = if (mapIdRequired) resolveBasketProductId(item, variation.id) else variation.id

                // Any deal group makes this a Deal built from the deal groups, ignoring modifier
                // groups; otherwise it is a Product built from the modifier groups. Either way an
                // item quantity of 3 appears on both the change and the inner basket model.
                if (variation.dealGroups.isNotEmpty()) {
                    BasketChanges.Deal(
                        id = id,
                        name = item.name,
                        quantity = item.quantity,
                        isComplex = item.isComplex,
                        basketDeal = BasketDeal(
                            id = id,
                            quantity = item.quantity,
                            dealGroups = mapDisplayDealGroups(variation.dealGroups)
                        )
                    )
                } else {
                    BasketChanges.Product(
                        id = id,
                        name = item.name,
                        quantity = item.quantity,
                        isComplex = item.isComplex,
                        basketProduct = BasketProduct(
                            id = id,
                            quantity = item.quantity,
                            modifierGroups = mapDisplayModifierGroups(variation.modifierGroups)
                        )
                    )
                }
            }
            .first()
    }

    fun map(favourites: List<DisplayFavouriteItem>): List<BasketChanges> {
        // Returns one change per selected favourite in input order, or an empty list if none are
        // selected; ids come straight from the favourite with no basket product id resolution, and
        // nested data goes through the reorder helpers.
        return favourites
            .filter { it.isSelected }
            .map { item ->
                // If we have a deal
                if (item.dealGroups.isNotEmpty()) {
                    BasketChanges.Deal(
                        id = item.id,
                        name = item.name,
                        quantity = item.quantity,
                        isComplex = item.isComplex,
                        basketDeal = BasketDeal(
                            id = item.id,
                            quantity = item.quantity,
                            dealGroups = mapReorderDealGroups(item.dealGroups)
                        )
                    )
                } else { // If we do not have a deal
                    BasketChanges.Product(
                        id = item.id,
                        name = item.name,
                        quantity = item.quantity,
                        isComplex = item.isComplex,
                        basketProduct = BasketProduct(
                            id = item.id,
                            quantity = item.quantity,
                            modifierGroups = mapReorderModifierGroups(item.modifierGroups)
                        )
                    )
                }
            }
    }
}
