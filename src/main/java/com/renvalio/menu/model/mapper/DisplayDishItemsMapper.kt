package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainDishItem
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.network.model.ImageSource
import com.renvalio.menu.network.model.MenuOverride
import javax.inject.Inject

class DisplayDishItemsMapper @Inject constructor() {

    /**
     * Checks if [item] variation is available in [menuOverride]
     */
    private fun isVariationAvailable(
        item: DomainDishItem,
        menuOverride: MenuOverride?,
    ): Boolean {
        // With no override, every variation counts as available.
        return if (menuOverride == null) {
            true
        } else {
            !menuOverride.offlineVariationIds.any { id -> id == item.variationId }
        }
    }

    /**
     * Finds the category name for a given [itemId].
     * If no category is found an empty string is returned
     */
    private fun findCategoryName(itemId: String, categories: List<DomainCategory>): String {
        // When several categories list the item, the first one wins. No match gives an empty name
        // rather than null.
        return categories.firstOrNull { it.itemIds.any { id -> id == itemId } }?.name.orEmpty()
    }

    /**
     * Converts a [DomainDishItem] and [DomainItem] to a [DisplayDishItem] object.
     */
    private fun toDisplayItem(
        item: DomainDishItem,
        domainItem: MapperDomainItem,
        categories: List<DomainCategory>,
    ): DisplayDishItem {
        return DisplayDishItem(
            variationId = domainItem.variationId,
            name = domainItem.itemName,
            variationName = domainItem.variationName,
            category = findCategoryName(domainItem.itemId, categories),
            price = domainItem.variationPrice,
            type = item.type,
            images = domainItem.images,
        )
    }

    /**
     * Transforms [domainItems] into a map with each variation id as key
     */
    private fun indexByVariationId(domainItems: List<DomainItem>): Map<String, MapperDomainItem> {
        // associateBy keeps the last entry for a repeated variation id, so a later item replaces
        // an earlier one.
        return domainItems.flatMap { domainItem ->
            domainItem.variations.map { domainVariation ->
                MapperDomainItem(
                    variationId = domainVariation.id,
                    itemId = domainItem.id,
                    itemName = domainItem.name,
                    variationName = domainVariation.name,
                    variationPrice = domainVariation.basePrice,
                    images = domainItem.images,
                )
            }
        }.associateBy { it.variationId }
    }

    /**
     * Converts a list of [DomainDishItem] and [DomainItem] to a [DisplayDishItem].
     * If an item's [MenuOverride.offlineVariationIds] contains its [DomainDishItem.variationId] it will not be returned
     * unless [DomainDishItem.displayWhenOffline] is true, in this case the item will always be returned
     */
    fun map(
        dishItems: List<DomainDishItem>,
        domainItems: List<DomainItem>,
        domainCategories: List<DomainCategory>,
        menuOverride: MenuOverride?,
    ): List<DisplayDishItem> {
        // The index is built once, so each dish costs a map lookup rather than a scan of every
        // item.
        val itemsMapByVariationId: Map<String, MapperDomainItem> = indexByVariationId(domainItems)

        // displayWhenOffline is checked first, so a flagged dish is kept even when its variation
        // is listed offline.
        val availableItems = dishItems.filter { item ->
            item.displayWhenOffline || isVariationAvailable(item, menuOverride)
        }

        // Dishes whose variation id is absent from domainItems are dropped. distinct then removes
        // results that are equal under DisplayDishItem equality, such as two dishes with the same
        // variation and type.
        return availableItems.mapNotNull { item ->
            itemsMapByVariationId[item.variationId]?.let { domainItem ->
                toDisplayItem(item, domainItem, domainCategories)
            }
        }.distinct()
    }

    /**
     * Local model class used for mapping
     * @param variationId taken from [DomainItemVariation.id]
     * @param itemId taken from [DomainItem.id]
     * @param itemName taken from [DomainItem.name]
     * @param variationName taken from [DomainItemVariation.name]
     * @param variationPrice taken from [DomainItemVariation.basePrice]
     * @param images taken from [DomainItem.images]
     */
    private data class MapperDomainItem(
        val variationId: String,
        val itemId: String,
        val itemName: String,
        val variationName: String,
        val variationPrice: Double,
        val images: List<ImageSource>,
    )
}
