/*
 * Produces the item-selector DiscountOffer for an item or category offer, dispatching through
 * OfferTypeExecutor like the other factories but tagging each result with
 * onlyAFewVariationsAreQualified. Only the free-item branch does extra work: it asks
 * DiscountedItemNameResolver for a name using the notification, the set of variation ids, the full
 * domain item list and an optional offerId. Bogof and the discounts take maxRedemptions or offerId
 * straight from OfferNotificationData.
 */
package offer.mapping

import app.basket.display.DiscountOffer
import app.menu.model.DomainItem
import app.menu.model.ItemVariation
import offerdata.OfferNotification
import menu.display.DiscountedItemNameResolver

class ItemSelectorOfferFactory(
    private val getDiscountedItemName: DiscountedItemNameResolver,
    private val executeForOfferType: OfferTypeExecutor
) {
    /**
     * The category path passes offerId and leaves the flag false, while the item path passes the
     * flag and leaves offerId null. Because a lambda runs only when chosen, the name lookup and
     * the variation-id set are built only for free-item offers. NoOffer carries no flag.
     */
    fun execute(
        offerNotificationData: OfferNotificationData,
        offerNotification: OfferNotification,
        onlyAFewVariationsAreQualified: Boolean = false,
        variations: List<ItemVariation>,
        domainItems: List<DomainItem>,
        offerId: String? = null,
        freeItem: () -> DiscountOffer.FreeItem = {
            DiscountOffer.FreeItem(
                name = getDiscountedItemName.getDiscountedItemName(
                    offerNotification = offerNotification,
                    variationIds = variations.map { it.id }.toSet(),
                    domainItems = domainItems,
                    offerId = offerId
                ),
                maxRedemptions = offerNotificationData.maxRedemptions,
                onlyAFewVariationsAreQualified = onlyAFewVariationsAreQualified
            )
        },
        bogof: () -> DiscountOffer.Bogof = {
            DiscountOffer.Bogof(
                offerNotificationData.maxRedemptions,
                onlyAFewVariationsAreQualified = onlyAFewVariationsAreQualified
            )
        },
        itemLevelDiscountWithValueOff: (
            amount: Int
        ) -> DiscountOffer.Discount.WithValueOff = { amount ->
            DiscountOffer.Discount.WithValueOff(
                amount = amount,
                offerId = offerNotificationData.offerId,
                onlyAFewVariationsAreQualified = onlyAFewVariationsAreQualified
            )
        },
        itemLevelDiscountWithPercentOff: (
            amount: Int
        ) -> DiscountOffer.Discount.WithPercentOff = { amount ->
            DiscountOffer.Discount.WithPercentOff(
                amount = amount,
                offerId = offerNotificationData.offerId,
                onlyAFewVariationsAreQualified = onlyAFewVariationsAreQualified
            )
        },
        none: () -> DiscountOffer.NoOffer = { DiscountOffer.NoOffer }
    ): DiscountOffer = executeForOfferType.execute(
        offerNotificationData,
        freeItem,
        bogof,
        itemLevelDiscountWithValueOff,
        itemLevelDiscountWithPercentOff,
        none
    )
}
