/*
 * Pairs a discount's display name with its amount as a Double.
 */
package app.order

data class DiscountItem(
    val name: String,
    val amount: Double
)
