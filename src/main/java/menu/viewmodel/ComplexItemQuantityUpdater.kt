/*
 * Applies one customer tap on a menu item's options to an immutable DisplayItem2 and returns the
 * rebuilt item paired with an optional message: "selection is offline", GROUP_QUANTITY_REACHED or
 * ITEM_QUANTITY_REACHED. updateComplexItem routes by tap kind: a variation choice, a
 * deal-variation count or a modifier count. The deal-variation and modifier paths walk variations,
 * then deal groups or modifier groups, then single options, copying only what matches the tapped
 * ids. A message is threaded through each nested call and kept until a later limit overwrites it.
 * Each successful add or remove is also logged through eventLogger, and normaliseItemState
 * recomputes error and incomplete flags.
 */
package menu.viewmodel

import app.basket.display.ComplexItem
import app.basket.display.ComplexItem.CustomItem
import app.basket.display.ComplexItem.DealVariationItem
import app.basket.display.ComplexItem.ModifierItem
import app.basket.display.DisplayItem2
import app.basket.display.fold
import app.basket.display.isAvailable
import app.basket.display.isComplete
import app.basket.display.isDealGroupComplete
import app.basket.display.meetsMinimumSelection
import app.routing.EventLogger
import com.renvalio.menu.analytics.AnalyticsEvents
import com.renvalio.menu.model.DisplayItemSelectorDealGroup
import com.renvalio.menu.model.DisplayItemSelectorDealVariation
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.DisplayItemSelectorVariation

/**
 * Holds no state of its own besides eventLogger, so every call works only on the DisplayItem2 it
 * is given and returns a new copy.
 */
class ComplexItemQuantityUpdater(private val eventLogger: EventLogger) {
    /**
     * Picks the direction itself. A deal variation is decreased only when it is optional and both
     * its quantity and maximum are one, so tapping it again removes it. Modifiers follow the rules
     * in shouldDecreaseModifier. Any other ComplexItem subtype leaves the item unchanged with no
     * message.
     */
    fun updateComplexItem(
        complexItem: ComplexItem,
        item: DisplayItem2
    ): Pair<DisplayItem2, String?> = when (complexItem) {
        is CustomItem -> item.applyItemSelection(complexItem)
        is DealVariationItem -> item.updateDealVariationQuantity(
            selectedVariation = complexItem,
            shouldDecrease = complexItem.shouldDecreaseDealVariation()
        )
        is ModifierItem -> item.updateModifierQuantity(
            modifier = complexItem, shouldDecrease = complexItem.shouldDecreaseModifier()
        )
        else -> item to null
    }

    /**
     * Records how far the new quantity is from the last applied one. For example, quantity 3 after
     * 1 gives quantityChange 2, and 0 after 2 gives -2.
     */
    fun setItemQuantity(quantity: Int, item: DisplayItem2, lastAppliedQuantity: Int) =
        item.copy(
            quantity = quantity, quantityChange = quantity - lastAppliedQuantity
        )

    /**
     * Forces a decrease, which skips the increase-only guard in updateDealVariationQuantity. The
     * offline and isDealVariationSingle guards still apply.
     */
    fun decreaseComplexItem(
        complexItem: DealVariationItem,
        item: DisplayItem2
    ): Pair<DisplayItem2, String?> = item.updateDealVariationQuantity(
        selectedVariation = complexItem, shouldDecrease = true
    )

    /**
     * Forces a decrease, so the increase-only guard on a one-of-one modifier is skipped. The
     * offline and isModifierSingle guards still apply.
     */
    fun decreaseModifier(
        complexItem: ModifierItem,
        item: DisplayItem2
    ): Pair<DisplayItem2, String?> = item.updateModifierQuantity(
        modifier = complexItem, shouldDecrease = true
    )

