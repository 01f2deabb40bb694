/*
 * Builds all display messages for one menu item under an item-level offer. The item's id receives
 * two messages in order: the category-item message, then the item-selector message. When the offer
 * covers only some of the item's variations, each offer menu item's offerId also gets a shared
 * variation message. Results go into an insertion-ordered map through MapValueUpdater.
 */
package offer.mapping

import app.basket.display.DisplayOfferMessage
import app.menu.model.DomainItem
import offerdata.OfferMenuItem
import offerdata.OfferNotification

class ItemOfferMapper (
    private val addOrUpdate: MapValueUpdater,
    private val mapDisplayCategoryItemOfferMessages: CategoryItemOfferFactory,
    private val mapDisplayItemSelectorItemOfferMessage: ItemSelectorOfferFactory,
    private val mapDisplayItemSelectorVariationOfferMessage: MenuItemUiModelFactory
) {

    fun mapItemOffers(
        categoryItemOfferMenuItem: OfferMenuItem,
        offerNotification: OfferNotification,
        menuItem: DomainItem,
        offerMenuItemsForMenuItem: List<OfferMenuItem>,
        domainItems: List<DomainItem>
    ): LinkedHashMap<String, MutableList<DisplayOfferMessage>> {
        val itemOfferMessages = linkedMapOf<String, MutableList<DisplayOfferMessage>>()
        val offerNotificationData = OfferNotificationData(
            offerMenuItem = categoryItemOfferMenuItem,
            maxRedemptions = offerNotification.maxRedemptions,
            offerId = offerNotification.offerId,
            offerType = offerNotification.offerType,
        )

        // Qualification is judged by count alone. With 3 variations and 2 offer menu items the
        // flag is true; with 3 and 3 it is false, even if the ids don't match.
        menuItem.also { item ->
            val onlyAFewVariationsAreQualified = item.variations.size != offerMenuItemsForMenuItem.size
            addOrUpdate.addValue(
                itemOfferMessages,
                item.id,
                mapDisplayCategoryItemOfferMessages.execute(offerNotificationData = offerNotificationData))
            addOrUpdate.addValue(
                itemOfferMessages,
                item.id,
                mapDisplayItemSelectorItemOfferMessage.execute(
                    offerNotificationData = offerNotificationData,
                    offerNotification = offerNotification,
                    onlyAFewVariationsAreQualified = onlyAFewVariationsAreQualified,
                    variations = item.variations,
                    domainItems = domainItems
                )
            )
            if (onlyAFewVariationsAreQualified) {
                // The variation message is built once, and the same instance is appended under
                // each offer menu item's offerId; a repeated offerId receives it twice.
                val displayItemSelectorVariationOfferMessage =
                    mapDisplayItemSelectorVariationOfferMessage.execute(offerNotificationData = offerNotificationData)

                offerMenuItemsForMenuItem.map {
                    addOrUpdate.addValue(itemOfferMessages, it.offerId, displayItemSelectorVariationOfferMessage)
                }
            }
        }

        return itemOfferMessages
    }
}
