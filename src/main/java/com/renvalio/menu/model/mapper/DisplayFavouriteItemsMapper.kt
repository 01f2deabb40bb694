/*
 * Turns a menu override's reorder list into display favourites by matching each reorder variation
 * to a variation on the domain menu. map sorts the reorder variations by rank and indexes every
 * domain variation by id. Each match becomes a DisplayFavouriteItem whose price and description
 * come from the matched variation's modifiers and deal groups, and reorder entries with no match
 * are dropped. A deal variation takes its addition price and name from the parent variation's deal
 * groups, and its modifiers from the domain variation sharing the deal variation's id. Modifier
 * ids that match nothing add no price and no text.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.model.DisplayFavouriteItem
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.network.model.ReorderDealGroup
import com.renvalio.menu.network.model.ReorderDealVariation
import com.renvalio.menu.network.model.ReorderModifierGroup
import com.renvalio.menu.network.model.ReorderVariation

import javax.inject.Inject

class DisplayFavouriteItemsMapper @Inject constructor() {

    /**
     * Flattened modifier keyed by id, carrying the domain modifier's additionalPrice as its price.
     */
    private data class MapperDomainModifier(
        val id: String,
        val name: String,
        val price: Double,
    )

    /**
     * One entry per domain variation: id is the variation id, while name, price and isComplex are
     * copied from the owning DomainItem.
     */
    private data class MapperDomainItem(
        val id: String,
        val name: String,
        val price: Double,
        val isComplex: Boolean,
        val variation: DomainItemVariation,
    )

    fun map(
        domainItems: List<DomainItem>,
        menuOverride: MenuOverride,
    ): List<DisplayFavouriteItem> {
        /**
         * sortedBy is stable, so variations with equal rank keep the override's order.
         */
        val orderedVariations = menuOverride.reorderVariations.reorderVariations.sortedBy { it.attributes.rank }
        val itemsById = indexItemsById(domainItems)

        return orderedVariations.mapNotNull { variation ->
            val item = itemsById[variation.id] ?: return@mapNotNull null
            item.toDisplayItem(
                variation,
                menuOverride.offlineVariationIds,
                itemsById,
            )
        }
    }

    private fun MapperDomainItem.toDisplayItem(
        variation: ReorderVariation,
        offlineIds: List<String>,
        itemsById: Map<String, MapperDomainItem>,
    ): DisplayFavouriteItem {
        // Built once from the matched domain variation and shared by the price and description
        // steps.
        val modifiers = indexModifiersById(this.variation)
        return DisplayFavouriteItem(
            id = variation.id,
            name = name,
            price = calculatePrice(variation, this.variation.basePrice, modifiers, itemsById),
            quantity = variation.attributes.quantity,
            description = buildDescription(variation, this.variation.name, modifiers, itemsById),
            isOffline = offlineIds.contains(variation.id),
            isComplex = isComplex,
            isSelected = false,
            dealGroups = variation.attributes.dealGroups,
            modifierGroups = variation.attributes.modifierGroups,
        )
    }

    /**
     * Keyed by variation id, and associateBy keeps the last entry when two variations share an id.
     */
    private fun indexItemsById(
        items: List<DomainItem>,
    ): Map<String, MapperDomainItem> = items.flatMap { item ->
        item.variations.map { variation ->
            MapperDomainItem(variation.id, item.name, item.price, item.isComplex, variation)
        }
    }.associateBy { it.id }

    private fun indexModifiersById(
        variation: DomainItemVariation,
    ): Map<String, MapperDomainModifier> = variation.modifierGroups.flatMap { it.modifiers }
        .map { d -> MapperDomainModifier(d.id, d.name, d.additionalPrice) }
        .associateBy { it.id }

    /**
     * The quantity multiplies everything, for example base 5.0 plus modifier 0.5 times 2 plus
     * deals 2.0 at quantity 2 gives (5.0 + 1.0 + 2.0) * 2 = 16.0.
     */
    private fun calculatePrice(
        variation: ReorderVariation,
        basePrice: Double,
        modifiersById: Map<String, MapperDomainModifier>,
        itemsById: Map<String, MapperDomainItem>,
    ): Double = (
        basePrice +
            modifiersPrice(variation.attributes.modifierGroups, modifiersById) +
            dealGroupsPrice(variation, itemsById)
        ) * variation.attributes.quantity

    /**
     * Empty parts are filtered out before joining with the default ", " separator, so a plain item
     * with no modifiers or deals is described by its variation name alone.
     */
    private fun buildDescription(
        variation: ReorderVariation,
        itemName: String,
        modifiersById: Map<String, MapperDomainModifier>,
        itemsById: Map<String, MapperDomainItem>,
    ) = listOf(
        itemName,
        describeModifiers(variation.attributes.modifierGroups, modifiersById),
        describeDealGroups(variation, itemsById),
    ).filter { it.isNotEmpty() }.joinToString()

    /**
     * Each modifier's price is scaled by its own reorder quantity, and ids missing from
     * modifiersById add nothing.
     */
    private fun modifiersPrice(
        modifierGroups: List<ReorderModifierGroup>,
        modifiersById: Map<String, MapperDomainModifier>,
    ): Double {
        val flatModifiers = modifierGroups.flatMap { it.modifiers }
        return flatModifiers.mapNotNull { modifier ->
            modifiersById[modifier.id]?.let { m -> m.price * modifier.quantity }
        }.sum()
    }

    private fun dealGroupsPrice(
        variation: ReorderVariation,
        itemsById: Map<String, MapperDomainItem>,
    ): Double {
        var total = 0.0
        for (dealGroup in variation.attributes.dealGroups) {
            // Passes the outer reorder variation id, so each deal variation is priced against the
            // parent item's deal groups.
            total += dealGroupPrice(dealGroup, variation.id, itemsById)
        }
        return total
    }

    private fun dealGroupPrice(
        dealGroup: ReorderDealGroup,
        itemId: String,
        itemsById: Map<String, MapperDomainItem>,
    ): Double {
        var total = 0.0
        for (dealVariation in dealGroup.variations) {
            total += dealVariationPrice(dealVariation, itemId, itemsById)
        }
        return total
    }

    private fun dealVariationPrice(
        dealVariation: ReorderDealVariation,
        itemId: String,
        itemsById: Map<String, MapperDomainItem>,
    ): Double {
        val item = itemsById[itemId]
        // Takes the additionPrice of the first deal variation on the parent with a matching id,
        // falling back to 0.0.
        val addition = item
            ?.variation
            ?.dealGroups
            ?.flatMap { it.variations }
            ?.filter { it.id == dealVariation.id }
            ?.map { it.additionPrice }
            ?.firstOrNull() ?: 0.0
        // Deal modifiers are priced from the domain variation whose id equals the deal variation's
        // id, not from the parent.
        val modifiers = findModifiers(dealVariation.id, itemsById)
        // Only the addition is multiplied by the deal quantity; the deal's modifier prices are
        // summed once.
        return addition * dealVariation.quantity +
            modifiersPrice(dealVariation.modifierGroups, modifiers)
    }

    private fun findModifiers(
        id: String,
        itemsById: Map<String, MapperDomainItem>,
    ) = itemsById[id]?.variation?.let(::indexModifiersById) ?: emptyMap()

    private fun describeModifiers(
        modifierGroups: List<ReorderModifierGroup>,
        modifiersById: Map<String, MapperDomainModifier>,
    ): String {
        val flatModifiers = modifierGroups.flatMap { it.modifiers }
        return flatModifiers
            .mapNotNull { modifiersById[it.id]?.name }
            .joinToString()
    }

    private fun describeDealGroups(
        variation: ReorderVariation,
        itemsById: Map<String, MapperDomainItem>,
    ): String = variation.attributes.dealGroups.joinToString {
        describeDealVariations(it, itemsById, variation.id)
    }

    private fun describeDealVariations(
        dealGroup: ReorderDealGroup,
        itemsById: Map<String, MapperDomainItem>,
        itemId: String,
    ): String = dealGroup.variations.joinToString {
        describeDealVariation(it, itemsById, itemId)
    }

    private fun describeDealVariation(
        dealVariation: ReorderDealVariation,
        itemsById: Map<String, MapperDomainItem>,
        itemId: String,
    ): String {
        val item = itemsById[itemId]
        // Null only when the item is unknown; a known item without a matching deal variation gives ""
        val name = item
            ?.variation
            ?.dealGroups
            ?.flatMap { it.variations }
            ?.filter { it.id == dealVariation.id }
            ?.map { it.name }
            ?.let { names -> names.firstOrNull() ?: "" }
        val modifiers = findModifiers(dealVariation.id, itemsById)
        // Deal name and its modifier names are separated by a single space.
        return "$name ${describeModifiers(dealVariation.modifierGroups, modifiers)}"
    }
}
