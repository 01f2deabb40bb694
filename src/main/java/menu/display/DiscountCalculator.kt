/*
 * Computes a price reduced by a whole-number percentage using BigDecimal. It converts the Double
 * through its decimal string form so that binary fractions do not skew the result, and it rounds
 * half up to two places.
 */
package menu.display

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Calculates the discounted price for a given price.
 */
class DiscountCalculator {

    fun discountedPrice(
        price: Double,
        discountPercentage: Int
    ): Double {
        val priceInBigDecimal = BigDecimal(price.toString())
        val discount = getDiscountAmount(price, discountPercentage)
        return priceInBigDecimal.subtract(discount).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    private fun getDiscountAmount(
        price: Double,
        discountPercentage: Int
    ): BigDecimal {
        val priceInBigDecimal = BigDecimal(price.toString())
        val discountPercentageInBigDecimal = BigDecimal.valueOf(discountPercentage.toLong())
        // The discount is rounded before it is subtracted. For example, 19.99 at 15 percent gives
        // 2.9985, which rounds to 3.00, so the final price is 16.99.
        val discountAmount =
            priceInBigDecimal.multiply(discountPercentageInBigDecimal.divide(BigDecimal(100)))
        return discountAmount.setScale(2, RoundingMode.HALF_UP)
    }
}
