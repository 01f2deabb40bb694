/*
 * Turns a category offer message into display text using string resources, and logs each non-empty
 * result as an offer event placed at the category offer label. The when expression tests the
 * message subtypes first. The offerBogof and offerBogohp flags are only considered when the
 * message matches none of the listed subtypes. If nothing matches, the result is an empty string
 * and nothing is logged.
 */
package app.menu.display2

import android.content.Context
import app.logging.LogOffer
import app.logging.OfferLogEvent
import app.logging.OfferPlace
import app.menu.resources.StringResources
import app.offers.OfferType
import com.renvalio.menu.model.DisplayCategoryOfferMessage

class CategoryOfferFormatter(
    private val formatItemLevelDiscountWithValueOff: ItemDiscountValueFormatter,
    private val context: Context,
    private val logOffer: LogOffer
) {

    fun formatOfferMessage(offerMessage: DisplayCategoryOfferMessage, offerBogof: Boolean, offerBogohp: Boolean): String {
        val resources = context.resources
        // Each branch yields a pair of the text and the OfferType title used for logging. A when
        // expression takes the first branch that matches, so each maxRedemptions branch must stay
        // above its plain FreeItem or Bogof branch. Otherwise a message with a redemption limit
        // would lose the limit from its text.
        val (message, offerType) = when {
            offerMessage is DisplayCategoryOfferMessage.FreeItem && offerMessage.maxRedemptions != null ->
                resources.getString(StringResources.category_offer_max_redemptions_addition, resources.getString(StringResources.category_free_item_offer_message), offerMessage.maxRedemptions) to OfferType.FREE_ITEM.title
            offerMessage is DisplayCategoryOfferMessage.FreeItem ->
                resources.getString(StringResources.category_free_item_offer_message) to OfferType.FREE_ITEM.title
            // A limited Bogof wraps the bogof string in the max-redemptions template. An unlimited
            // Bogof wraps it in the subtitle template instead.
            offerMessage is DisplayCategoryOfferMessage.Bogof && offerMessage.maxRedemptions != null ->
                resources.getString(StringResources.category_offer_max_redemptions_addition, resources.getString(StringResources.bogof), offerMessage.maxRedemptions) to OfferType.BOGOF.title
            offerMessage is DisplayCategoryOfferMessage.Bogof ->
                resources.getString(StringResources.category_offer_subtitle, resources.getString(StringResources.bogof)) to OfferType.BOGOF.title
            // The percent branch nests percentOff inside its own string before the item-level
            // template. The value-off branch delegates amount formatting to
            // ItemDiscountValueFormatter.
            offerMessage is DisplayCategoryOfferMessage.ItemLevelDiscountWithPercentOff ->
                resources.getString(StringResources.category_offer_message_for_item_level_discount, resources.getString(StringResources.category_offer_message_for_item_level_discount_percent, offerMessage.percentOff)) to OfferType.ITEM_LEVEL_DISCOUNT.title
            offerMessage is DisplayCategoryOfferMessage.ItemLevelDiscountWithValueOff ->
                resources.getString(StringResources.category_offer_message_for_item_level_discount, formatItemLevelDiscountWithValueOff.format(offerMessage.value)) to OfferType.ITEM_LEVEL_DISCOUNT.title
            // If both flags are true, offerBogof wins. Both flags are logged under the
            // BOGOF_MIX_MATCH title.
            offerBogof ->
                resources.getString(StringResources.category_offer_subtitle, resources.getString(StringResources.bogof)) to OfferType.BOGOF_MIX_MATCH.title
            offerBogohp ->
                resources.getString(StringResources.category_offer_subtitle, resources.getString(StringResources.bogohp)) to OfferType.BOGOF_MIX_MATCH.title
            else -> "" to ""
        }
        // Empty text, as from the else branch, is still returned but produces no log event.
        if (message.isNotEmpty()) {
            logOffer.logCategoryOffer(OfferLogEvent(offerType, OfferPlace.CATEGORY_OFFER_LABEL.placeName, message))
        }
        return message
    }
}
