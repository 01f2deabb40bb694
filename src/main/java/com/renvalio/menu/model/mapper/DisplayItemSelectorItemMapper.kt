/*
 * Builds the selector view model for one menu item out of the domain menu list, an optional basket
 * and an optional menu override. map first finds the basket entry whose basketProductIds list
 * equals the one given, checking plain products before deals, and wraps it in a BasketItem. That
 * single BasketItem is then passed down through variations, deal groups, deal variations, modifier
 * groups and modifiers to fill in quantities and selection flags. Deal variations are looked up by
 * id across all domainItems, so the list must also hold the items a deal points to. The override
 * only sets the isOffline flags.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.network.model.response.ModifierGroup
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemDealGroup
import com.renvalio.menu.domain.model.DomainItemDealVariation
import com.renvalio.menu.domain.model.DomainItemModifier
import com.renvalio.menu.domain.model.DomainItemModifierGroup
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.model.DisplayItemSelectorDealGroup
import com.renvalio.menu.model.DisplayItemSelectorDealVariation
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorModifier
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.repository.MenuLogger
import com.renvalio.menu.ui.widget.Labels
import java.util.Locale
import javax.inject.Inject

/**
 * The logger is written to in one place only: when a deal variation id matches no variation in
 * domainItems.
 */
class DisplayItemSelectorItemMapper @Inject constructor(
    private val logger: MenuLogger
) {
    /**
     * With a null basket or no matching basket entry, the item defaults to quantity 1 and to empty
     * basket ids, and a variation counts as selected only through selectedVariationId.
     */
    fun map(
        domainItems: List<DomainItem>,
        basket: Basket?,
        itemId: String,
        basketProductIds: List<String>,
        restaurantId: String,
        menuOverride: MenuOverride? = null,
        selectedVariationId: String? = null
    ): DisplayItemSelectorItem = mapItem(
        domainItems,
        itemId,
        findBasketItem(basket, basketProductIds),
        menuOverride,
        restaurantId,
        selectedVariationId
    )

    private fun mapItem(
        domainItems: List<DomainItem>,
        itemId: String,
        basketItem: BasketItem?,
        override: MenuOverride?,
        restaurantId: String,
        selectedVariationId: String?
    ): DisplayItemSelectorItem {
        // first throws NoSuchElementException when itemId is not among domainItems, so callers
        // must pass a list that contains the item.
        val domainItem = domainItems.first { it.id == itemId }

        val variations = mapVariations(
            domainItem.variations,
            domainItems,
            basketItem,
            override,
            selectedVariationId
        )
        // isDeal is true as soon as any variation has a deal group. The Cloudinary check compares
        // the image source against two exact, case-sensitive strings.
        return DisplayItemSelectorItem(
            id = domainItem.id,
            basketProductIds = getBasketProductIds(basketItem),
            productIdInBasket = basketItem?.id,
            type = domainItem.type,
            isDeal = variations.any { it.dealGroups.isNotEmpty() },
            name = domainItem.name,
            description = domainItem.description,
            price = getLowestBasePrice(domainItem.price, variations),
            quantity = getItemQuantity(basketItem),
            labels = mapLabels(domainItem.labels),
            displayQuantityDropdown = false,
            variations = variations,
            isSelectingVariation = false,
            hasCloudinaryImages = domainItem.images.any { it.source == "Cloudinary" || it.source == "Cloudinaryv2" },
            hasVariablePrice = domainItem.hasVariablePrice,
            isComplex = domainItem.isComplex,
            restaurantId = restaurantId,
            images = domainItem.images
        )
    }

    private fun getBasketProductIds(basketItem: BasketItem?) =
        basketItem?.basketProductIds ?: listOf()

    /**
     * Only variation prices that are positive and strictly below the item price count. For
     * example, item 10.0 with variations 0.0, 8.5 and 12.0 gives 8.5. When none qualify, the item
     * price is returned, so the result never exceeds price.
     */
    private fun getLowestBasePrice(
        price: Double,
        variations: List<DisplayItemSelectorVariation>
    ): Double = variations.filter {
        it.basePrice > 0
    }.filter {
        it.basePrice < price
    }.minByOrNull {
        it.basePrice
    }?.basePrice ?: price

    private fun mapVariations(
        domainVariations: List<DomainItemVariation>,
        domainItems: List<DomainItem>,
        basketItem: BasketItem?,
        override: MenuOverride?,
        selectedVariationId: String?
    ): List<DisplayItemSelectorVariation> = domainVariations.map {
        mapVariation(it, domainItems, basketItem, override, selectedVariationId)
    }

    /**
     * Top-level variations pass a null deal group id, so the modifiers built here carry no
     * dealGroupId, and their basket lookup relies on the basket item's own modifier groups.
     */
    private fun mapVariation(
        domainVariation: DomainItemVariation,
        domainItems: List<DomainItem>,
        basketItem: BasketItem?,
        override: MenuOverride?,
        selectedVariationId: String?
    ) = DisplayItemSelectorVariation(
        id = domainVariation.id,
        name = domainVariation.name,
        basePrice = domainVariation.basePrice,
        isSelected = isSelected(domainVariation.id, basketItem, selectedVariationId),
        isDisplayable = domainVariation.isDisplayable,
        isOffline = isOfflineVariation(domainVariation.id, override),
        modifierGroups = mapModifierGroups(
            domainVariation,
            basketItem,
            null
        ),
        dealGroups = mapDealGroups(
            domainVariation.dealGroups,
            domainItems,
            basketItem,
            override
        )
    )

    private fun mapDealGroups(
        domainDealGroups: List<DomainItemDealGroup>,
        domainItems: List<DomainItem>,
        basketItem: BasketItem?,
        override: MenuOverride?
    ): List<DisplayItemSelectorDealGroup> = domainDealGroups.map {
        mapDealGroup(it, domainItems, basketItem, override)
    }

    /**
     * Both quantity and isAutoSelected treat a group with exactly one variation as filled to
     * numberOfChoices, whatever the basket holds.
     */
    private fun mapDealGroup(
        domainDealGroup: DomainItemDealGroup,
        domainItems: List<DomainItem>,
        basketItem: BasketItem?,
        override: MenuOverride?
    ) = DisplayItemSelectorDealGroup(
        id = domainDealGroup.id,
        name = domainDealGroup.name,
        numberOfChoices = domainDealGroup.numberOfChoices,
        quantity = getDealGroupQuantity(
            domainDealGroup,
            basketItem
        ),
        isAutoSelected = isSingleVariationWithoutModifiers(
            domainDealGroup,
            domainItems
        ),
        isExpanded = false,
        variations = mapDealVariations(
            domainDealGroup,
            domainItems,
            basketItem,
            override
        )
    )

    /**
     * A deal group is auto-selected only when it offers exactly one variation and that variation
     * has no modifier groups. The lookup below throws for an unknown id, whereas mapDealVariation
     * only logs one.
     */
    private fun isSingleVariationWithoutModifiers(
        domainDealGroup: DomainItemDealGroup,
        domainItems: List<DomainItem>
    ) = domainDealGroup.variations.size == 1 &&
        isVariationWithoutModifiers(
            domainDealGroup.variations[0].id,
            domainItems
        )

    /**
     * Searches the variations of every domain item; if several share the id, the first one found
     * decides.
     */
    private fun isVariationWithoutModifiers(
        variationId: String,
        domainItems: List<DomainItem>
    ) = domainItems.flatMap {
        it.variations
    }.filter {
        it.id == variationId
    }.map {
        it.modifierGroups.isEmpty()
    }.firstOrNull() ?: throw IllegalArgumentException("Variation not found $variationId")

    /**
     * For a multi-variation group, this sums the product quantities of the first basket deal group
     * with the same id. For example, products with quantities 1 and 2 give 3. With no basket item
     * or no matching group, it gives 0.
     */
    private fun getDealGroupQuantity(
        domainDealGroup: DomainItemDealGroup,
        basketItem: BasketItem?
    ) = if (domainDealGroup.variations.size == 1) {
        domainDealGroup.numberOfChoices
    } else {
        basketItem?.dealGroups?.filter {
            it.dealGroupId == domainDealGroup.id
        }?.map { dealGroup ->
            dealGroup.products.sumOf {
                it.quantity
            }
        }?.firstOrNull() ?: 0
    }

    /**
     * mapNotNull drops variations that cannot be resolved, so the result can be shorter than the
     * group's variation list.
     */
    private fun mapDealVariations(
        domainDealGroup: DomainItemDealGroup,
        domainItems: List<DomainItem>,
        basketItem: BasketItem?,
        override: MenuOverride?
    ) = domainDealGroup.variations.mapNotNull { domainDealVariation ->
        mapDealVariation(
            domainDealVariation,
            domainDealGroup,
            domainItems,
            basketItem,
            override
        )
    }

    /**
     * The id and modifier groups come from the item variation found in domainItems. The name,
     * prices and choice limits come from the deal's own entry. Passing the deal group id ties the
     * modifiers and their basket lookup to this group.
     */
    private fun mapDealVariation(
        domainDealVariation: DomainItemDealVariation,
        domainDealGroup: DomainItemDealGroup,
        domainItems: List<DomainItem>,
        basketItem: BasketItem?,
        override: MenuOverride?
    ) = domainItems
        .flatMap { it.variations }
        .filter { it.id == domainDealVariation.id }
        .map {
            DisplayItemSelectorDealVariation(
                id = it.id,
                dealGroupId = domainDealGroup.id,
                name = domainDealVariation.name,
                additionPrice = domainDealVariation.additionPrice,
                minChoices = domainDealVariation.minChoices,
                maxChoices = domainDealVariation.maxChoices,
                quantity = getDealProductQuantity(
                    domainDealVariation.id,
                    domainDealGroup,
                    basketItem
                ),
                isDisplayable = isSelectable(
                    domainDealGroup,
                    it
                ),
                isOffline = isOfflineVariation(
                    domainDealVariation.id,
                    override
                ),
                modifierGroups = mapModifierGroups(
                    it,
                    basketItem,
                    domainDealGroup.id
                )
            )
        }.firstOrNull() ?: run {
        logger.log("Deal variation not found ${domainDealVariation.id}")
        null
    }

    /**
     * A single-variation group shows its variation only when that variation has no modifiers.
     * Groups with two or more variations always show them.
     */
    private fun isSelectable(
        domainDealGroup: DomainItemDealGroup,
        domainVariation: DomainItemVariation
    ) = domainDealGroup.variations.size > 1 ||
        domainVariation.modifierGroups.isEmpty()

    /**
     * Reads the product quantity from the first basket deal group with this group's id. If that
     * group has no product with this id, the result is 0 even if a later group has one.
     */
    private fun getDealProductQuantity(
        productId: String,
        domainDealGroup: DomainItemDealGroup,
        basketItem: BasketItem?
    ) = if (domainDealGroup.variations.size == 1) {
        domainDealGroup.numberOfChoices
    } else {
        basketItem?.dealGroups?.filter {
            it.dealGroupId == domainDealGroup.id
        }?.map { dealGroup ->
            dealGroup.products.firstOrNull {
                it.productId == productId
            }?.quantity
        }?.firstOrNull() ?: 0
    }

    /**
     * The result is false when there is no override or it lists no offline ids.
     */
    private fun isOfflineVariation(variationId: String, override: MenuOverride?): Boolean =
        override?.offlineVariationIds?.any { it == variationId } ?: false

    /**
     * The basket product id and selectedVariationId are checked independently, so two different
     * variations can both be marked selected.
     */
    private fun isSelected(
        variationId: String,
        basketItem: BasketItem?,
        selectedVariationId: String?
    ): Boolean = basketItem?.id == variationId || selectedVariationId == variationId

    private fun mapModifierGroups(
        domainVariation: DomainItemVariation,
        basketItem: BasketItem?,
        dealGroupId: String?
    ): List<DisplayItemSelectorModifierGroup> = domainVariation.modifierGroups.map {
        mapModifierGroup(
            it,
            basketItem,
            domainVariation.id,
            dealGroupId
        )
    }

    /**
     * A group with exactly one modifier and minChoices of 1 counts as single choice. It is then
     * auto-selected, and both its quantity and its modifier's quantity are forced to 1 regardless
     * of the basket.
     */
    private fun mapModifierGroup(
        domainModifierGroup: DomainItemModifierGroup,
        basketItem: BasketItem?,
        productId: String,
        dealGroupId: String?
    ): DisplayItemSelectorModifierGroup {
        val basketItemModifierGroup = findModifierGroup(
            basketItem,
            domainModifierGroup,
            productId,
            dealGroupId
        )

        val isSingleChoice = domainModifierGroup.modifiers.size == 1 &&
            domainModifierGroup.minChoices == 1
        return DisplayItemSelectorModifierGroup(
            id = domainModifierGroup.id,
            name = domainModifierGroup.name,
            minChoices = domainModifierGroup.minChoices,
            maxChoices = domainModifierGroup.maxChoices,
            quantity = sumModifierQuantities(
                isSingleChoice,
                basketItemModifierGroup
            ),
            isAutoSelected = isSingleChoice,
            modifiers = mapModifiers(
                domainModifierGroup.id,
                domainModifierGroup.modifiers,
                basketItemModifierGroup,
                isSingleChoice,
                dealGroupId
            ),
            isExpanded = false
        )
    }

    /**
     * Outside the single-choice case, this totals the basket modifier quantities, for example 2
     * and 1 give 3. It gives 0 when no basket group was found.
     */
    private fun sumModifierQuantities(
        isSingleChoice: Boolean,
        basketItemModifierGroup: ModifierGroup?
    ) = if (isSingleChoice) {
        1
    } else {
        basketItemModifierGroup?.modifiers?.sumOf { it.quantity } ?: 0
    }

    private fun mapModifiers(
        modifierGroupId: String,
        domainModifiers: List<DomainItemModifier>,
        modifierGroup: ModifierGroup?,
        isSingleChoice: Boolean,
        dealGroupId: String?
    ): List<DisplayItemSelectorModifier> = domainModifiers.map {
        mapModifier(
            it,
            modifierGroupId,
            modifierGroup,
            dealGroupId,
            isSingleChoice
        )
    }

    /**
     * dealGroupId is copied onto each modifier so that the same modifier id under different deal
     * groups can be told apart.
     */
    private fun mapModifier(
        domainModifier: DomainItemModifier,
        modifierGroupId: String,
        modifierGroup: ModifierGroup?,
        dealGroupId: String?,
        isSingleChoice: Boolean
    ) = DisplayItemSelectorModifier(
        id = domainModifier.id,
        groupId = modifierGroupId,
        dealGroupId = dealGroupId,
        name = domainModifier.name,
        minChoices = domainModifier.minChoices,
        maxChoices = domainModifier.maxChoices,
        quantity = getModifierQuantity(
            domainModifier.id,
            modifierGroup,
            isSingleChoice
        ),
        additionalPrice = domainModifier.additionalPrice
    )

    /**
     * Returns the quantity of the first basket modifier with this id, or 0 when the group or the
     * modifier is missing from the basket.
     */
    private fun getModifierQuantity(
        modifierId: String,
        basketModifierGroup: ModifierGroup?,
        isSingleChoice: Boolean
    ) = if (isSingleChoice) {
        1
    } else {
        basketModifierGroup?.modifiers?.firstOrNull {
            it.modifierId == modifierId
        }?.quantity ?: 0
    }

    /**
     * Matching ignores case, and labels other than the three known ones are dropped. Order and
     * duplicates are kept, for example ["HOT", "Vegan", "hot"] gives [Hot, Hot].
     */
    private fun mapLabels(domainLabels: List<String>): List<Labels.Type> = domainLabels.filter {
        val label = it.lowercase(Locale.ROOT)
        label == "vegetarian" || label == "alcohol" || label == "hot"
    }.map {
        // Because of the filter above, the else branch is reached only by "vegetarian".
        when (it.lowercase(Locale.ROOT)) {
            "hot" -> Labels.Type.Hot
            "alcohol" -> Labels.Type.Alcohol
            else -> Labels.Type.Vegetarian
        }
    }

    /**
     * Quantity defaults to 1 when the item is not in the basket.
     */
    private fun getItemQuantity(basketItem: BasketItem?) = basketItem?.quantity ?: 1

    /**
     * Deals are searched only when no plain product matches the ids.
     */
    private fun findBasketItem(basket: Basket?, basketProductIds: List<String>) = if (basket != null) {
        findProductBasketItem(basket, basketProductIds) ?: findDealBasketItem(
            basket,
            basketProductIds
        )
    } else {
        null
    }

    /**
     * List equality needs the same ids in the same order. Plain products get an empty deal group
     * list, so deal lookups find nothing for them.
     */
    private fun findProductBasketItem(
        basket: Basket,
        basketProductIds: List<String>
    ) = basket.basketSummary.products.filter {
        it.basketProductIds == basketProductIds
    }.map {
        BasketItem(
            id = it.productId,
            quantity = it.quantity,
            basketProductIds = it.basketProductIds,
            modifierGroups = it.modifierGroups,
            dealGroups = listOf()
        )
    }.firstOrNull()

    /**
     * Deals get an empty modifier group list, so findModifierGroup always falls through to the
     * deal's products.
     */
    private fun findDealBasketItem(
        basket: Basket,
        basketProductIds: List<String>
    ) = basket.basketSummary.deals.filter {
        it.basketProductIds == basketProductIds
    }.map {
        BasketItem(
            id = it.productId,
            quantity = it.quantity,
            basketProductIds = it.basketProductIds,
            modifierGroups = listOf(),
            dealGroups = it.dealGroups
        )
    }.firstOrNull()

    /**
     * Top-level basket modifier groups are checked first by group id. If none matches, the search
     * moves to products of basket deal groups whose id equals dealGroupId and whose product id
     * equals productId. Only the first such product is examined, and a missing group there yields
     * null.
     */
    private fun findModifierGroup(
        basketItem: BasketItem?,
        domainModifierGroup: DomainItemModifierGroup,
        productId: String,
        dealGroupId: String?
    ): ModifierGroup? = basketItem?.let { item ->
        item.modifierGroups?.firstOrNull {
            it.modifierGroupId == domainModifierGroup.id
        } ?: item.dealGroups.filter {
            it.dealGroupId == dealGroupId
        }.flatMap {
            it.products
        }.filter {
            it.productId == productId
        }.map {
            it.modifierGroups?.firstOrNull {
                it.modifierGroupId == domainModifierGroup.id
            }
        }.firstOrNull()
    }
}
