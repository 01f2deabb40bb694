/*
 * Formats prices for one country code, resolving the locale on every call. The format,
 * formatWithSymbol and formatValue methods all delegate to formatNumber, which builds a fresh
 * NumberFormat each time.
 */
package app.format

import java.text.NumberFormat
import kx.CountryCode
import kx.LocaleResolver

class CurrencyFormatter(
    private val countryCode: CountryCode
) : PriceFormatter {

    override fun formatValue(value: Double, withSymbol: Boolean, withTruncation: Boolean): String =
        formatNumber(value, withSymbol, withTruncation)

    override fun currencySymbol(): String {
        val default = NumberFormat.getCurrencyInstance(LocaleResolver.toLocale(countryCode))
        // Strip letters so only the symbol characters remain
        val letters = Regex("[a-zA-Z]+")
        // Letters are stripped from the symbol, and the result is an empty string when there is no
        // currency or symbol.
        return default.currency?.symbol?.let { letters.replace(it, "") } ?: ""
    }

    override fun format(value: Double): String =
        formatNumber(value, true, false)

    override fun formatWithSymbol(value: Double, withSymbol: Boolean): String =
        formatNumber(value, withSymbol, false)

    /**
     * For example, 3.0 equals rint(3.0) and so is not fractional, while 3.5 differs from rint(3.5)
     * = 4.0.
     */
    private fun isFractional(value: Double): Boolean = value != Math.rint(value)

    fun formatNumber(value: Double, withSymbol: Boolean = true, withTruncation: Boolean = false): String {
        val locale = LocaleResolver.toLocale(countryCode)
        val numberFormat = when {
            withSymbol -> NumberFormat.getCurrencyInstance(locale)
            else -> NumberFormat.getInstance(locale)
        }
        // Truncation drops decimals only for whole values: 12.0 shows no fraction digits, while
        // 12.5 still shows two, giving 12.50.
        numberFormat.maximumFractionDigits = if (withTruncation && !isFractional(value)) 0 else 2
        numberFormat.minimumFractionDigits = if (withTruncation && !isFractional(value)) 0 else 2
        return numberFormat.format(value)
    }
}
