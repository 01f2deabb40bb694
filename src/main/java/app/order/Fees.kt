/*
 * Three optional fee amounts, each defaulting to null when left out.
 */
package app.order

data class Fees(
    val serviceCharge: Double? = null,
    val delivery: Double? = null,
    val deferredPayment: Double? = null
)
