/*
 * Flattens a nullable basket into one map keyed by each entry's first basket product id, covering
 * both plain items and deals. Items keep their modifier groups and get no deal groups, while deals
 * get their deal groups and no modifier groups. A missing variation becomes an empty string. Deal
 * entries are added after items, so a deal replaces an item that has the same key.
 */
package menu.display

import basket.Basket
import basket.BasketMenuItemModifierGroup
import basket.BasketModifierGroup
import javax.inject.Inject

class BasketSummaryMapper @Inject constructor() {

    fun summarizeBasket(basket: Basket?): Map<String, BasketItemsSummaryData> {
        return if (basket != null) {
            val products: Map<String, BasketItemsSummaryData> =
                (basket.contents.items).associate {
                    // associate keeps the last entry for a repeated key, so two items whose first
                    // product id matches collapse into the later one.
                    it.basketProductIds[0] to BasketItemsSummaryData(
                        id = it.id,
                        quantity = it.quantity,
                        variation = it.variation ?: "",
                        basketProductIds = it.basketProductIds,
                        modifiersGroups = it.modifierGroups ?: listOf(),
                        dealGroups = listOf()
                    )
                }

            val deals: Map<String, BasketItemsSummaryData> =
                (basket.contents.deals).associate {
                    it.basketProductIds[0] to BasketItemsSummaryData(
                        id = it.id,
                        quantity = it.quantity,
                        variation = it.variation ?: "",
                        basketProductIds = it.basketProductIds,
                        modifiersGroups = listOf(),
                        dealGroups = it.dealGroups
                    )
                }

            // plus lets the right-hand map win, e.g. an item and a deal both keyed "p1" leave only
            // the deal's data under "p1".
            products.plus(deals)
        } else {
            mapOf()
        }
    }

    data class BasketItemsSummaryData(
        val id: String,
        val quantity: Int,
        val variation: String,
        val basketProductIds: List<String>,
        val modifiersGroups: List<BasketModifierGroup>,
        val dealGroups: List<BasketMenuItemModifierGroup>
    )
}
