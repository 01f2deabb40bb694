/*
 * Turns network menu data (Items plus ItemDetails) into domain items for one menu group. It first
 * builds a lookup of that group's variations, keyed by variation id and holding item and variation
 * names. That lookup is passed down to filter variations, pick the lowest price and label deal
 * variations. Modifier groups, modifier sets and deal groups are resolved by id from ItemDetails,
 * and any missing one throws IllegalArgumentException. map catches that exception for each item,
 * logs it and drops only that item.
 */
package com.renvalio.menu.domain.mapper

import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemDealGroup
import com.renvalio.menu.domain.model.DomainItemDealVariation
import com.renvalio.menu.domain.model.DomainItemModifier
import com.renvalio.menu.domain.model.DomainItemModifierGroup
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.network.model.DealItemVariation
import com.renvalio.menu.network.model.Item
import com.renvalio.menu.network.model.ItemDetails
import com.renvalio.menu.network.model.Items
import com.renvalio.menu.network.model.ModifierGroup
import com.renvalio.menu.network.model.VariationType
import com.renvalio.menu.repository.MenuLogger
import kotlin.math.max

import javax.inject.Inject

/**
 * Holds no state besides the logger, so each call to map works only on its arguments.
 */
class DomainItemMapper @Inject constructor(private val logger: MenuLogger) {

    fun map(items: Items, itemDetails: ItemDetails, menuGroupId: String): List<DomainItem> {
        // The lookup spans every item's in-group variations, so a deal group can resolve
        // variations that belong to other items in the same group.
        val variations = createVariationMap(items.items, menuGroupId)
        // An item survives only if at least one variation lists menuGroupId; for example, an item
        // whose variations are all in other groups never reaches mapItem.
        val itemsFilteredByMenuGroup = items.items.filter { item ->
            item.variations.any { variation -> variation.menuGroupIds.contains(menuGroupId) }
        }

        // Only IllegalArgumentException is caught, and the message is logged only when it is
        // non-null; any other exception escapes map and ends the whole call.
        return itemsFilteredByMenuGroup.mapNotNull { item ->
            try {
                mapItem(item, itemDetails, variations)
            } catch (e: IllegalArgumentException) {
                e.message?.let { logger.log(it) }
                null
            }
        }
    }

    private fun mapItem(item: Item, details: ItemDetails, variations: Map<String, MapperVariation>): DomainItem {
        return DomainItem(
            item.id,
            item.type,
            item.name,
            item.description,
            getLowestBasePrice(item, variations),
            item.labels,
            requiresSelection(item),
            mapVariations(item, details, variations),
            item.imageSources,
            item.hasVariablePrice,
        )
    }

    /**
     * associateBy keeps the last entry when two variations share an id, so duplicates collapse to
     * one name pair.
     */
    private fun createVariationMap(items: List<Item>, menuGroupId: String): Map<String, MapperVariation> {
        return items.flatMap { item ->
            val itemName = item.name
            item.variations
                .filter { it.menuGroupIds.contains(menuGroupId) }
                .map { variation ->
                    MapperVariation(
                        id = variation.id,
                        itemName = itemName,
                        variationName = variation.name,
                    )
                }
        }.associateBy { it.getId() }
    }

    /**
     * Only in-group variations count: with prices 5.0 (in group) and 3.0 (not in group) the result
     * is 5.0; if none match, it falls back to 0.0.
     */
    private fun getLowestBasePrice(item: Item, variations: Map<String, MapperVariation>): Double {
        return item.variations
            .filter { variations[it.id] != null }
            .minByOrNull { it.basePrice }
            ?.basePrice ?: 0.0
    }

    /**
     * Reads variations[0], which assumes at least one variation; items coming from map always have
     * one. The size check counts all of the item's variations, not only in-group ones.
     */
    private fun requiresSelection(item: Item): Boolean {
        return item.variations.size > 1 ||
            !item.variations[0].dealGroupsIds.isNullOrEmpty() ||
            !item.variations[0].modifierGroupsIds.isNullOrEmpty()
    }

    private fun mapVariations(item: Item, details: ItemDetails, variations: Map<String, MapperVariation>): List<DomainItemVariation> {
        return item.variations
            .filter { variations[it.id] != null }
            .map { variation ->
                val isDisplayable: Boolean = variation.type == VariationType.VARIATION
                DomainItemVariation(
                    variation.id,
                    variation.name,
                    variation.basePrice,
                    isDisplayable,
                    mapModifierGroups(variation.modifierGroupsIds, details),
                    mapDealGroups(variation.dealGroupsIds, details, variations),
                )
            }
    }