    /**
     * Recomputes validation flags without changing any quantities. Variations for which
     * isAvailable holds are left exactly as they are, because takeUnless yields null only for
     * them. Every other variation has its modifier-group errors and deal-group defaults
     * recomputed. isIncomplete is set from isComplete on the original item.
     */
    fun normaliseItemState(item: DisplayItem2) = item.run {
        copy(
            variations = variations.map { variation ->
                variation.copy(modifierGroups = variation.modifierGroups.map { group ->
                    group.takeUnless { variation.isAvailable } ?: group.copy(
                        isError = !group.meetsMinimumSelection()
                    )
                }, dealGroups = variation.dealGroups.takeUnless { variation.isAvailable }
                    ?: variation.dealGroups.applyDealGroupDefaults())
            }, isIncomplete = !isComplete
        )
    }

    /**
     * Guards run in order. An offline selection returns a message. An increase on a variation
     * whose quantity and maximum are both one changes nothing. A variation with a single option
     * already at one changes nothing in either direction.
     */
    private fun DisplayItem2.updateDealVariationQuantity(
        selectedVariation: DealVariationItem,
        shouldDecrease: Boolean
    ): Pair<DisplayItem2, String?> = when {
        selectedVariation.isOffline -> this to "selection is offline"

        !shouldDecrease && selectedVariation.isSingleUnit() -> this to null

        selectedVariation.isDealVariationSingle() -> this to null

        else -> {
            // Carries the latest limit message from one variation into the next, so a message set
            // for an earlier variation survives unless a later one overwrites it.
            var modifierInfo: String? = null
            val updatedVariations = variations.map { variation ->
                val updatedVariation = variation.updateDealVariations(
                    itemId = itemName,
                    selectedVariation = selectedVariation,
                    shouldDecrease = shouldDecrease,
                    modifierErrorPassed = modifierInfo
                )
                modifierInfo = updatedVariation.second
                updatedVariation.first
            }
            copy(variations = updatedVariations) to modifierInfo
        }
    }

    /**
     * Complete groups that come before the first incomplete one get their deal variations'
     * modifier groups rechecked. Groups after that point are returned untouched even if complete.
     */
    private fun List<DisplayItemSelectorDealGroup>.applyDealGroupDefaults(): List<DisplayItemSelectorDealGroup> {
        // Only the first incomplete deal group is flagged; the groups after it stay as they are.
        var incompleteGroupFound = false
        return map { group ->
            when {
                incompleteGroupFound -> group
                group.isDealGroupComplete -> group.copy(
                    dealVariations = group.dealVariations.applyDealVariationDefaults()
                )
                else -> {
                    incompleteGroupFound = true
                    group.copy(isError = true)
                }
            }
        }
    }

    /**
     * Only deal variations with a quantity above zero have their modifier groups' minimum
     * selection rechecked. Unchosen variations keep their existing flags.
     */
    private fun List<DisplayItemSelectorDealVariation>.applyDealVariationDefaults() =
        map { dealVariation ->
            val modifierGroups = dealVariation.modifierGroups.map {
                if (dealVariation.quantity > ZERO_QUANTITY) {
                    it.copy(
                        isError = !it.meetsMinimumSelection()
                    )
                } else {
                    it
                }
            }
            dealVariation.copy(modifierGroups = modifierGroups)
        }

    /**
     * The no-change guard fires for an increase on a modifier with quantity and maximum both one,
     * or for a modifier with a single option already at quantity one.
     */
    private fun DisplayItem2.updateModifierQuantity(
        modifier: ModifierItem,
        shouldDecrease: Boolean
    ): Pair<DisplayItem2, String?> = when {
        modifier.isOffline -> this to "selection is offline"

        (!shouldDecrease && modifier.isSingleModifier()) || modifier.isModifierSingle() -> this to null

        else -> {
            var modifierInfo: String? = null
            val updatedVariations = variations.map { variation ->
                val updatedVariation = variation.takeIf { it.isSelected || !it.isSelectable }?.run {
                    copy(modifierGroups = modifierGroups.map {
                        val updatedModifier = it.updateModifierGroup(
                            itemId = this@updateModifierQuantity.itemName,
                            modifier = modifier,
                            shouldDecrease = shouldDecrease,
                            modifierErrorPassed = modifierInfo
                        )
                        modifierInfo = updatedModifier.second
                        updatedModifier.first
                    }, dealGroups = dealGroups.map { group ->
                        if (group.id == modifier.dealGroupId) {
                            // The deal group owning the modifier has its own count advanced first.
                            // Its deal variations with quantity above zero then have their
                            // modifier groups updated with the same tap.
                            val quantity = group.nextDealModifierQuantity(
                                shouldDecrease = shouldDecrease, modifier = modifier
                            )
                            group.copy(
                                quantity = quantity, dealVariations = group.dealVariations.map {
                                    val updatedModifiers = if (it.quantity > ZERO_QUANTITY) {
                                        it.copy(modifierGroups = it.modifierGroups.map { dealModifierGroup ->
                                            val updatedModifier = dealModifierGroup.updateModifierGroup(
                                                itemId = this@updateModifierQuantity.itemName,
                                                modifier = modifier,
                                                shouldDecrease = shouldDecrease,
                                                modifierErrorPassed = modifierInfo
                                            )
                                            modifierInfo = updatedModifier.second
                                            updatedModifier.first
                                        })
                                    } else {
                                        it
                                    }
                                    updatedModifiers
                                })
                        } else {
                            group
                        }
                    })
                } ?: variation
                updatedVariation
            }
            copy(variations = updatedVariations) to modifierInfo
        }
    }

