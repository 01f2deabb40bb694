/*
 * Fallback message used when the SDK reports a null error.
 */
package com.renvalio.paypal.payment

object PaymentConstants {
    const val UNKNOWN_ERROR = "Unknown error"
}
