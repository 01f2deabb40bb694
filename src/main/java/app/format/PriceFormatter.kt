package app.format

/**
 * Contract for formatting price/amount values with optional currency symbols.
 */
interface PriceFormatter {
    fun format(value: Double): String
    fun formatWithSymbol(value: Double, withSymbol: Boolean): String
    /**
     * withTruncation lets an implementation drop the decimals when a value is whole.
     */
    fun formatValue(value: Double, withSymbol: Boolean, withTruncation: Boolean): String
    fun currencySymbol(): String
}
