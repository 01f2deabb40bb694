/*
 * Named tip entry with separate value and amount doubles, both required.
 */
package app.order

data class TipItem(
    val name: String,
    val value: Double,
    val amount: Double
)
