/*
 * Applies an item-level discount to a price by picking the calculator that matches the discount
 * kind.
 */
package app.itemselector.pricing

import app.basket.display.DiscountOffer
import menu.display.DiscountCalculator
import menu.display.DiscountedPriceCalculator

class CalculatePriceForItem(
    private val getPriceAfterPercentDiscount: DiscountCalculator,
    private val getPriceAfterValueDiscount: DiscountedPriceCalculator
) {
    fun calculatePrice(itemLevelDiscount: DiscountOffer.Discount, price: Double): Double {
        // Percent-off discounts pass discountPercentage to the DiscountCalculator, and value-off
        // discounts pass discountAmount to the DiscountedPriceCalculator. The result is returned
        // as the calculator gives it, with no rounding or clamping here.
        return when (itemLevelDiscount) {
            is DiscountOffer.Discount.WithPercentOff -> getPriceAfterPercentDiscount.discountedPrice(price, itemLevelDiscount.discountPercentage)
            is DiscountOffer.Discount.WithValueOff -> getPriceAfterValueDiscount.discountedPrice(price, itemLevelDiscount.discountAmount)
        }
    }
}
