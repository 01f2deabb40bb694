/*
 * Builds a keyed map of category-level offer messages from offer notifications, using
 * FilteredMenuMapBuilder to pair each notification with its offer menu items. Four private checks
 * decide which pairs are kept, and the transform turns each kept pair into a
 * DisplayCategoryOfferMessage chosen by the notification type. Free-item and Bogof offers always
 * take part. Item-level percent or value discounts count only while the MenuItemLevelDiscountFlag
 * reports enabled. ItemOfferStateResolver reads the result by selected category id.
 */
package menu.display

import app.menu.features.MenuItemLevelDiscountFlag
import com.renvalio.menu.model.DisplayCategoryOfferMessage
import domain.OfferMenuItem
import domain.OfferNotification

class CategoryOfferMessageMapper(
    private val filterAndMapOfferNotifications: FilteredMenuMapBuilder,
    private val menuItemLevelDiscountFeature: MenuItemLevelDiscountFlag
) {
    /**
     * A pair reaches the transform only when at least one of the four checks accepts it, so the
     * transform's type switch sees only "FreeItem", "Bogof" or "ItemLevelDiscount" notifications
     * from kept pairs. Its else branch is a fallback for any other type.
     */
    fun getCategoryOfferMessages(
        offerNotifications: List<OfferNotification>?
    ): Map<String, DisplayCategoryOfferMessage> {
        return filterAndMapOfferNotifications.buildFilteredMap(
            items = offerNotifications,
            predicate = { offerNotification, offerMenuItem ->
                isFreeItemOffer(offerNotification, offerMenuItem) ||
                        isBogofOffer(offerNotification, offerMenuItem) ||
                        isItemLevelPercentOffer(offerNotification, offerMenuItem) ||
                        isItemLevelValueOffer(offerNotification, offerMenuItem)
            },
            transform = { offerNotification, offerMenuItem ->
                when (offerNotification.type) {
                    "FreeItem" -> DisplayCategoryOfferMessage.FreeItem(
                        offerNotification.maxRedemptions
                    )

                    "Bogof" -> DisplayCategoryOfferMessage.Bogof(
                        offerNotification.maxRedemptions
                    )

                    "ItemLevelDiscount" -> {
                        // Percent-off is tried before value-off, and the labelled return leaves
                        // the transform lambda straight away. So when a discount carries both
                        // values, the percent message wins: percentOff 20 with valueOff 150 yields
                        // ItemLevelDiscountWithPercentOff(20).
                        offerMenuItem.discount?.percentOff?.let { percentOff ->
                            return@buildFilteredMap DisplayCategoryOfferMessage.ItemLevelDiscountWithPercentOff(
                                percentOff = percentOff,
                                offerId = offerNotification.offerId
                            )
                        }

                        // Reached only when percentOff is null, which matches the value-offer
                        // check that admitted the pair.
                        offerMenuItem.discount?.valueOff?.let { valueOff ->
                            return@buildFilteredMap DisplayCategoryOfferMessage.ItemLevelDiscountWithValueOff(
                                valueOff = valueOff,
                                offerId = offerNotification.offerId
                            )
                        }

                        // Reached only when the discount or both of its values are null. The
                        // item-level checks require one of them to be non-null, so kept pairs
                        // normally never arrive here.
                        DisplayCategoryOfferMessage.None
                    }

                    else -> DisplayCategoryOfferMessage.None
                }
            }
        )
    }

    // A category Bogof only counts when its discounted item is fully free
    private fun isBogofOffer(
        offerNotification: OfferNotification,
        offerMenuItem: OfferMenuItem
    ) = (offerNotification.type == "Bogof"
            && offerMenuItem.level == "Category"
            && offerMenuItem.role == "DiscountedItem"
            && offerMenuItem.discount?.percentOff == FULL_PERCENT_OFF)

    /**
     * Unlike the other three checks, this one matches the qualifying item rather than the
     * discounted item and does not look at any discount value.
     */
    private fun isFreeItemOffer(
        offerNotification: OfferNotification,
        offerMenuItem: OfferMenuItem
    ) = (offerNotification.type == "FreeItem"
            && offerMenuItem.level == "Category"
            && offerMenuItem.role == "QualifyingItem")

    /**
     * The flag is read on every predicate call. When it is disabled, no ItemLevelDiscount pair
     * passes either item-level check, so the transform's ItemLevelDiscount branch never runs.
     */
    private fun isItemLevelPercentOffer(
        offerNotification: OfferNotification,
        offerMenuItem: OfferMenuItem
    ) = (offerNotification.type == "ItemLevelDiscount"
            && offerMenuItem.level == "Category"
            && offerMenuItem.role == "DiscountedItem"
            && offerMenuItem.discount?.percentOff != null
            && menuItemLevelDiscountFeature.isEnabled())

    /**
     * Also accepts a discount that has percentOff set as well; in that case the transform still
     * produces the percent message.
     */
    private fun isItemLevelValueOffer(
        offerNotification: OfferNotification,
        offerMenuItem: OfferMenuItem
    ) = (offerNotification.type == "ItemLevelDiscount"
            && offerMenuItem.level == "Category"
            && offerMenuItem.role == "DiscountedItem"
            && offerMenuItem.discount?.valueOff != null
            && menuItemLevelDiscountFeature.isEnabled())

    companion object {
        // The Bogof check needs an exact match, so a category Bogof with percentOff 50 or a null
        // percentOff is filtered out.
        private const val FULL_PERCENT_OFF = 100
    }
}
