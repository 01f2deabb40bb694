/*
 * Collects payment totals, items, fees and taxes; adjustment may be null.
 */
package app.order

data class PaymentInfo(
	val paidAt: String,
	val currencyCode: String,
	val totals: Totals,
	val paymentItems: List<PaymentItem>,
	val fees: Fees,
	val taxes: TaxItem,
	val adjustment: List<PaymentAdjustment>?,
)
