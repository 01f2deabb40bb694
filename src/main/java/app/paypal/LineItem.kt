/*
 * One basket entry; the sign of unitAmount decides debit or credit when it is mapped.
 */
package app.paypal

data class LineItem(
    val name: String,
    val quantity: String,
    val unitAmount: Double
)
