/*
 * Result sent when the user cancels, tagged with the SDK's request code.
 */
package com.renvalio.paypal.payment

data class PaymentCancelled(private val requestCode: Int) :
    PaymentResult("Payment cancelled $requestCode")