    /**
     * Marks the variation whose id matches the selection as selected and every other variation as
     * unselected, logging a variationSelected event for each match. Title and description then
     * follow the outcome: one fold branch keeps the item's own text, the other takes the newly
     * selected variation's text and falls back to the item's.
     */
    private fun DisplayItem2.applyItemSelection(
        itemSelection: CustomItem
    ): Pair<DisplayItem2, String?> = when {
        itemSelection.isOffline -> this to "selection is offline"
        else -> {
            val variations = variations.map { variation ->
                val updateVariation = if (variation.variationId == itemSelection.variationId) {
                    // On the error branch the event uses the item's name; on the success branch it
                    // uses the variation's name when present.
                    outcome.fold(ifError = {
                        eventLogger.log(
                            AnalyticsEvents.variationSelected(itemName, itemSelection.variationId)
                        )
                    }, ifSuccess = {
                        eventLogger.log(
                            AnalyticsEvents.variationSelected(
                                variation.itemName ?: itemName, itemSelection.variationId
                            )
                        )
                    })
                    variation.copy(isSelected = true)
                } else {
                    variation.copy(isSelected = false)
                }
                updateVariation
            }
            val (newItemTitle, newItemDescription) = outcome.fold({ itemName to itemDescription },
                {
                    // Here variations is the local list built above, which shadows the property,
                    // so this finds the variation just marked selected.
                    val variation = variations.firstOrNull { it.isSelected }
                    val variationTitle = variation?.itemName ?: itemName
                    val variationDescription = variation?.itemDescription ?: itemDescription
                    variationTitle to variationDescription
                })
            // isNotSelected compares the item's previous selectedId with the tapped id, so
            // choosing the already-selected variation gives false. isIncomplete is cleared
            // unconditionally.
            val item = copy(
                itemName = newItemTitle,
                itemDescription = newItemDescription,
                isNotSelected = selectedId != itemSelection.variationId,
                variations = variations,
                isIncomplete = false
            )
            item to null
        }
    }

    /**
     * A modifier is decreased in three cases: it is independent and its quantity and maximum are
     * both one; it is required and its quantity and maximum are both one; or it is required, has a
     * single required option and has a maximum of one.
     */
    private fun ModifierItem.shouldDecreaseModifier() =
        isIndependentModifier() || isRequiredModifier() || isSingleRequiredModifier()

    private fun DealVariationItem.shouldDecreaseDealVariation() =
        isRemovableDealVariation()

    private fun ModifierItem.isIndependentModifier() = !isDependent && isSingleModifier()

    private fun ModifierItem.isRequiredModifier() = isRequired && isSingleModifier()

    private fun ModifierItem.isSingleRequiredModifier() =
        isRequired && hasSingleRequiredOption && maxQuantity == 1

