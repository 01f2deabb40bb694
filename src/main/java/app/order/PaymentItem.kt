/*
 * Describes one payment entry with its method, type, amount and fee; card, reference and voucher
 * fields are nullable.
 */
package app.order

data class PaymentItem(
	val paymentMethod: PaymentMethod,
	val paymentType: PaymentType,
	val displayName: String,
	val value: Double,
	val fee: Double,
	val cardType: String?,
	val lastCardDigits: String?,
	val creditCardHandler: String?,
	val transactionReference: String?,
	val voucherCode: String?,
)
