/*
 * Collects every display message that a category offer produces, keyed by id: the category's own
 * message under the offer menu item's offerId, then one item-selector message for each item in the
 * category. Messages are appended through MapValueUpdater into a LinkedHashMap, so keys keep
 * insertion order and a key hit twice keeps both messages in order.
 */
package offer.mapping

import app.basket.display.DisplayOfferMessage
import app.menu.model.DomainCategory
import app.menu.model.DomainItem
import offerdata.OfferMenuItem
import offerdata.OfferNotification

class CategoryOfferMapper(
    private val addOrUpdate: MapValueUpdater,
    private val mapDisplayCategoryOfferMessage: CategoryOfferFactory,
    private val mapDisplayItemSelectorItemOfferMessage: ItemSelectorOfferFactory
) {

    fun mapCategoryOffer(
        categoryOfferMenuItem: OfferMenuItem,
        category: DomainCategory,
        offerNotification: OfferNotification,
        menuItemsIdsToMenuItems: Map<String, DomainItem>,
        domainItems: List<DomainItem>
    ): LinkedHashMap<String, MutableList<DisplayOfferMessage>> {
        val categoryOfferMessages = linkedMapOf<String, MutableList<DisplayOfferMessage>>()
        // One OfferNotificationData is shared by the category message and every item message, so
        // they all carry the same type, offerId and maxRedemptions.
        val offerNotificationData = OfferNotificationData(
            offerMenuItem = categoryOfferMenuItem,
            maxRedemptions = offerNotification.maxRedemptions,
            offerId = offerNotification.offerId,
            offerType = offerNotification.offerType,
        )
        addOrUpdate.addValue(
            categoryOfferMessages,
            categoryOfferMenuItem.offerId,
            mapDisplayCategoryOfferMessage.execute(
                offerNotificationData = offerNotificationData
            ))
        // Item ids with no entry in menuItemsIdsToMenuItems are dropped silently; a duplicate id
        // in itemIds appends a second message under the same key.
        category.itemIds.mapNotNull {
            menuItemsIdsToMenuItems[it]
        }.forEach {
            // Passes the offer menu item's offerId to the free-item name lookup and leaves
            // onlyAFewVariationsAreQualified at false; the item path does the opposite.
            addOrUpdate.addValue(
                categoryOfferMessages,
                it.id,
                mapDisplayItemSelectorItemOfferMessage.execute(
                    offerNotificationData = offerNotificationData,
                    offerNotification = offerNotification,
                    variations = it.variations,
                    domainItems = domainItems,
                    offerId = categoryOfferMenuItem.offerId
                )
            )
        }
        return categoryOfferMessages
    }
}
