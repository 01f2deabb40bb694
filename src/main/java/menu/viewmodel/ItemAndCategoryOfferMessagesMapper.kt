/*
 * Builds the offer messages and prices shown for each item and category from the offer
 * notifications, the menu and the item list. It first indexes categories by id, items by id, and
 * items by each of their variation ids. For every notification it then merges the category-level
 * and item-level messages into one shared map through AddOrUpdate. The finished map goes to the
 * price processor, and the messages and prices are returned together.
 */
package menu.viewmodel

import app.itemselector.pricing.ItemPricesProcessor
import app.menu.model.DomainItem
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.Menu
import app.menu.model.OfferMessage
import offer.mapping.AddOrUpdate
import offer.mapping.MapOfferMessagesForCategory
import offer.mapping.MapOfferMessagesForCategoryItem
import offers.OfferNotifications

internal class ItemAndCategoryOfferMessagesMapper(
    private val mapOfferMessagesForCategoryItem: MapOfferMessagesForCategoryItem,
    private val mapOfferMessagesForCategory: MapOfferMessagesForCategory,
    private val processPrices: ItemPricesProcessor,
    private val addOrUpdate: AddOrUpdate
) {

    fun mapOfferMessages(
        offerNotifications: OfferNotifications,
        domainMenu: Menu,
        domainItems: List<DomainItem>
    ): ItemAndCategoryOfferMessages {
        val itemAndCategoryOfferMessagesMap = mutableMapOf<String, List<OfferMessage>>()

        val categoryById = domainMenu.categories.associateBy { it.id }
        // Each variation id points back to its parent item, for example item A with variations v1
        // and v2 gives v1 to A and v2 to A. If two items share a variation id, toMap keeps the
        // later one.
        val domainItemByVariationId = domainItems.flatMap { item ->
            item.variations.map { it.id to item }
        }.toMap()

        val domainItemById = domainItems.associateBy { it.id }

        // For each notification, category messages are merged before item messages, and both go
        // into the same map.
        offerNotifications.notifications.forEach { offerNotification ->
            addOrUpdate.addAllValues(
                map = itemAndCategoryOfferMessagesMap,
                values = mapOfferMessagesForCategory.mapOffers(
                    offerNotification = offerNotification,
                    categoryById = categoryById,
                    domainItemById = domainItemById,
                    items = domainItems
                )
            )

            addOrUpdate.addAllValues(
                map = itemAndCategoryOfferMessagesMap,
                values = mapOfferMessagesForCategoryItem.mapOffers(
                    offerNotification = offerNotification,
                    domainItemByVariationId = domainItemByVariationId,
                    items = domainItems
                )
            )
        }

        // Prices are worked out only after every notification has been merged, so they see the
        // complete message map.
        val itemPrices = processPrices.calculateAllPrices(
            offerMessageMap = itemAndCategoryOfferMessagesMap,
            domainItemByVariationId = domainItemByVariationId,
            domainItemById = domainItemById
        )

        return ItemAndCategoryOfferMessages(
            offers = itemAndCategoryOfferMessagesMap,
            prices = itemPrices
        )
    }

}
