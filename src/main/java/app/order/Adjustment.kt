/*
 * Immutable record of one named adjustment with its type, description and price.
 */
package app.order

data class Adjustment(
    val name: String,
    val adjustmentType: String,
    val description: String,
    val price: Double,
)
