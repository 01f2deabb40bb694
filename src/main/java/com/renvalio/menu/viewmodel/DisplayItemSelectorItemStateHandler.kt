/*
 * Applies one user action at a time to a menu item's selector tree and returns a new copy of the
 * item instead of changing it in place. The tree holds variations, modifiers inside modifier
 * groups, and variations chosen inside deal groups. handleItemSelected and the two decrease
 * handlers route to private updaters, which walk item.variations, match groups and choices by id,
 * adjust per-choice counts, and recompute group totals with the compute helpers. Most results pair
 * the item with an optional message; it is threaded through every nested map as a local var, so a
 * later limit hit overwrites an earlier one and null means none fired. Analytics events go through
 * the injected logger as choices are added or picked, and handleHighlightMandatorySelections
 * separately flags groups that are not yet qualified.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.analytics.EventLogger
import com.renvalio.menu.analytics.itemExtraAdded
import com.renvalio.menu.analytics.itemExtraInDealAdded
import com.renvalio.menu.analytics.itemExtraInDealRemoved
import com.renvalio.menu.analytics.itemExtraRemoved
import com.renvalio.menu.analytics.preferenceInDealSelected
import com.renvalio.menu.analytics.preferenceSelected
import com.renvalio.menu.analytics.variationInDealSelected
import com.renvalio.menu.analytics.variationSelected
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.model.DisplayItemSelectorDealGroup
import com.renvalio.menu.model.DisplayItemSelectorDealVariation
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorModifier
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.model.isAnyVariationQualified
import com.renvalio.menu.model.isQualified
import com.renvalio.menu.model.isSelectedOrHidden
import com.renvalio.menu.model.isVariationQualified

import javax.inject.Inject

/**
 * The injected logger is the only stored dependency; every other input arrives as a method
 * argument and every result is a returned copy.
 */
class DisplayItemSelectorItemStateHandler @Inject constructor(private val logger: EventLogger) {

    companion object {
        /**
         * Message strings returned as the second element of the result pairs; callers get null
         * when no limit or offline check fired.
         */
        const val MAX_QUANTITY_FOR_ITEM_REACHED = "item quantity reached"
        const val MAX_QUANTITY_IN_GROUP_REACHED = "group quantity reached"
        const val VARIATION_IS_OFFLINE = "variation is offline"
    }

    /**
     * Replaces the item's quantity exactly as given, with no range check here.
     */
    fun handleQuantityChange(
        quantity: Int,
        item: DisplayItemSelectorItem
    ) =
        item.copy(quantity = quantity)

    /**
     * Reuses the add path with isDecrease set, so an offline deal variation still returns the
     * offline message and leaves the item unchanged.
     */
    fun handleDealVariationDecrease(
        complexItem: DisplayItemSelector.DealVariation,
        item: DisplayItemSelectorItem,
    ) = updateDealVariation(complexItem, item, isDecrease = true)

    /**
     * Shares updateModifier with an add; with isDecrease true the single-choice guard inside it
     * never skips the update.
     */
    fun handleModifierDecrease(
        complexItem: DisplayItemSelector.Modifier,
        item: DisplayItemSelectorItem
    ) = updateModifier(complexItem, item, isDecrease = true)

    /**
     * Only rewrites hasError flags and the missing-selections flag, never quantities. The
     * item-level flag is computed from the incoming item, not from the copy built here.
     */
    fun handleHighlightMandatorySelections(item: DisplayItemSelectorItem) =
        item.copy(
            variations = item.variations.map { variation ->
                // marks the groups of a selected or hidden variation as missing if they are not qualified
                val modifierGroups = variation.modifierGroups
                    .map { group ->
                        if (isSelectedOrHidden(variation)) {
                            // Recomputes the flag from scratch, so a group that has become
                            // qualified also loses an earlier error.
                            group.copy(
                                hasError = !isQualified(
                                    group
                                )
                            )
                        } else {
                            group
                        }
                    }
                // Variations that are neither selected nor hidden keep their modifier and deal
                // groups untouched, including any old hasError value.
                val dealGroups = variation.dealGroups
                    .map { group ->
                        if (isSelectedOrHidden(variation)) {
                            // check if a deal group is qualified and also check the modifier groups in the deal
                            group.copy(
                                hasError = !isVariationQualified(group),
                                // marks the modifier groups inside chosen deal variations as missing if they are not qualified
                                variations = markUnqualifiedModifierGroups(group.variations)
                            )
                        } else {
                            group
                        }
                    }

                variation.copy(
                    modifierGroups = modifierGroups,
                    dealGroups = dealGroups
                )
            },
            isMenuItemMissingMandatorySelections = !isAnyVariationQualified(item)
        )

