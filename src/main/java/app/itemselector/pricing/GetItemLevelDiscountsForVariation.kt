/*
 * Looks up the offer messages stored under a variation's id and keeps only the variation-level
 * item discounts that belong to the given offer.
 */
package app.itemselector.pricing

import app.basket.display.DisplayOfferMessage
import app.menu.model.ItemVariation
import com.renvalio.menu.model.DisplayItemSelectorVariationOfferMessage

class GetItemLevelDiscountsForVariation {
    fun getItemLevelDiscounts(
        idsToOfferMessages: LinkedHashMap<String, List<DisplayOfferMessage>>,
        variation: ItemVariation,
        offerId: String
    ): List<DisplayItemSelectorVariationOfferMessage.ItemLevelDiscount> {
        // A missing id gives an empty list instead of null, so callers can call firstOrNull
        // directly.
        return idsToOfferMessages[variation.id]?.filterIsInstance<DisplayItemSelectorVariationOfferMessage.ItemLevelDiscount>()?.filter { it.offerId == offerId }
            ?: emptyList()
    }
}