    /**
     * Only the deal group whose id matches the selection changes. Its error flag is raised while
     * showErrorMinimum holds and the new group count differs from the group maximum. For example,
     * with maximum 3 and a new count of 2, the flag is set.
     */
    private fun DisplayItemSelectorVariation.updateDealVariations(
        itemId: String,
        selectedVariation: DealVariationItem,
        shouldDecrease: Boolean,
        modifierErrorPassed: String?
    ): Pair<DisplayItemSelectorVariation, String?> {
        var modifierError = modifierErrorPassed
        val updatedVariation = copy(dealGroups = dealGroups.map {
            if (it.id == selectedVariation.dealGroupId) {
                val updatedQuantity = it.nextVariationQuantity(
                    shouldDecrease = shouldDecrease, selectedVariation = selectedVariation
                )
                it.copy(
                    isError = it.showErrorMinimum && updatedQuantity != it.maxQuantity,
                    quantity = updatedQuantity,
                    dealVariations = it.dealVariations.map { dealVariation ->
                        if (dealVariation.id == selectedVariation.variationId) {
                            dealVariation.copy(
                                quantity = run {
                                    if (shouldDecrease) {
                                        // A decrease stops at zero, so a variation at quantity 0
                                        // stays at 0.
                                        dealVariation.quantity.takeIf { q ->
                                            q > ZERO_QUANTITY
                                        }?.minus(ONE_QUANTITY) ?: dealVariation.quantity
                                    } else {
                                        // In a group capped at one, the tapped variation becomes
                                        // one and every other variation is reset to zero below, so
                                        // choices behave like a radio set.
                                        if (it.maxQuantity == ONE_QUANTITY) {
                                            eventLogger.log(
                                                AnalyticsEvents.dealVariationAdded(
                                                    restaurantId = itemId,
                                                    variationId = selectedVariation.variationId,
                                                    dealGroupId = selectedVariation.dealGroupId
                                                )
                                            )
                                            ONE_QUANTITY
                                        } else {
                                            // Totals every variation in the group. For example,
                                            // with a group maximum of 3 and quantities 2 and 1,
                                            // the total is 3, no increment happens and
                                            // GROUP_QUANTITY_REACHED is reported. With total 1 but
                                            // the tapped variation already at its own maximum of
                                            // 1, ITEM_QUANTITY_REACHED is reported instead.
                                            var quantity = ZERO_QUANTITY
                                            it.dealVariations.forEach { variation ->
                                                quantity += variation.quantity
                                            }
                                            if (quantity < it.maxQuantity && dealVariation.quantity < dealVariation.maxQuantity) {
                                                eventLogger.log(
                                                    AnalyticsEvents.dealVariationAdded(
                                                        restaurantId = itemId,
                                                        variationId = selectedVariation.variationId,
                                                        dealGroupId = selectedVariation.dealGroupId
                                                    )
                                                )
                                                dealVariation.quantity + ONE_QUANTITY
                                            } else {
                                                if (quantity == it.maxQuantity) {
                                                    modifierError = GROUP_QUANTITY_REACHED
                                                } else {
                                                    modifierError = ITEM_QUANTITY_REACHED
                                                }
                                                dealVariation.quantity
                                            }
                                        }
                                    }
                                })
                        } else {
                            // Variations other than the tapped one keep their quantity unless the
                            // group is capped at one.
                            if (it.maxQuantity == ONE_QUANTITY) {
                                dealVariation.copy(
                                    quantity = ZERO_QUANTITY
                                )
                            } else {
                                dealVariation
                            }
                        }
                    })
            } else {
                it
            }
        })
        return updatedVariation to modifierError
    }

    /**
     * An increase on a variation already at its own maximum leaves the group count as it is.
     * Otherwise the group follows the general step rule.
     */
    private fun DisplayItemSelectorDealGroup.nextVariationQuantity(
        shouldDecrease: Boolean,
        selectedVariation: DealVariationItem
    ) = when {
        selectedVariation.maxQuantity == selectedVariation.quantity && !shouldDecrease -> quantity
        else -> nextDealGroupQuantity(shouldDecrease)
    }

    /**
     * Same rule as for deal variations, but the check uses the tapped modifier's quantity and
     * maximum.
     */
    private fun DisplayItemSelectorDealGroup.nextDealModifierQuantity(
        shouldDecrease: Boolean,
        modifier: ModifierItem
    ) = when {
        modifier.maxQuantity == modifier.quantity && !shouldDecrease -> quantity
        else -> nextDealGroupQuantity(shouldDecrease)
    }