    /**
     * Only deal variations with quantity above zero, i.e. currently chosen, get their modifier
     * groups rechecked; unchosen ones keep whatever flag they had.
     */
    private fun markUnqualifiedModifierGroups(list: List<DisplayItemSelectorDealVariation>) =
        list.map { winnerVariation ->
            winnerVariation.copy(
                modifierGroups = winnerVariation.modifierGroups.map { group ->
                    group.copy(
                        hasError =
                        if (winnerVariation.quantity > 0) {
                            !isQualified(group)
                        } else {
                            group.hasError
                        }
                    )
                }
            )
        }

    /**
     * Returns the updated item with an optional message; any other DisplayItemSelector subtype
     * falls through to the unchanged item and null.
     */
    fun handleItemSelected(
        complexItem: DisplayItemSelector,
        item: DisplayItemSelectorItem
    ) =
        when (complexItem) {
            is DisplayItemSelector.Variation -> selectVariation(complexItem, item)

            is DisplayItemSelector.Modifier -> updateModifier(
                complexItem,
                item,
                isDecrease = false
            )

            is DisplayItemSelector.DealVariation -> updateDealVariation(
                complexItem, item, isDecrease = false
            )

            else -> item to null
        }

    /**
     * Selection is exclusive: the matching variation becomes selected and every other one is
     * deselected in a single pass.
     */
    private fun selectVariation(
        variation: DisplayItemSelector.Variation,
        item: DisplayItemSelectorItem
    ): Pair<DisplayItemSelectorItem, String?> =
        if (variation.isOffline) {
            item to VARIATION_IS_OFFLINE
        } else {
            // Price display is flagged to change only when the chosen variation differs from the
            // product id already in the basket.
            val quantityChanges = item.productIdInBasket != variation.id
            val variations = item.variations.map { old ->
                if (old.id == variation.id) {
                    // Logged inside the map, so one event fires per variation whose id matches.
                    logger.logEvent(variationSelected(item.id, variation.id))
                    old.copy(isSelected = true)
                } else {
                    old.copy(isSelected = false)
                }
            }
            // Clears the missing-selections flag on any successful pick; a later
            // handleHighlightMandatorySelections call recomputes it.
            val updatedItem = item.copy(
                variations = variations,
                shouldChangeDisplayPrice = quantityChanges,
                isMenuItemMissingMandatorySelections = false
            )
            updatedItem to null
        }

    /**
     * Applies a modifier add or remove to every matching modifier group, both directly under the
     * qualifying variations and inside the chosen variations of the deal group named by
     * modifier.dealGroupId.
     */
    private fun updateModifier(
        modifier: DisplayItemSelector.Modifier,
        item: DisplayItemSelectorItem,
        isDecrease: Boolean
    ): Pair<DisplayItemSelectorItem, String?> {
        // adding to a single-choice modifier that is already at its maximum changes nothing
        if (isDecrease || modifier.quantity != modifier.maxChoices || modifier.maxChoices != 1) {
            // Example of the guard above: adding a modifier with maxChoices 1 and quantity 1
            // returns the item and null, while the same modifier with quantity 0, or one with
            // maxChoices 3, proceeds.
            var errorMessage: String? = null
            val updatedVariations = item.variations.map { variation ->
                // only the selected or non-displayable variations of the item are updated
                if (variation.isSelected || !variation.isDisplayable) {
                    val updatedGroups = variation.modifierGroups
                        .map { group ->
                            val result = updateModifierGroup(
                                itemId = item.id,
                                group = group,
                                modifier = modifier,
                                isDecrease = isDecrease,
                                currentMessage = errorMessage
                            )
                            // Each group call receives the current message and may overwrite it,
                            // so after the loops errorMessage holds the last limit hit across all
                            // groups and variations.
                            errorMessage = result.second
                            result.first
                        }

                    // modifier can exist in a deal winner
                    val dealGroups = variation.dealGroups
                        .map { group ->
                            if (group.id == modifier.dealGroupId) {
                                // The deal group's total is recomputed from the modifier's own
                                // counts, independently of the modifier groups updated below.
                                val computedQuantity =
                                    computeDealModifierQuantity(isDecrease, group, modifier)
                                val dealVariations = group.variations
                                    .map { dealVariation ->
                                        if (dealVariation.quantity > 0) {
                                            // Only deal variations with quantity above zero count
                                            // as chosen, so only their modifier groups receive the
                                            // change.
                                            val modifierGroups = dealVariation.modifierGroups
                                                .map { modifierGroup ->
                                                    val toReturn =
                                                        updateModifierGroup(
                                                            itemId = item.id,
                                                            group = modifierGroup,
                                                            modifier = modifier,
                                                            isDecrease = isDecrease,
                                                            currentMessage = errorMessage
                                                        )
                                                    errorMessage = toReturn.second
                                                    toReturn.first
                                                }
                                            dealVariation.copy(modifierGroups = modifierGroups)
                                        } else {
                                            dealVariation
                                        }
                                    }
                                group.copy(
                                    quantity = computedQuantity,
                                    variations = dealVariations
                                )
                            } else {
                                group
                            }
                        }

                    variation.copy(modifierGroups = updatedGroups, dealGroups = dealGroups)
                } else {
                    variation
                }
            }

            // Variations outside the selected or non-displayable set come back as the same
            // objects.
            return item.copy(
                variations = updatedVariations
            ) to errorMessage
        }

        // Reached only when adding to a single-choice modifier that is already at its maximum.
        return item to null
    }

