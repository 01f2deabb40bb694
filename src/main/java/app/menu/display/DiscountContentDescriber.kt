/*
 * Builds a spoken description of a discounted price from the current price text, the pre-discount
 * price text and the amount saved.
 */
package app.menu.display

import android.content.Context
import app.format.PriceFormatter
import menuresources.StringResources
import java.math.RoundingMode

class DiscountContentDescriber(
    private val moneyFormatter: PriceFormatter,
    private val context: Context
) {
    /**
     * The saving goes through BigDecimal and is rounded half-up to two places before formatting,
     * so 12.5 and 9.99 give 2.51. The resource receives priceText before priceBeforeDiscountText,
     * the reverse of the parameter order.
     */
    fun describeDiscount(
        priceBeforeDiscountText: String,
        priceText: String,
        priceBeforeDiscount: Double,
        price: Double
    ): String = context.getString(
        StringResources.item_level_discount_price_content_description,
        priceText,
        priceBeforeDiscountText,
        moneyFormatter.format(priceBeforeDiscount.toBigDecimal().minus(price.toBigDecimal()).setScale(2, RoundingMode.HALF_UP).toDouble())
    )
}
