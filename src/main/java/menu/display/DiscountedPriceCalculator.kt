/*
 * Subtracts a discount given in hundredths from a price in decimal arithmetic, rounding half-up to
 * two places and never going below zero.
 */
package menu.display

import java.math.BigDecimal
import java.math.RoundingMode

internal class DiscountedPriceCalculator {

    fun discountedPrice(price: Double, discountAmount: Int): Double {
        val bigDecimalPrice = BigDecimal(price.toString())
        val bigDecimalDiscount = discountAmount.discountRate()
        return bigDecimalPrice.subtract(bigDecimalDiscount)
            .setScale(2, RoundingMode.HALF_UP)
            .toDouble()
            .coerceAtLeast(0.0)
    }

    /**
     * Divides by 100, so 150 becomes 1.5 and a 5.0 price gives 3.5.
     */
    private fun Int.discountRate() = toBigDecimal().divide(100.toBigDecimal())

}
