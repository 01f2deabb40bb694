/*
 * Does the same job as CalculatePriceForItem for discounts that come from variation-level offer
 * messages, sending value-off discounts to the DiscountedPriceCalculator and percent-off ones to
 * the DiscountCalculator.
 */
package app.itemselector.pricing

import com.renvalio.menu.model.DisplayItemSelectorVariationOfferMessage
import menu.display.DiscountCalculator
import menu.display.DiscountedPriceCalculator

class CalculatePriceForVariation(
    private val getPriceAfterPercentDiscount: DiscountCalculator,
    private val getPriceAfterValueDiscount: DiscountedPriceCalculator
) {
    /**
     * ItemPricesProcessor uses this for discounts found under a variation's id in the
     * offer-message map. It takes the variation's ItemLevelDiscount type rather than
     * DiscountOffer.Discount.
     */
    fun calculatePrice(
        itemLevelDiscount: DisplayItemSelectorVariationOfferMessage.ItemLevelDiscount,
        price: Double
    ): Double = when (itemLevelDiscount) {
        is DisplayItemSelectorVariationOfferMessage.ItemLevelDiscount.WithValueOff -> {
            getPriceAfterValueDiscount.discountedPrice(price, itemLevelDiscount.discountAmount)
        }
        is DisplayItemSelectorVariationOfferMessage.ItemLevelDiscount.WithPercentOff -> {
            getPriceAfterPercentDiscount.discountedPrice(price, itemLevelDiscount.discountPercentage)
        }
    }
}
