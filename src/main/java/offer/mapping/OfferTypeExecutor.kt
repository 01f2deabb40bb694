/*
 * Chooses which builder to run by matching the offer type string against OfferType titles, and
 * returns that builder's result; unknown types fall through to none.
 */
package offer.mapping

import app.menu.features.MenuItemLevelDiscountFlag
import offers.OfferType

class OfferTypeExecutor(
    private val menuItemLevelDiscountFeature: MenuItemLevelDiscountFlag
) {
    fun <T> execute(
        offerNotificationData: OfferNotificationData,
        freeItem: () -> T,
        bogof: () -> T,
        itemLevelDiscountWithValueOff: (amount: Int) -> T,
        itemLevelDiscountWithPercentOff: (amount: Int) -> T,
        none: () -> T
    ): T = when (offerNotificationData.offerType) {
        OfferType.FREE_ITEM.title -> freeItem()
        OfferType.BOGOF.title -> bogof()
        OfferType.ITEM_LEVEL_DISCOUNT.title ->
            when {
                // Item-level discounts need the feature flag on. A value amount is preferred over
                // a percentage when both are set, and with the flag off or neither value set the
                // result is none.
                offerNotificationData.offerMenuItem.discount?.discountAmount != null && menuItemLevelDiscountFeature.isEnabled -> {
                    itemLevelDiscountWithValueOff(offerNotificationData.offerMenuItem.discount.discountAmount)
                }
                offerNotificationData.offerMenuItem.discount?.discountPercentage != null && menuItemLevelDiscountFeature.isEnabled -> {
                    itemLevelDiscountWithPercentOff(offerNotificationData.offerMenuItem.discount.discountPercentage)
                }
                else -> none()
            }
        else -> none()
    }
}
