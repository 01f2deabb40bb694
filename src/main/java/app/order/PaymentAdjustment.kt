/*
 * Describes a payment adjustment by type string, reference, price and description.
 */
package app.order

data class PaymentAdjustment(
    val adjustmentType: String,
    val reference: String,
    val price: Double,
    val description: String,
)
