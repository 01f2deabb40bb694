/*
 * Sealed base of all payment outcomes; message is mutable so that subclasses can rewrite it.
 */
package app.paypal

sealed class PaymentResult(
    var message: String
)
