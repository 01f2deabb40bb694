/*
 * Builds, for each key in the offer-message map, the discounted prices to show for a menu item and
 * its variations. Each key is resolved to an item through the variation index first and the item
 * index second. For every DiscountOffer.Discount in that key's messages, an item entry and
 * variation entries are added through MapValueUpdater into one shared LinkedHashMap. When a
 * discount covers only some variations, variation prices come from each variation's own discount
 * message; otherwise the item discount is applied to every variation. The run is timed, and it is
 * skipped unless both feature flags are enabled.
 */
package app.itemselector.pricing

import app.basket.display.DiscountOffer
import app.basket.display.DisplayOfferMessage
import app.menu.features.MenuItemLevelDiscountFlag
import app.menu.features.MenuPricesProcessingRedesignFlag
import app.menu.model.DomainItem
import app.menu.model.ItemPrice
import app.menu.model.ItemVariation
import app.performance.PerformanceLogger
import com.renvalio.menu.model.DisplayItemSelectorVariationOfferMessage
import offer.mapping.MapValueUpdater

class ItemPricesProcessor(
    private val menuItemLevelDiscountFeature: MenuItemLevelDiscountFlag,
    private val menuPricesProcessingRedesignFeature: MenuPricesProcessingRedesignFlag,
    private val calculatePriceForItem: CalculatePriceForItem,
    private val calculatePriceForVariation: CalculatePriceForVariation,
    private val getPriceForComplexItem: GetPriceForComplexItem,
    private val addOrUpdate: MapValueUpdater,
    private val getItemLevelDiscountsForVariation: GetItemLevelDiscountsForVariation,
    private val performanceLogger: PerformanceLogger
) {
    /**
     * Adds an ItemPrice.Item under key with the discounted headline price and a flag saying
     * whether variation prices differ. The flag is based on per-variation discount messages for
     * this offer, with base prices used for variations that have none, even when the offer covers
     * every variation.
     */
    private fun addItemEntry(
        map: LinkedHashMap<String, List<ItemPrice>>,
        key: String,
        menuItem: DomainItem,
        idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>,
        itemLevelDiscount: DiscountOffer.Discount
    ) = addOrUpdate.addValue(
        map = map,
        key = key,
        value = ItemPrice.Item(
            itemPrice = calculateItemPrice(menuItem, itemLevelDiscount, idsToOfferMessages),
            differsByVariations = hasDifferentPrices(
                menuItem.getVariationPrices(
                    idsToOfferMessages = idsToOfferMessages,
                    offerId = itemLevelDiscount.offerId
                )
            )
        )
    )

    /**
     * Only DiscountOffer.Discount messages are used, and any other message types in the list are
     * ignored. Each discount adds its own entries, so one key or variation id can receive several
     * prices, combined as MapValueUpdater does.
     */
    private fun addDiscountEntries(
        map: LinkedHashMap<String, List<ItemPrice>>,
        menuItem: DomainItem,
        list: List<DisplayOfferMessage>,
        key: String,
        idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>
    ) = list.filterIsInstance<DiscountOffer.Discount>()
        .forEach { itemLevelDiscount ->
            when {
                // Both branches add the same item entry and differ only in where the variation
                // prices come from.
                itemLevelDiscount.onlyAFewVariationsAreQualified -> {
                    addItemEntry(map, key, menuItem, idsToOfferMessages, itemLevelDiscount)
                    addVariationDiscounts(map, menuItem, idsToOfferMessages, itemLevelDiscount)
                }
                else -> {
                    addItemEntry(map, key, menuItem, idsToOfferMessages, itemLevelDiscount)
                    addVariationEntries(map, menuItem, itemLevelDiscount)
                }
            }
        }

    /**
     * Applies the item discount to every variation's base price and stores the result under the
     * variation id.
     */
    private fun addVariationEntries(
        map: LinkedHashMap<String, List<ItemPrice>>,
        menuItem: DomainItem,
        itemLevelDiscount: DiscountOffer.Discount
    ) = menuItem.variations.forEach { variation ->
        addOrUpdate.addValue(
            map = map,
            key = variation.id,
            value = ItemPrice.Variation(
                price = calculatePriceForItem.calculatePrice(itemLevelDiscount, variation.basePrice)
            )
        )
    }

    /**
     * Adds a price only for variations that carry a variation discount for this offer, using the
     * first such message. Variations without one get no entry from this discount.
     */
    private fun addVariationDiscounts(
        map: LinkedHashMap<String, List<ItemPrice>>,
        menuItem: DomainItem,
        idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>,
        itemLevelDiscount: DiscountOffer.Discount
    ) = menuItem.variations.forEach { variation ->
        getItemLevelDiscountsForVariation.getItemLevelDiscounts(
            idsToOfferMessages = idsToOfferMessages,
            variation = variation,
            offerId = itemLevelDiscount.offerId
        ).firstOrNull()?.let { variationDiscount ->
            addOrUpdate.addValue(
                map = map,
                key = variation.id,
                value = ItemPrice.Variation(
                    price = calculatePriceForVariation.calculatePrice(variationDiscount, variation.basePrice)
                )
            )
        }
    }

    private fun calculateItemPrice(menuItem: DomainItem, itemLevelDiscount: DiscountOffer.Discount, idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>) =
        when {
            // Only a variable-priced item with partly qualifying variations needs the comparison
            // in GetPriceForComplexItem. Every other case discounts menuItem.price directly.
            menuItem.hasVariablePrice && itemLevelDiscount.onlyAFewVariationsAreQualified -> {
                getPriceForComplexItem.calculateComplexItemPrice(menuItem, itemLevelDiscount, idsToOfferMessages)
            }
            else -> {
                calculatePriceForItem.calculatePrice(itemLevelDiscount, menuItem.price)
            }
        }

    private fun calculateVariationPrice(variation: ItemVariation, itemLevelDiscount: DisplayItemSelectorVariationOfferMessage.ItemLevelDiscount): Double =
        calculatePriceForVariation.calculatePrice(itemLevelDiscount, variation.basePrice)

    /**
     * Uses exact Double equality. For example, [7.5, 7.5, 9.0] has two distinct values, giving
     * true, while an empty or single-valued list gives false.
     */
    private fun hasDifferentPrices(variationsPricesAfterDiscount: List<Double>) = variationsPricesAfterDiscount.distinct().size > 1

    /**
     * Gives each variation's price after its first matching variation discount, or its base price
     * when it has none, in the same order as variations.
     */
    private fun DomainItem.getVariationPrices(idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>, offerId: String) =
        variations.map { variation ->
            getItemLevelDiscountsForVariation.getItemLevelDiscounts(idsToOfferMessages, variation, offerId).firstOrNull()?.let { itemDiscount ->
                calculateVariationPrice(variation, itemDiscount)
            } ?: variation.basePrice
        }

    fun calculateAllPrices(
        idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>,
        variationsIdsToItems: Map<String, DomainItem>,
        itemIdsToItems: Map<String, DomainItem>
    ): Map<String, List<ItemPrice>> {
        val map = LinkedHashMap<String, List<ItemPrice>>()

        // Both flags must be enabled. Otherwise an empty map is returned and the timer is never
        // started.
        if (!menuItemLevelDiscountFeature.isEnabled() || !menuPricesProcessingRedesignFeature.isEnabled()) return map

        // Only the loop below is timed, not the flag checks.
        performanceLogger.start(PERFORMANCE_TIMER_NAME)

        // Goes through a list copy of the entries in insertion order, while the original map is
        // still passed down for per-variation lookups.
        idsToOfferMessages.toList().forEach { (key, list) ->
            val menuItem = variationsIdsToItems[key] ?: itemIdsToItems[key]
            when (menuItem) {
                null -> {
                    // key matches neither a variation nor an item, so nothing is added for it
                }
                else -> {
                    addDiscountEntries(map, menuItem, list, key, idsToOfferMessages)
                }
            }
        }

        performanceLogger.stop(PERFORMANCE_TIMER_NAME)

        return map
    }

    companion object {
        internal const val PERFORMANCE_TIMER_NAME = "ProcessPricesTimer"
    }
}
