/*
 * Converts several menu display models into BasketItem values, choosing a DealItem when deal
 * groups are present and a ProductItem otherwise. Favourites, display items, selector items, dish
 * items and product items each have their own entry point. Private helpers rebuild the nested
 * groups, variations and modifiers as BasketDealGroup, BasketProduct and BasketModifier trees. The
 * selector helpers and the domain-model helpers filter by quantity at different levels, and
 * display items pass their groups through untouched. A product item without variations is logged
 * and yields null.
 */
package app.menu.mapper

import app.menu.model.BasketDeal
import app.menu.model.BasketDealGroup
import app.menu.model.BasketItem
import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.DisplayItemSelectorDealGroup
import com.renvalio.menu.model.DisplayItemSelectorDealVariation
import com.renvalio.menu.model.DisplayItemSelectorModifier
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.ProductItem
import app.basket.display.DisplayFavouriteItem
import displayitem.DisplayItem
import displayitem.DisplayItemSelector
import displayitem.isAvailable
import menu.display.DisplayItemSelectorPriceMapper
import menudomain.DealGroupModel
import menudomain.DealVariationModel
import menudomain.ModifierGroupModel
import menudomain.ModifierModel
import menulogging.MenuLogger
import rounding.roundToDecimals

class MenuItemMapper(
    private val displayItemSelectorPriceMapper: DisplayItemSelectorPriceMapper,
    private val menuLogger: MenuLogger
) {

    /**
     * Only selected favourites are kept, and the favourite's id serves as the item id, the raw
     * menu item id and the product or deal id alike.
     */
    fun mapFavourites(favourites: List<DisplayFavouriteItem>): List<BasketItem> {
        return favourites.filter { it.isSelected }
            .map { favourite ->
                if (favourite.dealGroups.isEmpty()) {
                    with(favourite) {
                        BasketItem.ProductItem(
                            id = id,
                            rawMenuItemId = id,
                            quantity = quantity,
                            name = name,
                            price = price,
                            isComplex = isComplex,
                            product = BasketProduct(
                                id = id,
                                quantity = quantity,
                                modifierGroups = mapModifierGroupItems(modifierGroups)
                            )
                        )
                    }
                } else {
                    with(favourite) {
                        BasketItem.DealItem(
                            id = id,
                            rawMenuItemId = id,
                            quantity = quantity,
                            name = name,
                            price = price,
                            isComplex = isComplex,
                            deal = BasketDeal(
                                id = id,
                                quantity = quantity,
                                dealGroups = mapDealGroupItems(dealGroups)
                            )
                        )
                    }
                }
            }
    }

    /**
     * ids.first() throws NoSuchElementException when ids is empty. The deal or modifier groups are
     * passed on as they are, without quantity filtering.
     */
    fun mapDisplayItem(displayItem: DisplayItem): BasketItem {
        return if (displayItem.isDeal) {
            BasketItem.DealItem(
                id = displayItem.ids.first(),
                rawMenuItemId = "",
                quantity = displayItem.quantity,
                name = displayItem.name,
                price = displayItem.price,
                isComplex = displayItem.isComplex,
                deal = BasketDeal(
                    id = displayItem.ids.first(),
                    quantity = displayItem.quantity,
                    dealGroups = displayItem.dealGroups
                )
            )
        } else {
            BasketItem.ProductItem(
                id = displayItem.ids.first(),
                rawMenuItemId = "",
                quantity = displayItem.quantity,
                name = displayItem.name,
                price = displayItem.price,
                isComplex = displayItem.isComplex,
                product = BasketProduct(
                    id = displayItem.ids.first(),
                    quantity = displayItem.quantity,
                    modifierGroups = displayItem.modifierGroups
                )
            )
        }
    }

    /**
     * Every available variation is mapped, but only the first is returned, and first() throws
     * NoSuchElementException when no variation is available. With mapIdRequired false, the
     * variation's own id is used instead of resolveVariationId.
     */
    fun mapSelectorItem(
        item: DisplayItemSelector,
        mapIdRequired: Boolean = true
    ): BasketItem {
        return item.variations.filter { it.isAvailable() }
            .map { displayItemSelectorVariation ->
                val variationId = if (mapIdRequired) {
                    resolveVariationId(item, displayItemSelectorVariation.id)
                } else {
                    displayItemSelectorVariation.id
                }
                // Inside with, id refers to the variation's own id, so rawMenuItemId keeps it even
                // when resolveVariationId picked a different id.
                with(displayItemSelectorVariation) {
                    if (dealGroups.isEmpty()) {
                        // In both branches the price comes from the whole selector, not the
                        // variation, and is rounded to two decimals, so every mapped variation
                        // gets the same price.
                        BasketItem.ProductItem(
                            id = variationId,
                            rawMenuItemId = id,
                            quantity = item.quantity,
                            name = item.name,
                            price = displayItemSelectorPriceMapper.map(item).roundToDecimals(2),
                            isComplex = item.isComplex,
                            product = BasketProduct(
                                id = variationId,
                                quantity = item.quantity,
                                modifierGroups = mapModifierGroups(modifierGroups),
                                quantityChange = item.quantityChange
                            )
                        )
                    } else {
                        BasketItem.DealItem(
                            id = variationId,
                            rawMenuItemId = id,
                            quantity = item.quantity,
                            name = item.name,
                            price = displayItemSelectorPriceMapper.map(item).roundToDecimals(2),
                            isComplex = item.isComplex,
                            deal = BasketDeal(
                                id = variationId,
                                quantity = item.quantity,
                                dealGroups = mapDealGroups(dealGroups),
                                quantityChange = item.quantityChange
                            )
                        )
                    }
                }
            }
            .first()
    }

    /**
     * The item keeps the dish's quantity and id, while the inner product uses variationId and a
     * fixed quantity of 1; isComplex is always false here.
     */
    fun mapDishItem(displayDishItem: DisplayDishItem): BasketItem {
        return BasketItem.ProductItem(
            id = displayDishItem.id,
            rawMenuItemId = displayDishItem.variationId,
            quantity = displayDishItem.quantity,
            name = displayDishItem.name,
            price = displayDishItem.price,
            isComplex = false,
            product = BasketProduct(
                id = displayDishItem.variationId,
                quantity = 1,
                modifierGroups = emptyList()
            ),
        )
    }

    /**
     * Only the first variation's id is used; the rest are ignored.
     */
    fun mapProductItem(productItem: ProductItem): BasketItem? {
        val productId = productItem.variations.firstOrNull()?.id
        // An empty variations list is logged and yields null instead of an item.
        if (productId == null) {
            menuLogger.log("Variations were empty")
            return null
        }
        return BasketItem.ProductItem(
            id = productItem.id,
            rawMenuItemId = productId,
            quantity = productItem.quantity,
            name = productItem.name,
            price = productItem.price,
            isComplex = productItem.isComplex,
            product = BasketProduct(
                id = productId,
                quantity = 1,
                modifierGroups = emptyList()
            ),
        )
    }

    /**
     * Groups with zero quantity are removed before their variations are mapped, and
     * mapDealVariations then drops zero-quantity variations too.
     */
    private fun mapDealGroups(dealGroups: List<DisplayItemSelectorDealGroup>): List<BasketDealGroup> {
        return dealGroups
            .filter { it.quantity > 0 }
            .map { dealGroup ->
                BasketDealGroup(
                    id = dealGroup.id,
                    variations = mapDealVariations(dealGroup.variations)
                )
            }
    }

    /**
     * Unlike mapDealGroups, this keeps every domain deal group; filtering starts at the variation
     * level in mapVariationItems.
     */
    private fun mapDealGroupItems(dealGroups: List<DealGroupModel>): List<BasketDealGroup> {
        return dealGroups.map { dealGroup ->
            BasketDealGroup(
                id = dealGroup.id,
                variations = mapVariationItems(dealGroup.variations)
            )
        }
    }

    /**
     * Modifier groups are never filtered here, so a group whose modifiers all have zero quantity
     * stays as a group with an empty modifier list.
     */
    private fun mapModifierGroupItems(modifierGroups: List<ModifierGroupModel>): List<BasketModifierGroup> {
        return modifierGroups.map { modifierGroup ->
            BasketModifierGroup(
                id = modifierGroup.id,
                modifiers = mapModifierItems(modifierGroup.modifiers)
            )
        }
    }

    /**
     * Only modifiers with a quantity above zero pass.
     */
    private fun mapModifierItems(modifiers: List<ModifierModel>): List<BasketModifier> {
        return modifiers.filter { it.quantity > 0 }
            .map { modifier ->
                BasketModifier(id = modifier.id, quantity = modifier.quantity)
            }
    }

    /**
     * Variations with a quantity of zero or less are dropped, and each kept one carries its
     * modifier groups through mapModifierGroupItems.
     */
    private fun mapVariationItems(variations: List<DealVariationModel>): List<BasketProduct> {
        return variations.filter { it.quantity > 0 }
            .map { variation ->
                BasketProduct(
                    id = variation.id,
                    quantity = variation.quantity,
                    modifierGroups = mapModifierGroupItems(variation.modifierGroups)
                )
            }
    }

    /**
     * Uses the first of the item's variationIds instead of the given variation id,
     * unless that list is empty or the item is multiple choice.
     */
    private fun resolveVariationId(item: DisplayItemSelector, variationId: String): String =
        when {
            // For example, variationIds [a, b] on an item that is not multiple choice turn a given
            // id c into a; an empty list or a multiple-choice item keeps c.
            item.variationIds.isEmpty() || item.isMultipleChoice -> variationId
            else -> item.variationIds[0]
        }

    /**
     * Shared by selector products and deal variations; groups and modifiers with zero quantity are
     * both removed.
     */
    private fun mapModifierGroups(modifierGroups: List<DisplayItemSelectorModifierGroup>): List<BasketModifierGroup> {
        return modifierGroups
            .filter { it.quantity > 0 }
            .map { modifierGroup ->
                BasketModifierGroup(
                    id = modifierGroup.id,
                    modifiers = mapModifiers(modifierGroup.modifiers)
                )
            }
    }

    /**
     * Mirrors mapModifierItems for selector modifiers.
     */
    private fun mapModifiers(modifiers: List<DisplayItemSelectorModifier>): List<BasketModifier> {
        return modifiers
            .filter { it.quantity > 0 }
            .map { modifier ->
                BasketModifier(id = modifier.id, quantity = modifier.quantity)
            }
    }

    /**
     * Each kept variation carries its own quantity, and its modifier groups are filtered through
     * mapModifierGroups.
     */
    private fun mapDealVariations(variations: List<DisplayItemSelectorDealVariation>): List<BasketProduct> {
        return variations
            .filter { it.quantity > 0 }
            .map { variation ->
                BasketProduct(
                    id = variation.id,
                    quantity = variation.quantity,
                    modifierGroups = mapModifierGroups(modifierGroups = variation.modifierGroups)
                )
            }
    }
}
