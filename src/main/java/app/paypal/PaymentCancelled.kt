/*
 * Singleton result sent when the listener receives a UserCanceledException.
 */
package app.paypal

data object PaymentCancelled : PaymentResult(
    message = "Payment cancelled"
)