    /**
     * A group capped at one reports one in both directions. Larger caps step by one within
     * 0..maxQuantity: for example, max 3 with quantity 2 goes to 3 on an increase, and quantity 0
     * stays 0 on a decrease. A maximum of zero or less keeps the current count.
     */
    private fun DisplayItemSelectorDealGroup.nextDealGroupQuantity(
        shouldDecrease: Boolean
    ) = when {
        maxQuantity == ONE_QUANTITY -> ONE_QUANTITY

        maxQuantity > ONE_QUANTITY && quantity < maxQuantity && !shouldDecrease -> quantity + ONE_QUANTITY

        maxQuantity > ONE_QUANTITY && quantity > ZERO_QUANTITY && shouldDecrease -> quantity - ONE_QUANTITY
        else -> quantity
    }

    /**
     * Changes only the group whose id matches the tapped modifier. The group's error flag is
     * raised while showErrorMinimum holds and the new count is under the minimum. For example,
     * with minimum 2 and a new count of 1, the flag is set.
     */
    private fun DisplayItemSelectorModifierGroup.updateModifierGroup(
        itemId: String,
        modifier: ModifierItem,
        shouldDecrease: Boolean,
        modifierErrorPassed: String?
    ): Pair<DisplayItemSelectorModifierGroup, String?> {
        var modifierError = modifierErrorPassed
        val updatedModifierGroup = if (this.id == modifier.modifierGroupId) {
            val updatedQuantity = this.nextModifierQuantity(shouldDecrease, modifier)
            this.copy(
                isError = this.showErrorMinimum && updatedQuantity < this.minimum,
                quantity = updatedQuantity,
                modifiers = this.modifiers.map { m ->
                    if (m.modifierId == modifier.modifierId) {
                        m.copy(
                            quantity = run {
                                if (shouldDecrease) {
                                    if (m.quantity > ZERO_QUANTITY) {
                                        // A removal is logged only when there was something to
                                        // remove.
                                        trackModifierSelection(
                                            modifierItem = modifier,
                                            sessionId = itemId
                                        )
                                        m.quantity - ONE_QUANTITY
                                    } else {
                                        m.quantity
                                    }
                                } else {
                                    if (this.maxQuantity == ONE_QUANTITY) {
                                        trackModifierGroupSelection(
                                            modifierGroup = this,
                                            modifierItem = modifier,
                                            sessionId = itemId
                                        )
                                        // When the modifier is required and the group already
                                        // counts one, the tapped modifier's quantity becomes zero
                                        // and GROUP_QUANTITY_REACHED is reported.
                                        if (modifier.isRequired && this.quantity == ONE_QUANTITY) {
                                            modifierError = GROUP_QUANTITY_REACHED
                                            0
                                        } else {
                                            ONE_QUANTITY
                                        }
                                    } else {
                                        // Works like the deal-variation limit check. The group
                                        // total is compared with the group maximum and the tapped
                                        // modifier with its own maximum, and the message names
                                        // whichever limit stopped the increment.
                                        var quantity = ZERO_QUANTITY
                                        this.modifiers.forEach { count ->
                                            quantity += count.quantity
                                        }
                                        if (quantity < this.maxQuantity && m.quantity < m.maxQuantity) {
                                            trackModifierGroupSelection(
                                                modifierGroup = this,
                                                modifierItem = modifier,
                                                sessionId = itemId
                                            )
                                            m.quantity + ONE_QUANTITY
                                        } else {
                                            if (quantity == this.maxQuantity) {
                                                modifierError = GROUP_QUANTITY_REACHED
                                            } else {
                                                modifierError = ITEM_QUANTITY_REACHED
                                            }
                                            m.quantity
                                        }
                                    }
                                }
                            })
                    } else {
                        // When the tapped modifier is dependent, every other modifier in its group
                        // is cleared to zero. Otherwise the others are kept.
                        if (modifier.isDependent) {
                            m.copy(quantity = 0)
                        } else {
                            m
                        }
                    }
                })
        } else {
            this
        }
        return updatedModifierGroup to modifierError
    }