    private fun mapModifierGroups(modifierGroupsIds: List<String>, details: ItemDetails): List<DomainItemModifierGroup> {
        return modifierGroupsIds.map { mapModifierGroup(it, details) }
    }

    private fun mapModifierGroup(modifierGroupId: String, details: ItemDetails): DomainItemModifierGroup {
        val modifierGroup: ModifierGroup = findModifierGroup(modifierGroupId, details)
        val minChoices: Int = modifierGroup.minChoices
        val maxChoices: Int = modifierGroup.maxChoices
        return DomainItemModifierGroup(
            modifierGroupId,
            modifierGroup.name,
            minChoices,
            max(maxChoices, minChoices), // if min>max
            mapModifiers(modifierGroup.modifiers, details),
        )
    }

    /**
     * The first group with a matching id wins; later duplicates are ignored.
     */
    private fun findModifierGroup(modifierGroupId: String, details: ItemDetails): ModifierGroup {
        return details.modifierGroups
            .firstOrNull { it.id == modifierGroupId }
            ?: throw IllegalArgumentException("Modifier group not found $modifierGroupId")
    }

    private fun mapModifiers(modifiers: List<String>, details: ItemDetails): List<DomainItemModifier> {
        return modifiers.map { mapModifier(it, details) }
    }

    /**
     * Matches the set by its own id but copies every field from its nested modifier.
     */
    private fun mapModifier(modifierId: String, details: ItemDetails): DomainItemModifier {
        return details.modifierSets.filter { it.id == modifierId }.map { modifier ->
            DomainItemModifier(
                id = modifier.modifier.id,
                name = modifier.modifier.name,
                minChoices = modifier.modifier.minChoices,
                maxChoices = modifier.modifier.maxChoices,
                additionalPrice = modifier.modifier.additionPrice,
            )
        }.firstOrNull() ?: throw IllegalArgumentException("Modifier set not found $modifierId")
    }

    private fun mapDealGroups(dealGroupIds: List<String>, details: ItemDetails, variations: Map<String, MapperVariation>): List<DomainItemDealGroup> {
        return dealGroupIds.map { mapDealGroup(it, details, variations) }
    }

    private fun mapDealGroup(dealGroupId: String, details: ItemDetails, variations: Map<String, MapperVariation>): DomainItemDealGroup {
        // A group with the right id is rejected unless at least one of its variations is in the
        // lookup. That case throws, which discards the entire item in map, not just this group.
        return details.dealGroups.filter {
            it.id == dealGroupId && it.dealItemVariations.any { variation -> variations[variation.id] != null }
        }.map { group ->
            DomainItemDealGroup(
                id = group.id,
                name = group.name,
                numberOfChoices = group.numberOfChoices,
                variations = mapDealItemVariations(group.dealItemVariations, variations),
            )
        }.firstOrNull() ?: throw IllegalArgumentException("Deal group incorrectly configured $dealGroupId")
    }

    private fun mapDealItemVariations(dealItemVariations: List<DealItemVariation>, variations: Map<String, MapperVariation>): List<DomainItemDealVariation> {
        return dealItemVariations
            .filter { variations[it.id] != null }
            .map { variation ->
                DomainItemDealVariation(
                    id = variation.id,
                    name = buildVariationLabel(variation.id, variations),
                    additionPrice = variation.additionPrice,
                    minChoices = variation.minChoices,
                    maxChoices = variation.maxChoices,
                )
            }
    }

    /**
     * Builds "itemName variationName", for example "Pizza" and "Large" give "Pizza Large". The
     * empty fallback applies only to ids missing from the lookup, which mapDealItemVariations has
     * already filtered out.
     */
    private fun buildVariationLabel(id: String, variations: Map<String, MapperVariation>): String {
        val item = variations[id] ?: return ""
        return "${item.getItemName()} ${item.getVariationName()}"
    }

    /**
     * Private fields with explicit getters. Equality, as a data class, compares all three values.
     */
    private data class MapperVariation(
        private val id: String,
        private val itemName: String,
        private val variationName: String,
    ) {
        fun getId(): String = id
        fun getItemName(): String = itemName
        fun getVariationName(): String = variationName
    }
}
