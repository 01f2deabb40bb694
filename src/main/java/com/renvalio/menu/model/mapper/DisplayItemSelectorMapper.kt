/*
 * Turns one menu item into an ordered flat list of DisplayItemSelector rows, and map picks the
 * layout from item.isComplex. Simple items get a header, a quantity row and a remove row. Complex
 * items get a header, optional variation rows, the modifier groups of the selected (or first)
 * variation, the deal groups with their modifiers, and then either a quantity row or a
 * missing-item reminder, as decided by the injected resolver. Single rows carry fixed ids from 1L
 * to 5L, while repeated rows take string hash codes as ids. The mapper keeps no state besides the
 * resolver.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.model.DisplayItemSelectorDealGroup
import com.renvalio.menu.model.DisplayItemSelectorDealVariation
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorModifier
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.DisplayItemSelectorOffers
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.model.isSelectedOrHidden
import com.renvalio.menu.model.isVariationQualified

import javax.inject.Inject

/**
 * Builds every row from its arguments alone, so the same item and offers always produce the same
 * rows and ids.
 */
class DisplayItemSelectorMapper @Inject constructor(
    private val isQualifiedResolver: DisplayItemQualifiedResolver
) {

    // MODIFIER GROUP
    private fun isSingleChoiceGroup(group: DisplayItemSelectorModifierGroup) =
        group.maxChoices == 1 && group.minChoices == 1

    /**
     * Adds up the quantities of all modifiers, so quantities 2, 0 and 1 give 3.
     */
    private fun countModifierQuantity(group: DisplayItemSelectorModifierGroup): Int =
        group.modifiers.sumBy { it.quantity }

    /**
     * With minChoices 2 and two modifiers of quantity 1 each, the sum 2 meets the minimum.
     */
    private fun hasMinChoicesMet(group: DisplayItemSelectorModifierGroup): Boolean =
        countModifierQuantity(group) >= group.minChoices

    /**
     * Only modifiers with a positive quantity add to the price, so 2 × 0.5 plus 1 × 1.0 gives 2.0.
     */
    private fun calculateModifierPrice(list: List<DisplayItemSelectorModifier>): Double =
        list.filter { it.quantity > 0 }
            .sumByDouble { modifier ->
                modifier.quantity * modifier.additionalPrice
            }

    /**
     * The id hashes the group id together with the deal group id, so the same modifier group shown
     * under two deal groups gets two ids. A null dealGroupId is interpolated as the text "null".
     */
    private fun createModifierGroupHeader(
        group: DisplayItemSelectorModifierGroup,
        surtitle: String,
        dealGroupId: String?
    ) =
        DisplayItemSelector.ModifierHeader(
            group.id,
            surtitle,
            group.name,
            calculateModifierPrice(group.modifiers),
            group.minChoices,
            group.maxChoices,
            countModifierQuantity(group),
            hasMinChoicesMet(group),
            group.isAutoSelected,
            group.hasError,
            "${group.id} $dealGroupId".hashCode().toLong()
        )

    // MODIFIER
    private fun toModifiers(
        group: DisplayItemSelectorModifierGroup,
        modifiers: List<DisplayItemSelectorModifier>,
        dealGroupId: String?
    ) =
        modifiers.mapIndexed { index, modifier ->
            DisplayItemSelector.Modifier(
                modifier.id,
                group.id,
                dealGroupId,
                modifier.name,
                modifier.additionalPrice,
                modifier.minChoices,
                modifier.maxChoices,
                modifier.quantity,
                isSingleChoiceGroup(group),
                index == modifiers.lastIndex && group.hasError,
                "${modifier.id} ${modifier.groupId} $dealGroupId".hashCode().toLong()
            )
        }

    // VARIATION
    private fun hasDisplayableVariation(variations: List<DisplayItemSelectorVariation>) =
        variations.any { it.isDisplayable }

    /**
     * Returns null when no variation is selected, and callers then fall back to the first
     * variation.
     */
    private fun findSelectedVariation(variations: List<DisplayItemSelectorVariation>) =
        variations.firstOrNull { it.isSelected }

    /**
     * Always uses id 5L, an empty name, price 0.0 and one choice. Its quantity is 1 and its
     * fulfilled flag is true only when the given variation is selected.
     */
    private fun createEmptyVariationHeader(
        price: Double,
        variation: DisplayItemSelectorVariation?,
        hasError: Boolean
    ) =
        DisplayItemSelector.VariationHeader(
            "",
            0.0,
            1,
            if (variation?.isSelected == true) 1 else 0,
            variation?.isSelected ?: false,
            false,
            hasError,
            5L
        )

    /**
     * Only the last variation row carries the error flag, so the error is shown once, below the
     * list.
     */
    private fun toVariations(variations: List<DisplayItemSelectorVariation>, hasError: Boolean) =
        variations.mapIndexed { index, variation ->
            DisplayItemSelector.Variation(
                variation.id,
                variation.name,
                variation.basePrice,
                variation.isSelected,
                variation.isOffline,
                index == variations.lastIndex && hasError,
                variation.id.hashCode().toLong()
            )
        }

    /**
     * Complex items get the full variation and deal layout, and all other items get the short
     * layout.
     */
    fun map(
        item: DisplayItemSelectorItem,
        displayItemOffers: DisplayItemSelectorOffers,
        isFirstDisplayComplexItem: Boolean
    ): List<DisplayItemSelector> = if (item.isComplex) {
        buildComplexItemSelectors(
            item,
            displayItemOffers,
            isFirstDisplayComplexItem
        )
    } else {
        buildSimpleItemSelectors(item, displayItemOffers)
    }

    // common
    private fun createItemHeader(
        item: DisplayItemSelectorItem,
        offers: DisplayItemSelectorOffers
    ) = DisplayItemSelector.Header(
        offers,
        item.name,
        item.description,
        item.labels,
        item.price,
        item.hasVariablePrice,
        item.restaurantId,
        item.images,
        item.isComplex,
        1L
    )

    /**
     * Uses id 2L. The second flag is true only for a complex item that already has basket product
     * ids.
     */
    private fun createQuantityModifier(item: DisplayItemSelectorItem) =
        DisplayItemSelector.QuantityModifier(
            item.quantity,
            item.isComplex && item.basketProductIds.isNotEmpty(),
            2L
        )

    /**
     * Uses id 4L. The flag is true once the item has product ids in the basket.
     */
    private fun createRemoveItem(item: DisplayItemSelectorItem) =
        DisplayItemSelector.RemoveItem(item.basketProductIds.isNotEmpty(), 4L)

    /**
     * Uses id 3L. The reminder carries no item data.
     */
    private fun createMissingItemReminder() =
        DisplayItemSelector.MissingItemReminder(3L)

    // SIMPLE ITEM
    private fun buildSimpleItemSelectors(
        item: DisplayItemSelectorItem,
        offers: DisplayItemSelectorOffers
    ): List<DisplayItemSelector> {
        // Rows are shown in this order: header, quantity, remove.
        val itemSelectors = mutableListOf<DisplayItemSelector>()

        itemSelectors += createItemHeader(item, offers)
        itemSelectors += createQuantityModifier(item)
        itemSelectors += createRemoveItem(item)

        return itemSelectors
    }

    // COMPLEX ITEM
    private fun isDealGroupFulfilled(group: DisplayItemSelectorDealGroup) =
        group.variations.sumBy { it.quantity } == group.numberOfChoices

    /**
     * The id combines the variation id with its deal group id. Only the last row takes the group's
     * error flag.
     */
    private fun createDealVariation(group: DisplayItemSelectorDealGroup) =
        group.variations.mapIndexed { index, variation ->
            DisplayItemSelector.DealVariation(
                variation.id,
                variation.dealGroupId,
                variation.name,
                variation.additionPrice,
                variation.minChoices,
                variation.maxChoices,
                variation.quantity,
                group.isAutoSelected,
                variation.isOffline,
                index == group.variations.lastIndex && group.hasError,
                "${variation.id} ${variation.dealGroupId}".hashCode().toLong()
            )
        }

    /**
     * Reuses the VariationHeader row for a deal group. The group counts as fulfilled only when the
     * quantities add up exactly to numberOfChoices: with 2 choices, 1 + 1 is fulfilled but 2 + 1
     * is not.
     */
    private fun createDealGroupHeader(group: DisplayItemSelectorDealGroup) =
        DisplayItemSelector.VariationHeader(
            group.name,
            calculateDealGroupPrice(group),
            group.numberOfChoices,
            group.quantity,
            isDealGroupFulfilled(group),
            group.isAutoSelected,
            group.hasError,
            group.id.hashCode().toLong()
        )

    /**
     * Unlike the modifier price, nothing is filtered out here, but a variation with quantity 0
     * adds 0 anyway.
     */
    private fun calculateDealGroupPrice(group: DisplayItemSelectorDealGroup) =
        group.variations.sumByDouble {
            it.quantity * it.additionPrice
        }

    private fun hasDisplayableDealVariation(variations: List<DisplayItemSelectorDealVariation>) =
        variations.any { it.isDisplayable }

    /**
     * When no variation is selected, variations must not be empty, or variations[0] throws. With
     * the defaults, ids hash a "null" deal group and headers get an empty surtitle.
     */
    private fun buildVariationModifierSelectors(
        variations: List<DisplayItemSelectorVariation>,
        dealGroupId: String? = null,
        surtitle: String = ""
    ): List<DisplayItemSelector> {
        val modifierSelectors = mutableListOf<DisplayItemSelector>()

        val modifierGroups =
            (findSelectedVariation(variations) ?: variations[0]).modifierGroups
        modifierGroups.forEach { group ->
            modifierSelectors += createModifierGroupHeader(group, surtitle, dealGroupId)
            modifierSelectors += toModifiers(group, group.modifiers, dealGroupId)
        }

        return modifierSelectors
    }

    /**
     * Uses the modifier groups of the first deal variation with a positive quantity, or of the
     * first variation if none has one. The list must be non-empty. The name becomes each header's
     * surtitle.
     */
    private fun buildDealVariationSelectors(
        variations: List<DisplayItemSelectorDealVariation>,
        dealGroupId: String,
        name: String
    ): List<DisplayItemSelector> {
        val modifierSelectors = mutableListOf<DisplayItemSelector>()

        val modifierGroups =
            (variations.firstOrNull {
                it.quantity > 0
            } ?: variations[0]).modifierGroups

        modifierGroups.forEach { group ->
            modifierSelectors += createModifierGroupHeader(group, name, dealGroupId)
            modifierSelectors += toModifiers(group, group.modifiers, dealGroupId)
        }

        return modifierSelectors
    }

    private fun buildDealGroupSelectors(item: DisplayItemSelectorItem): List<DisplayItemSelector> {
        val dealGroupSelectors = mutableListOf<DisplayItemSelector>()

        // Deal groups come from the selected variation, or from the first one when none is
        // selected.
        val selectedVariation = findSelectedVariation(item.variations)
        val variationDealGroups = (selectedVariation ?: item.variations[0]).dealGroups

        // title carries over between iterations. A single-choice group sets it, and later groups
        // reuse it as their surtitle until another single-choice group replaces it.
        var title = ""

        variationDealGroups.forEach { group ->
            if (hasDisplayableDealVariation(group.variations)) {
                dealGroupSelectors += createDealGroupHeader(group)
                dealGroupSelectors += createDealVariation(group)
                // Stops at the first displayable group that is not qualified. That group keeps its
                // header and variation rows, but it gets no modifier rows and no later group is
                // added.
                if (!isVariationQualified(group)) {
                    return dealGroupSelectors
                } else if (group.numberOfChoices == 1) {
                    // first throws if no variation in the group has a positive quantity.
                    title = group.variations.first {
                        it.quantity > 0
                    }.name
                }
            }

            // Integrate surtitle to Variation Modifier
            val surtitle = if (group.variations.size == 1 && group.variations[0].name.trim()
                    .isNotEmpty()
            ) {
                // A group with exactly one variation whose name is not blank uses that name
                // instead of title.
                group.variations[0].name
            } else {
                title
            }

            // Modifier rows are added even for groups with no displayable deal variation, whose
            // header and variation rows were skipped.
            dealGroupSelectors += buildDealVariationSelectors(
                group.variations,
                group.id,
                surtitle
            )
        }

        return dealGroupSelectors
    }

    private fun buildComplexItemSelectors(
        item: DisplayItemSelectorItem,
        displayItemOffers: DisplayItemSelectorOffers,
        isFirstDisplayComplexItem: Boolean
    ): List<DisplayItemSelector> {
        val itemSelectors = mutableListOf<DisplayItemSelector>()

        // The header always comes first.
        itemSelectors += createItemHeader(item, displayItemOffers)

        val variation = findSelectedVariation(item.variations)
        // With displayable variations, the modifier and deal sections follow only once some
        // variation passes isSelectedOrHidden. Until then, only the variation choice is shown.
        if (hasDisplayableVariation(item.variations)) {
            itemSelectors += createEmptyVariationHeader(item.price, variation, item.hasVariationError)
            itemSelectors += toVariations(item.variations, item.hasVariationError)

            if (item.variations.any { isSelectedOrHidden(it) }) {
                itemSelectors += buildVariationModifierSelectors(item.variations)
                itemSelectors += buildDealGroupSelectors(item)
            }
        } else {
            // Without displayable variations, the sections are built at once from the selected or
            // first variation.
            itemSelectors += buildVariationModifierSelectors(item.variations)
            itemSelectors += buildDealGroupSelectors(item)
        }

        // A qualified item gets the quantity row. Otherwise the reminder is added, except on the
        // first display of the complex item.
        if (isQualifiedResolver.isQualified(item)) {
            itemSelectors += createQuantityModifier(item)
        } else if (!isFirstDisplayComplexItem) {
            itemSelectors += createMissingItemReminder()
        }

        return itemSelectors
    }
}