    /**
     * Returns the group unchanged with the incoming message when its id is not modifier.groupId;
     * otherwise updates the group total, its error flag and the counts of its modifiers.
     */
    private fun updateModifierGroup(
        itemId: String,
        group: DisplayItemSelectorModifierGroup,
        modifier: DisplayItemSelector.Modifier,
        isDecrease: Boolean,
        currentMessage: String?
    ): Pair<DisplayItemSelectorModifierGroup, String?> {
        var errorMessage = currentMessage
        var newGroup = group
        if (group.id == modifier.groupId) {
            val computedQuantity =
                computeModifierGroupQuantity(isDecrease, group, modifier)
            // Can only keep or clear an existing error, never raise a new one: with hasError true,
            // minChoices 2 and a new total of 2, the flag becomes false.
            val checkForError = group.hasError && computedQuantity < group.minChoices
            var newModifiers =
                group.modifiers.map { groupModifier ->
                    when {
                        // The touched modifier drops by one on decrease, is forced to 1 in a
                        // single-choice group, and otherwise grows by one only while both the
                        // group total and its own limit allow it.
                        groupModifier.id == modifier.id -> {
                            val newModifierQuantity = when {
                                isDecrease -> {
                                    logModifierRemoved(modifier, itemId)
                                    groupModifier.quantity - 1
                                }
                                // In a single-choice group the picked modifier is set to 1 while
                                // the branch below zeroes every other modifier, so only one stays
                                // chosen.
                                group.maxChoices == 1 -> {
                                    logModifierAdded(modifier, group, itemId)
                                    1
                                }
                                else -> {
                                    // The group total is summed from the stored modifier counts,
                                    // not taken from group.quantity.
                                    val groupQuantity =
                                        group.modifiers.map { it.quantity }.sum()
                                    if (groupQuantity < group.maxChoices
                                        && groupModifier.quantity < groupModifier.maxChoices
                                    ) {
                                        logModifierAdded(modifier, group, itemId)
                                        groupModifier.quantity + 1
                                    } else {
                                        // Example: group maxChoices 3 with counts summing to 3
                                        // gives the group message; a sum of 2 while this modifier
                                        // already sits at its own maxChoices gives the item
                                        // message.
                                        if (groupQuantity == group.maxChoices) {
                                            errorMessage = MAX_QUANTITY_IN_GROUP_REACHED
                                        } else {
                                            errorMessage = MAX_QUANTITY_FOR_ITEM_REACHED
                                        }
                                        groupModifier.quantity
                                    }
                                }
                            }
                            groupModifier.copy(quantity = newModifierQuantity)
                        }
                        group.maxChoices == 1 ->
                            groupModifier.copy(quantity = 0)
                        else -> {
                            groupModifier
                        }
                    }
                }

            // The group total comes from computeModifierGroupQuantity, which reads the selector's
            // modifier.quantity rather than the stored count updated above.
            newGroup = group.copy(
                quantity = computedQuantity,
                hasError = checkForError,
                modifiers = newModifiers
            )
        }
        return newGroup to errorMessage
    }

    /**
     * Picks the in-deal event when the modifier carries a dealGroupId, otherwise the plain item
     * event.
     */
    private fun logModifierRemoved(
        modifier: DisplayItemSelector.Modifier,
        itemId: String
    ) {
        if (modifier.dealGroupId == null) {
            logger.logEvent(itemExtraRemoved(itemId, modifier.id))
        } else {
            logger.logEvent(itemExtraInDealRemoved(itemId, modifier.id, modifier.dealGroupId))
        }
    }

