package com.renvalio.menu.model.mapper

import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.isAnyVariationQualified
import com.renvalio.menu.model.isSelectedOrHidden
import com.renvalio.menu.model.isVariationQualified
import javax.inject.Inject

/**
 * Tells whether the item open in the item selector holds every choice it needs, and where the
 * first missing one shows in the selector's list.
 */
class DisplayItemQualifiedResolver @Inject constructor() {

    fun isQualified(item: DisplayItemSelectorItem): Boolean = isAnyVariationQualified(item)

    fun isNotQualified(item: DisplayItemSelectorItem): Boolean = !isQualified(item)

    /**
     * The row of the first header still missing a choice, counted in the order
     * DisplayItemSelectorMapper lays the rows out: item header, variation header and variations,
     * then each modifier group and each deal group with its rows. 0 (the item header) when nothing
     * is missing.
     */
    fun findFirstErrorPosition(item: DisplayItemSelectorItem): Int {
        // Row 0 is the item header.
        var position = 1
        if (item.variations.any { it.isDisplayable }) {
            if (item.hasVariationError || item.variations.none { isSelectedOrHidden(it) }) {
                return position
            }
            position += 1 + item.variations.size
        }
        val variation = item.variations.firstOrNull { it.isSelected }
            ?: item.variations.firstOrNull()
            ?: return 0
        variation.modifierGroups.forEach { group ->
            if (group.hasError) return position
            position += 1 + group.modifiers.size
        }
        variation.dealGroups.forEach { group ->
            if (group.variations.any { it.isDisplayable }) {
                if (group.hasError || !isVariationQualified(group)) return position
                position += 1 + group.variations.size
            }
            val dealVariation = group.variations.firstOrNull { it.quantity > 0 }
                ?: group.variations.firstOrNull()
            dealVariation?.modifierGroups?.forEach { modifierGroup ->
                if (modifierGroup.hasError) return position
                position += 1 + modifierGroup.modifiers.size
            }
        }
        return 0
    }
}
