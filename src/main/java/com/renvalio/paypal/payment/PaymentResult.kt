/*
 * Sealed base for payment outcomes, each carrying a mutable message.
 */
package com.renvalio.paypal.payment

sealed class PaymentResult(var message: String)