    private fun logModifierAdded(
        modifier: DisplayItemSelector.Modifier,
        group: DisplayItemSelectorModifierGroup,
        itemId: String
    ) {
        // A group with minChoices above zero is logged as a preference; any other group logs an
        // extra.
        val isPreference = group.minChoices > 0
        if (isPreference) {
            if (modifier.dealGroupId == null) {
                logger.logEvent(preferenceSelected(itemId, modifier.id))
            } else {
                logger.logEvent(preferenceInDealSelected(itemId, modifier.id, modifier.dealGroupId))
            }
        } else {
            if (modifier.dealGroupId == null) {
                logger.logEvent(itemExtraAdded(itemId, modifier.id))
            } else {
                logger.logEvent(itemExtraInDealAdded(itemId, modifier.id, modifier.dealGroupId))
            }
        }
    }

    /**
     * Adding a modifier already at its own maxChoices leaves the group total as it was; a group
     * with both minChoices and maxChoices 1 always totals 1.
     */
    private fun computeModifierGroupQuantity(
        isDecrease: Boolean,
        group: DisplayItemSelectorModifierGroup,
        modifier: DisplayItemSelector.Modifier
    ): Int {
        val isMaxQuantityReachedAndIncrease = !isDecrease && modifier.quantity == modifier.maxChoices
        return when {
            isMaxQuantityReachedAndIncrease -> group.quantity
            
            group.minChoices != 1 || group.maxChoices != 1 -> {
                when {
                    // Example: maxChoices 4, quantity 2, add gives 3. At quantity 4 an add stays
                    // 4. A group with maxChoices 1 but minChoices 0 counts 1 once a choice is picked.
                    group.maxChoices > 0 && group.quantity < group.maxChoices && !isDecrease -> group.quantity + 1
                    // A decrease subtracts one whenever maxChoices is positive; a group with
                    // maxChoices 0 keeps its total either way.
                    group.maxChoices > 0 && isDecrease -> group.quantity - 1
                    else -> group.quantity
                }
            }

            else -> 1
        }
    }

    /**
     * Applies a deal-variation add or remove to one item variation's deal groups and returns the
     * rewritten variation together with the threaded message.
     */
    private fun updateVariationInDeal(
        itemId: String,
        variation: DisplayItemSelector.DealVariation,
        dealWinnerVariation: DisplayItemSelectorVariation,
        isDecrease: Boolean,
        currentMessage: String?
    ): Pair<DisplayItemSelectorVariation, String?> {
        var newMessage = currentMessage
         val groups = dealWinnerVariation.dealGroups
            .map { group ->
                if (group.id == variation.dealGroupId) {
                    val computedQuantity =
                        computeDealVariationQuantity(isDecrease, group, variation)
                    // As with modifier groups, this can only keep or clear an error: it stays true
                    // only while the new total differs from numberOfChoices.
                    val checkForError =
                        group.hasError && computedQuantity != group.numberOfChoices
                    val variations = group.variations
                        .map { dealVariation ->
                            if (dealVariation.id == variation.id) {
                                val newVarQuantity = when {
                                    // Removals here log no event, unlike modifier removals.
                                    isDecrease -> dealVariation.quantity - 1
                                    // Single-choice deal groups set the picked variation to 1, and
                                    // the else branch below zeroes the other variations.
                                    group.numberOfChoices == 1 -> {
                                        logger.logEvent(
                                            variationInDealSelected(
                                                itemId,
                                                variation.id,
                                                variation.dealGroupId
                                            )
                                        )
                                        1
                                    }
                                    else -> {
                                        // Example: numberOfChoices 3, counts 1 and 1, picking a
                                        // variation at count 1 with maxChoices 2 gives 2; with
                                        // counts already summing to 3 the group message is set
                                        // instead.
                                        val quantity = group.variations
                                            .map { it.quantity }.sum()

                                        if (quantity < group.numberOfChoices
                                            && dealVariation.quantity < dealVariation.maxChoices
                                        ) {
                                            logger.logEvent(
                                                variationInDealSelected(
                                                    itemId,
                                                    variation.id,
                                                    variation.dealGroupId
                                                )
                                            )
                                            dealVariation.quantity + 1
                                        } else {
                                            if (quantity == group.numberOfChoices) {
                                                newMessage = MAX_QUANTITY_IN_GROUP_REACHED
                                            } else {
                                                newMessage = MAX_QUANTITY_FOR_ITEM_REACHED
                                            }
                                            dealVariation.quantity
                                        }
                                    }
                                }

                                dealVariation.copy(quantity = newVarQuantity)
                            } else {
                                if (group.numberOfChoices == 1) {
                                    dealVariation.copy(quantity = 0)
                                } else {
                                    dealVariation
                                }
                            }
                        }
                    group.copy(
                        quantity = computedQuantity,
                        hasError = checkForError,
                        variations = variations
                    )
                } else {
                    // Every other deal group has its error flag recomputed from
                    // isVariationQualified, so one pick can also clear or raise flags on sibling
                    // groups.
                    group.copy(
                        hasError = !isVariationQualified(group)
                    )
                }
            }
        return dealWinnerVariation.copy(
            dealGroups = groups
        ) to newMessage
    }

