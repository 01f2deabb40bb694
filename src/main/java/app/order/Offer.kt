/*
 * Immutable offer record with a type, an amount and a qualifying value.
 */
package app.order

data class Offer(
    val id: String,
    val offerType: String,
    val offerAmount: Double,
    val qualifyingValue: Double )
