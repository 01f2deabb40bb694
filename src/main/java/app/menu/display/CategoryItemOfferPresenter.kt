/*
 * Turns a category item offer message into the label text shown for it, and records each non-empty
 * label in the offer log. The message's subtype picks which text-resolver call builds the text,
 * and that choice is paired with an offer label title that is used only as the log entry's name.
 * Value-off discounts go through the discount formatter before the resolver wraps them. Subtypes
 * with no branch yield an empty string, which is returned as the label and never logged.
 */
package app.menu.display

import app.menu.display2.ItemDiscountValueFormatter
import offerlabel.OfferLabelType
import com.renvalio.menu.model.DisplayCategoryItemOfferMessage
import offertext.CategoryItemOfferTextResolver
import offerlog.LogOffer
import offerlog.OfferLogEntry
import offerlog.OfferLogSection

class CategoryItemOfferPresenter(
    private val categoryItemOfferTextResolver: CategoryItemOfferTextResolver,
    private val formatItemLevelDiscountWithValueOff: ItemDiscountValueFormatter,
    private val logOffer: LogOffer
) {
    fun resolveOfferLabel(offerMessage: DisplayCategoryItemOfferMessage): String {
        // The first element of the pair is the shown text and the second is the log name; the else
        // fallback gives empty strings for both.
        val (offerText: String, offerName: String) = when {
            // Each subtype with an item name has two branches, and the itemName != null branch
            // must come first because `when` takes the first match. Swapped, the default text
            // would always win. For example, a FreeItem named "Fries" gives freeItemText("Fries"),
            // while one with a null name gives freeItemDefaultText().
            offerMessage is DisplayCategoryItemOfferMessage.FreeItem && offerMessage.itemName != null -> {
                Pair(
                    categoryItemOfferTextResolver.freeItemText(offerMessage.itemName),
                    OfferLabelType.FREE_ITEM.title
                )
            }
            offerMessage is DisplayCategoryItemOfferMessage.FreeItem -> {
                Pair(
                    categoryItemOfferTextResolver.freeItemDefaultText(),
                    OfferLabelType.FREE_ITEM.title
                )
            }
            offerMessage is DisplayCategoryItemOfferMessage.Bogof && offerMessage.itemName != null -> {
                Pair(categoryItemOfferTextResolver.bogofText(offerMessage.itemName), OfferLabelType.BOGOF.title)
            }
            offerMessage is DisplayCategoryItemOfferMessage.Bogof -> {
                Pair(
                    categoryItemOfferTextResolver.bogofDefaultText(),
                    OfferLabelType.BOGOF.title
                )
            }
            offerMessage is DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithPercentOff -> {
                Pair(categoryItemOfferTextResolver.percentOffText(offerMessage.percentOff), OfferLabelType.ITEM_LEVEL_DISCOUNT.title)
            }
            // The raw valueOff is first formatted by the discount formatter, and that formatted
            // text is what the resolver puts into the label.
            offerMessage is DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithValueOff -> {
                Pair(
                    categoryItemOfferTextResolver.valueOffText(
                        formatItemLevelDiscountWithValueOff.format(
                            offerMessage.valueOff
                        )
                    ),
                    OfferLabelType.ITEM_LEVEL_DISCOUNT.title
                )
            }
            else -> Pair("", "")
        }
        // Logging keys on the text, not the subtype, so empty text is skipped whether it comes
        // from the else branch or from a resolver.
        if (offerText.isNotEmpty()) {
            logOffer.log(OfferLogEntry(offerName, OfferLogSection.CATEGORY_ITEM_OFFER_LABEL.placeName, offerText))
        }

        return offerText
    }
}
