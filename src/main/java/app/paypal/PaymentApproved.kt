/*
 * Successful result; both payer fields are empty strings for non-PayPal nonces.
 */
package app.paypal

data class PaymentApproved(
    val nonce: String,
    val payerEmail: String?,
    val payerId: String?
) : PaymentResult(
    message = "Payment approved"
)