    /**
     * Unlike the modifier path, every item variation is passed through updateVariationInDeal, not
     * only selected or non-displayable ones.
     */
    private fun updateDealVariation(
        variation: DisplayItemSelector.DealVariation,
        item: DisplayItemSelectorItem,
        isDecrease: Boolean
    ): Pair<DisplayItemSelectorItem, String?> {
        return when {
            // Checked first, so an offline variation is refused for removal as well as for
            // addition.
            variation.isOffline -> {
                Pair(item, VARIATION_IS_OFFLINE)
            }

            isDecrease -> {
                var errorMessage: String? = null

                val updatedVariations = item.variations.map { dealWinnerVariation ->
                    val result = updateVariationInDeal(
                        item.id,
                        variation,
                        dealWinnerVariation,
                        isDecrease,
                        errorMessage
                    )
                    errorMessage = result.second
                    result.first
                }
                // Price display changes only when no limit message came back and the variation
                // differs from the basket product id.
                item.copy(
                    shouldChangeDisplayPrice = errorMessage == null && item.productIdInBasket != variation.id,
                    variations = updatedVariations
                ) to errorMessage
            }

            // Adding again to a single-choice variation already at 1, or to an auto-selected one,
            // returns the item unchanged with no message.
            isSingleChoiceComplete(variation) || variation.isAutoSelected -> {
                Pair(item, null)
            }

            else -> {
                var errorMessage: String? = null
                // Same pass as the decrease branch but with isDecrease false, so adds go through
                // the group total and per-variation limits.
                val updatedVariations = item.variations.map { dealWinnerVariation ->
                    val result = updateVariationInDeal(
                        item.id,
                        variation,
                        dealWinnerVariation,
                        isDecrease,
                        errorMessage
                    )
                    errorMessage = result.second
                    result.first
                }
                val shouldChangeDisplayVariationPrice: Boolean =
                    errorMessage == null && item.productIdInBasket != variation.id
                val updatedItem = item.copy(
                    shouldChangeDisplayPrice = shouldChangeDisplayVariationPrice,
                    variations = updatedVariations
                )

                Pair(updatedItem, errorMessage)
            }
        }
    }

    /**
     * Adding a variation already at its own maxChoices leaves the group total; every other case is
     * decided by computeGroupQuantity.
     */
    private fun computeDealVariationQuantity(
        isDecrease: Boolean,
        group: DisplayItemSelectorDealGroup,
        variation: DisplayItemSelector.DealVariation
    ): Int {
        val maxQuantityForVariationReached =
            variation.quantity == variation.maxChoices
        return when {
            maxQuantityForVariationReached && !isDecrease -> {
                group.quantity
            }
            else -> {
                computeGroupQuantity(isDecrease, group)
            }
        }
    }

    /**
     * Unlike computeDealVariationQuantity, this check ignores isDecrease, so a modifier at its
     * maxChoices keeps the deal group total for both adds and removes.
     */
    private fun computeDealModifierQuantity(
        isDecrease: Boolean,
        group: DisplayItemSelectorDealGroup,
        modifier: DisplayItemSelector.Modifier
    ): Int {
        val maxQuantityForModifierReached =
            modifier.quantity == modifier.maxChoices
        return when {
            maxQuantityForModifierReached -> {
                group.quantity
            }
            else -> {
                computeGroupQuantity(isDecrease, group)
            }
        }
    }

    /**
     * Shared by both deal paths; a group with numberOfChoices 1 always totals 1. Example:
     * numberOfChoices 3, quantity 1, an add gives 2; at 3 an add stays 3; a group with
     * numberOfChoices 0 never changes.
     */
    private fun computeGroupQuantity(isDecrease: Boolean, group: DisplayItemSelectorDealGroup) =
        if (group.numberOfChoices != 1) {
            when {
                group.numberOfChoices > 1 && group.quantity < group.numberOfChoices && !isDecrease -> {
                    group.quantity + 1
                }
                group.numberOfChoices > 1 && isDecrease -> group.quantity - 1
                else -> {
                    group.quantity
                }
            }
        } else {
            1
        }
}
