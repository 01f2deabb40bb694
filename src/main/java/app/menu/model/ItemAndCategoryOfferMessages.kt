/*
 * Keys offer messages and discounted price lists by item id; an item may have several of each.
 */
package app.menu.model

import app.basket.display.DisplayOfferMessage

data class ItemAndCategoryOfferMessages(
    val itemIdToOfferMessages: Map<String, List<DisplayOfferMessage>>,
    val itemIdsToDiscountedPrices: Map<String, List<ItemPrice>>,
)
