/*
 * Turns a basket display item into an ItemInfo event record, using the id of the first available
 * variation when there is one and taking the price from the selector price mapper.
 */
package app.menu.mapper

import app.basket.display.DisplayItem
import app.basket.display.isAvailable
import app.event.ItemInfo
import menu.display.DisplayItemSelectorPriceMapper

class DisplayItemMapper(private val displayItemSelectorPriceMapper: DisplayItemSelectorPriceMapper) {
    fun mapDisplayItem(item: DisplayItem): ItemInfo {
        val availableVariation = item.variations.firstOrNull { it.isAvailable() }
        return ItemInfo(
            itemId = availableVariation?.id ?: item.id,
            name = item.name,
            price = displayItemSelectorPriceMapper.priceOf(item),
            quantity = item.quantity
        )
    }
}
