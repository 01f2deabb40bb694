package com.renvalio.utilities.formatting

import java.text.DecimalFormat

/**
 * Formats amounts as prices of one country: [moneyFormat] is the DecimalFormat pattern of the
 * number and [moneyFormatWithSymbol] places it next to the currency symbol, e.g. "€%s".
 */
open class MoneyFormatter(
    private val moneyFormat: String,
    private val moneyFormatWithSymbol: String
) {

    /**
     * Without [showTrailingZeros] a whole amount drops its decimals ("€5" rather than "€5.00").
     * [useHalfWhitespace] narrows the space between number and symbol, where the format has one.
     */
    @JvmOverloads
    open fun formatMoney(
        amount: Double,
        showTrailingZeros: Boolean = false,
        useHalfWhitespace: Boolean = false
    ): String {
        val pattern = if (!showTrailingZeros && amount % 1 == 0.0) {
            moneyFormat.substringBefore('.')
        } else {
            moneyFormat
        }
        val withSymbol = String.format(moneyFormatWithSymbol, DecimalFormat(pattern).format(amount))
        return if (useHalfWhitespace) withSymbol.replace(' ', HALF_WHITESPACE) else withSymbol
    }

    private companion object {
        const val HALF_WHITESPACE = '\u2009'
    }
}
