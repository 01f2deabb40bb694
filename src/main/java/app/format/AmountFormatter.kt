/*
 * Formats an amount through the supplied function on its magnitude and puts a minus sign in front
 * of negative values.
 */
package app.format

import kotlin.math.abs

class AmountFormatter {

    fun formatWith(value: Double, formatMoney: (Double) -> String): String {
        val prefix = if (value < 0) "-" else ""
        val formatted = formatMoney(if (value < 0) abs(value) else value)
        return "$prefix$formatted"
    }
}