    /**
     * Branches are checked in order. At its own maximum, an increase keeps the count. A group
     * capped at one becomes one on an increase. Larger caps step up by one below the cap. Any cap
     * steps down by one above zero. For example, max 1 with quantity 1 on a decrease gives 0.
     */
    private fun DisplayItemSelectorModifierGroup.nextModifierQuantity(
        shouldDecrease: Boolean,
        modifier: ModifierItem
    ) = when {
        modifier.maxQuantity == modifier.quantity && !shouldDecrease -> quantity
        maxQuantity == ONE_QUANTITY && !shouldDecrease -> ONE_QUANTITY
        maxQuantity > ONE_QUANTITY && quantity < maxQuantity && !shouldDecrease -> quantity + ONE_QUANTITY
        quantity > ZERO_QUANTITY && shouldDecrease -> quantity - ONE_QUANTITY
        else -> quantity
    }

    /**
     * Optional deal variations whose quantity and maximum are both one are the only ones decreased
     * when tapped.
     */
    private fun DealVariationItem.isRemovableDealVariation() = !isRequired && isSingleDealVariation()

    private fun DealVariationItem.isSingleDealVariation() =
        quantity == ONE_QUANTITY && maxQuantity == ONE_QUANTITY

    /**
     * Unlike isSingleDealVariation, this checks hasSingleOption and ignores the maximum.
     */
    private fun DealVariationItem.isDealVariationSingle() =
        hasSingleOption && quantity == ONE_QUANTITY

    private fun ModifierItem.isSingleModifier() = quantity == ONE_QUANTITY && maxQuantity == ONE_QUANTITY

    private fun ModifierItem.isModifierSingle() = hasSingleOption && quantity == ONE_QUANTITY

    /**
     * Logs a plain removal when the modifier has no dealGroupId, and a deal removal carrying that
     * id otherwise.
     */
    private fun trackModifierSelection(modifierItem: ModifierItem, sessionId: String) =
        modifierItem.run {
            if (dealGroupId == null) {
                eventLogger.log(
                    AnalyticsEvents.modifierRemoved(
                        sessionId = sessionId, modifierId = modifierId
                    )
                )
            } else {
                eventLogger.log(
                    AnalyticsEvents.dealModifierRemoved(
                        sessionId = sessionId, modifierId = modifierId, dealGroupId = dealGroupId
                    )
                )
            }
        }

    /**
     * Chooses among four add events: required when the group minimum is above zero and optional
     * otherwise, each split by whether the modifier belongs to a deal group.
     */
    private fun trackModifierGroupSelection(
        modifierGroup: DisplayItemSelectorModifierGroup,
        modifierItem: ModifierItem,
        sessionId: String
    ) = modifierItem.run {
        when {
            modifierGroup.minimum > ZERO_QUANTITY -> {
                if (dealGroupId == null) {
                    eventLogger.log(
                        AnalyticsEvents.requiredModifierAdded(
                            sessionId = sessionId, modifierId = modifierId
                        )
                    )
                } else {
                    eventLogger.log(
                        AnalyticsEvents.requiredDealModifierAdded(
                            sessionId = sessionId, modifierId = modifierId, dealGroupId = dealGroupId
                        )
                    )
                }
            }
            else -> {
                if (dealGroupId == null) {
                    eventLogger.log(
                        AnalyticsEvents.optionalModifierAdded(
                            sessionId = sessionId, modifierId = modifierId
                        )
                    )
                } else {
                    eventLogger.log(
                        AnalyticsEvents.optionalDealModifierAdded(
                            sessionId = sessionId, modifierId = modifierId, dealGroupId = dealGroupId
                        )
                    )
                }
            }
        }
    }

    /**
     * The two message strings are returned as the second element of the result pairs. The quantity
     * constants bound the step rules above.
     */
    companion object {
        private const val ZERO_QUANTITY = 0
        private const val ONE_QUANTITY = 1
        private const val GROUP_QUANTITY_REACHED = "group quantity reached"
        private const val ITEM_QUANTITY_REACHED = "item quantity reached"
    }
}
