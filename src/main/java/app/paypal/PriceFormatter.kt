/*
 * Formats to two decimals with a UK decimal point and no grouping, so 1234.5 gives "1234.50".
 */
package app.paypal

import java.util.Locale

internal object PriceFormatter {
    fun format2(value: Double): String = String.format(Locale.UK, "%.2f", value)
}
