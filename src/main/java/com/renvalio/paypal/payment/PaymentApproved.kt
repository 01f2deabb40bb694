/*
 * Success result carrying the payment method nonce; payer email and id come only from a PayPal
 * account nonce, otherwise they are empty strings.
 */
package com.renvalio.paypal.payment

import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce

data class PaymentApproved(private val nonce: PaymentMethodNonce) :
    PaymentResult("Payment approved ${nonce.description}") {

    fun getNonce(): String = nonce.nonce

    val payerEmail: String
        get() = if (nonce is PayPalAccountNonce) nonce.email else ""

    val payerId: String
        get() = if (nonce is PayPalAccountNonce) nonce.payerId else ""
}
