/*
 * Builds the one-line description text for deal and modifier basket items by joining names,
 * variations and modifier quantities with fixed separators.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.DealGroup
import com.renvalio.basketapi.network.model.response.DealProduct
import com.renvalio.basketapi.network.model.response.ModifierGroup

import javax.inject.Inject

class DisplayCategoryBasketItemDetailsMapper @Inject constructor() {

    fun mapDealToString(
        variation: String?,
        dealGroups: List<DealGroup>?
    ): String {
        // With a variation but no deal groups, the variation is shown alone
        if (!variation.isNullOrEmpty() && dealGroups.isNullOrEmpty()) return variation

        val variations = if (variation.isNullOrEmpty()) { // Not all DealItems have the Variation
            listOf()
        } else listOf(variation)

        // The deal-group text follows the variation, and the parts are joined with " - ":
        // variation Large with products Burger and Fries gives "Large - Burger • Fries". With no
        // variation and null dealGroups the result is an empty string.
        return variations.plus(
            dealGroups?.mapDealGroupsToString() ?: ""
        ).joinToString(" - ")
    }

    /**
     * Products from all groups are flattened and joined by a bullet; a product with modifiers gets
     * its modifier list after its name.
     */
    private fun List<DealGroup>.mapDealGroupsToString() =
        flatMap { it.products }.joinToString(" \u2022 ") {
            if (it.modifierGroups.isNullOrEmpty()) {
                getDealVariation(it)
            } else {
                mapComplexItemToString(getDealVariation(it), it.modifierGroups)
            }
        }

    /**
     * The name alone when there is no variation, otherwise the name and variation separated by a
     * space.
     */
    fun getDealVariation(dealProduct: DealProduct): String =
        if (dealProduct.variation.isNullOrEmpty()) {
            dealProduct.name
        } else dealProduct.name + " " + dealProduct.variation

    fun mapComplexItemToString(
        variation: String?,
        modifierGroups: List<ModifierGroup>?
    ): String {
        // An empty variation gives the modifier names alone; a variation without modifier groups
        // gives the variation alone; both give "variation - modifiers".
        val prefix = when {
            variation.isNullOrEmpty() -> ""
            modifierGroups.isNullOrEmpty() -> return variation
            else -> "$variation - "
        }
        return prefix + getModifierNames(modifierGroups)
    }

    /**
     * Uses joinToString's default ", " separator. Quantity 1 shows the bare name and any other
     * quantity is prefixed, so (1, Cheese) and (2, Bacon) give "Cheese, 2 x Bacon".
     */
    private fun getModifierNames(modifierGroups: List<ModifierGroup>?): String =
        (modifierGroups?.getModifiers() ?: listOf()).joinToString { (quantity, name) ->
            when (quantity) {
                1 -> name
                else -> "$quantity x $name"
            }
        }

    private fun List<ModifierGroup>.getModifiers(): List<Pair<Int, String>> =
        flatMap { it.modifiers.map { modifier -> Pair(modifier.quantity, modifier.name) } }
}
