/*
 * Turns domain menu items into the rows of a menu list, optionally joined with the contents of the
 * current basket. The first map converts the basket's products and deals into one lookup keyed by
 * basket product id. mapDomainItem then builds a product row for each item, taking its basket
 * quantity and ids from that lookup. mapDisplayItems places one basket row after each complex item
 * for every matching basket line. The second map uses an empty lookup, so it produces only product
 * rows, and it also fills in each item's category name.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.network.model.response.DealGroup
import com.renvalio.basketapi.network.model.response.ModifierGroup
import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemDealGroup
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.DisplayItemDealVariation
import com.renvalio.menu.model.DisplayItemVariation
import com.renvalio.menu.model.DisplayItems
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.ui.widget.Labels

import javax.inject.Inject

/**
 *
 * This mapper carries out two functions:
 *
 * * Translates domain models to UI models.
 * * Combines the domain model items with their corresponding basket data in the creation of UI model items.
 *
 */
class DisplayItemsMapper @Inject constructor(
    private val detailsMapper: DisplayCategoryBasketItemDetailsMapper
) {

    /**
     * One basket line reduced to what the mapper needs. id holds the line's productId, which is
     * compared with variation ids. Only one of modifiersGroups or dealGroups is filled, depending
     * on whether the line came from the basket's products or its deals; the other stays empty.
     */
    private data class MapperBasketData(
        val id: String,
        val quantity: Int,
        val variation: String,
        val basketProductIds: List<String>,
        val modifiersGroups: List<ModifierGroup>,
        val dealGroups: List<DealGroup>
    )

    /**
     * A null basket gives an empty lookup, so every item shows quantity 0 and complex items get no
     * basket rows. The offline flag defaults to false when there is no override.
     */
    fun map(
        domainItems: List<DomainItem>,
        menuOverride: MenuOverride?,
        basket: Basket?
    ): DisplayItems {
        return DisplayItems(
            menuOverride?.isTemporaryOffline ?: false,
            mapDisplayItems(
                domainItems,
                menuOverride,
                mapBasketData(basket)
            )
        )
    }

    /**
     * Without basket data, quantities are 0 and basket id lists are empty. No basket rows are
     * added, even for complex items. Unlike the other overload, it looks up each item's category
     * name in domainCategories.
     */
    fun map(
        domainItems: List<DomainItem>,
        menuOverride: MenuOverride?,
        domainCategories: List<DomainCategory>
    ): DisplayItems {
        val isMenuTemporaryOffline = menuOverride?.isTemporaryOffline ?: false
        return DisplayItems(
            isMenuTemporaryOffline,
            domainItems.map {
                mapDomainItem(
                    it,
                    menuOverride,
                    emptyMap(),
                    domainCategories
                )
            }
        )
    }

    private fun mapBasketData(basket: Basket?): Map<String, MapperBasketData> {
        basket ?: return emptyMap()

        // Each product line is keyed by its first basket product id, so every line needs at least
        // one id. If two lines share a first id, associateBy keeps the later one.
        val basketData = basket.basketSummary.products
            .associateBy { item ->
                item.basketProductIds[0]
            }.mapValues {
                MapperBasketData(
                    it.value.productId,
                    it.value.quantity,
                    it.value.variation.orEmpty(),
                    it.value.basketProductIds,
                    it.value.modifierGroups.orEmpty(),
                    emptyList()
                )
            }

        val basketDeals = basket.basketSummary.deals
            .associateBy { item -> item.basketProductIds[0] }
            .mapValues {
                MapperBasketData(
                    it.value.productId,
                    it.value.quantity,
                    it.value.variation.orEmpty(),
                    it.value.basketProductIds,
                    emptyList(),
                    it.value.dealGroups
                )
            }
        // When a key is in both maps, the deal entry replaces the product entry, because the
        // right-hand map wins in plus.
        return basketData + basketDeals
    }

    private fun mapDisplayItems(
        items: List<DomainItem>,
        override: MenuOverride?,
        basketDataMap: Map<String, MapperBasketData>
    ): List<DisplayItem> {
        // Map Domain Items to Display Items
        val displayCategoryProductItems = items.map {
            mapDomainItem(it, override, basketDataMap, emptyList())
        }

        // A complex item is followed directly by its basket rows. For example, a complex item with
        // two basket lines becomes three entries: the product row, then two basket rows. A simple
        // item stays a single row.
        return displayCategoryProductItems.flatMap {
            if (it.isComplex) {
                // Create a Basket Item for each Simple Item in a Complex Item
                val complexItemList = mutableListOf<DisplayItem>(it)
                complexItemList.addAll(buildVariationBasketItems(it, basketDataMap))
                complexItemList
            } else {
                listOf(it)
            }
        }
    }

    /**
     * item.variations must be non-empty, because the first variation is read by index. The row's
     * basket ids and quantity therefore reflect only that variation's basket lines, even if other
     * variations are in the basket.
     */
    private fun mapDomainItem(
        item: DomainItem,
        override: MenuOverride?,
        basketData: Map<String, MapperBasketData>,
        domainCategories: List<DomainCategory>
    ): DisplayCategoryProductItem {
        // Pull basketProductIds from first variation of Item
        val basketProductIds = collectBasketProductIds(item.variations[0].id, basketData)

        // viewType 0 marks a product row; the basket rows built in buildVariationBasketItems use
        // 1.
        return DisplayCategoryProductItem(
            id = item.id,
            name = item.name,
            price = item.price,
            basketQuantity = basketProductIds.getQuantityForIds(basketData),
            basketProductIds = basketProductIds,
            viewType = 0,
            type = item.type,
            variations = item.variations.map {
                DisplayItemVariation(
                    id = it.id,
                    name = it.name,
                    price = it.basePrice,
                    dealVariations = mapDealVariations(it.dealGroups)
                )
            },
            description = item.description,
            isOffline = isItemOffline(item, override),
            isComplex = item.isComplex,
            hasVariablePrice = item.hasVariablePrice,
            labels = mapLabels(item.labels),
            images = item.images,
            category = item.findCategoryName(domainCategories)
        )
    }

    /**
     * The unit price is summed and then multiplied. For example, base 5.0 plus modifiers 1.5 plus
     * deals 0.0, at quantity 2, gives (5.0 + 1.5 + 0.0) * 2 = 13.0.
     */
    private fun calculateTotalPrice(price: Double, basketData: MapperBasketData): Double {
        return (price + sumModifierPrices(basketData.modifiersGroups) +
            sumDealGroupPrices(basketData.dealGroups)) * basketData.quantity
    }

    /**
     * Gathers the basket ids of every line whose product id equals variationId, concatenating each
     * line's full id list in map iteration order. A variation with no matching line gives an empty
     * list.
     */
    private fun collectBasketProductIds(
        variationId: String,
        basketData: Map<String, MapperBasketData>
    ): List<String> =
        basketData.values
            .filter { it.id == variationId }
            .map { it.basketProductIds }
            .flatten()

    /**
     * Only the first id's entry is used. For ids [a, b] with a at quantity 2 and b at 3, the
     * result is 2, not 5. An empty list, or a first id that is not a map key, gives 0, because
     * firstOrNull then yields null.
     */
    private fun List<String>.getQuantityForIds(
        basketData: Map<String, MapperBasketData>
    ): Int = map { id -> basketData[id]?.quantity }.firstOrNull() ?: 0

    /**
     * Adds the totalPrice of every product in every deal group; an empty list sums to 0.0.
     */
    private fun sumDealGroupPrices(
        dealGroups: List<DealGroup>
    ): Double = dealGroups.sumOf { it.products.sumOf { prod -> prod.totalPrice } }

    /**
     * Picks the first category, in list order, whose itemIds contain this item's id, and returns
     * an empty string when none does.
     */
    private fun DomainItem.findCategoryName(domainCategories: List<DomainCategory>): String {
        return domainCategories
            .firstNotNullOfOrNull { category ->
                if (category.itemIds.contains(this.id)) category.name else null
            }
            .orEmpty()
    }

    /**
     * A null list counts as 0.0, the same as an empty one.
     */
    private fun sumModifierPrices(
        modifierGroups: List<ModifierGroup>?
    ): Double =
        modifierGroups
            ?.sumOf {
                it.modifiers
                    .sumOf { mod -> mod.totalPrice }
            } ?: 0.0

    /**
     * Flattens the variations of all deal groups into one list, keeping group order.
     */
    private fun mapDealVariations(
        dealGroups: List<DomainItemDealGroup>
    ): List<DisplayItemDealVariation> {
        return dealGroups
            .flatMap { it.variations }
            .map {
                DisplayItemDealVariation(
                    id = it.id,
                    name = it.name
                )
            }
    }

    /**
     * For each variation, finds its basket lines, looks up each of their ids in basketData and
     * builds one basket row per hit. Ids that are not keys, such as a line's non-first ids, give
     * null and are dropped by mapNotNull.
     */
    private fun buildVariationBasketItems(
        displayCategoryProductItem: DisplayCategoryProductItem,
        basketData: Map<String, MapperBasketData>
    ): List<DisplayItem> {
        val basketItems = mutableListOf<DisplayItem>()
        displayCategoryProductItem.variations.forEach { variation ->
            basketItems.addAll(
                collectBasketProductIds(variation.id, basketData)
                    .mapNotNull { id ->
                        basketData[id]?.let { data ->
                            val variationDescription = when {
                                // Deal groups are checked before modifiers. Because each line
                                // fills only one of the two lists, this picks the formatter that
                                // matches the line's source. A line with neither shows its plain
                                // variation text.
                                data.dealGroups.isNotEmpty() -> {
                                    detailsMapper.mapDealToString(
                                        data.variation,
                                        data.dealGroups
                                    )
                                }

                                data.modifiersGroups.isNotEmpty() -> {
                                    detailsMapper.mapComplexItemToString(
                                        data.variation,
                                        data.modifiersGroups
                                    )
                                }

                                else -> data.variation
                            }
                            // The row price is the display variation's base price plus the line's
                            // modifier and deal prices, times the line's quantity.
                            DisplayCategoryBasketItem(
                                id = displayCategoryProductItem.id,
                                name = displayCategoryProductItem.name,
                                price = calculateTotalPrice(variation.price, data),
                                basketQuantity = data.quantity,
                                basketProductIds = data.basketProductIds,
                                viewType = 1,
                                variation = variationDescription
                            )
                        }
                    }
            )
        }
        return basketItems.toList()
    }

    /**
     * True only when an override exists and every variation id is in offlineVariationIds. One
     * online variation keeps the item online, and no override means online.
     */
    private fun isItemOffline(item: DomainItem, override: MenuOverride?): Boolean {
        return override?.let {
            item.variations.all { variation ->
                override.offlineVariationIds.contains(variation.id)
            }
        } ?: false
    }

    /**
     * Matches labels case-insensitively, drops any other text, and keeps input order and
     * duplicates. For example, ["HOT", "spicy", "Vegetarian"] becomes [Hot, Vegetarian].
     */
    private fun mapLabels(labels: List<String>): List<Labels.Type> {
        return labels
            .filter {
                it.lowercase() == "vegetarian" ||
                    it.lowercase() == "alcohol" ||
                    it.lowercase() == "hot"
            }
            .map {
                // The filter above leaves only the three known words, so else can only be
                // vegetarian.
                when (it.lowercase()) {
                    "hot" -> Labels.Type.Hot
                    "alcohol" -> Labels.Type.Alcohol
                    else -> Labels.Type.Vegetarian
                }
            }
    }
}
