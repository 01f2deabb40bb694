/*
 * Optional bulk and restaurant discount amounts, each null when not supplied.
 */
package app.order

data class Discounts(
    val bulk: Double? = null,
    val restaurant: Double? = null
)
