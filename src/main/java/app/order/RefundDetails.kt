/*
 * Refund record made of a ChargeType plus the amount as a Double.
 */
package app.order

data class RefundDetails(
	val type: ChargeType,
	val amount: Double,
)
