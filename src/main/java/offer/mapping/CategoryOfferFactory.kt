/*
 * Builds the category-level display message for one offer through OfferTypeExecutor, in the same
 * way as the category-item factory, but into DisplayCategoryOfferMessage types. Its discount
 * messages carry only the notification's offerId and the executor's amount, with no
 * categoryOfferId.
 */
package offer.mapping

import com.renvalio.menu.model.DisplayCategoryOfferMessage

class CategoryOfferFactory(
    private val executeForOfferType: OfferTypeExecutor
) {
    /**
     * The defaults capture offerNotificationData, so a default lambda always describes the data
     * passed in the same call. When the executor falls through, the None object is returned and
     * none of that data is used.
     */
    fun execute(
        offerNotificationData: OfferNotificationData,
        freeItem: () -> DisplayCategoryOfferMessage.FreeItem = {
            DisplayCategoryOfferMessage.FreeItem(maxRedemptions = offerNotificationData.maxRedemptions)
        },
        bogof: () -> DisplayCategoryOfferMessage.Bogof = {
            DisplayCategoryOfferMessage.Bogof(maxRedemptions = offerNotificationData.maxRedemptions)
        },
        itemLevelDiscountWithValueOff: (
            amount: Int
        ) -> DisplayCategoryOfferMessage.ItemLevelDiscountWithValueOff = { amount ->
            DisplayCategoryOfferMessage.ItemLevelDiscountWithValueOff(
                amount = amount,
                offerId = offerNotificationData.offerId
            )
        },
        itemLevelDiscountWithPercentOff: (
            amount: Int
        ) -> DisplayCategoryOfferMessage.ItemLevelDiscountWithPercentOff = { amount ->
            DisplayCategoryOfferMessage.ItemLevelDiscountWithPercentOff(
                amount = amount,
                offerId = offerNotificationData.offerId
            )
        },
        none: () -> DisplayCategoryOfferMessage.None = { DisplayCategoryOfferMessage.None }
    ): DisplayCategoryOfferMessage = executeForOfferType.execute(
        offerNotificationData,
        freeItem,
        bogof,
        itemLevelDiscountWithValueOff,
        itemLevelDiscountWithPercentOff,
        none
    )
}
