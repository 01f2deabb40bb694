/*
 * Builds the category-item display message for one offer by giving OfferTypeExecutor a builder
 * lambda per offer kind and returning whichever one it picks. The defaults read everything from
 * the single OfferNotificationData, so callers usually pass only that and override a lambda just
 * to change one result.
 */
package offer.mapping

import com.renvalio.menu.model.DisplayCategoryItemOfferMessage

class CategoryItemOfferFactory(
    private val executeForOfferType: OfferTypeExecutor
) {
    /**
     * Only the lambda the executor selects is invoked. Discount builders get their amount from the
     * executor; categoryOfferId is the offer menu item's offerId, while offerId is the
     * notification's.
     */
    fun execute(
        offerNotificationData: OfferNotificationData,
        freeItem: () -> DisplayCategoryItemOfferMessage.FreeItem = {
            DisplayCategoryItemOfferMessage.FreeItem(maxRedemptions = offerNotificationData.maxRedemptions)
        },
        bogof: () -> DisplayCategoryItemOfferMessage.Bogof = {
            DisplayCategoryItemOfferMessage.Bogof(maxRedemptions = offerNotificationData.maxRedemptions)
        },
        itemLevelDiscountWithValueOff: (
            amount: Int
        ) -> DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithValueOff = { amount ->
            DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithValueOff(
                amount = amount,
                categoryOfferId = offerNotificationData.offerMenuItem.offerId,
                offerId = offerNotificationData.offerId
            )
        },
        itemLevelDiscountWithPercentOff: (
            amount: Int
        ) -> DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithPercentOff = { amount ->
            DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithPercentOff(
                amount = amount,
                categoryOfferId = offerNotificationData.offerMenuItem.offerId,
                offerId = offerNotificationData.offerId
            )
        },
        none: () -> DisplayCategoryItemOfferMessage.None = { DisplayCategoryItemOfferMessage.None }
    ): DisplayCategoryItemOfferMessage = executeForOfferType.execute(
        offerNotificationData,
        freeItem,
        bogof,
        itemLevelDiscountWithValueOff,
        itemLevelDiscountWithPercentOff,
        none
    )
}
