/*
 * Immutable accessory line holding a per-unit price and a quantity.
 */
package app.order

data class MealAccessory(
    val accessoryId: String,
    val name: String,
    val unitPrice: Double,
    val quantity: Int,
    )
