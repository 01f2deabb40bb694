/*
 * Builds a PaymentApproved from a payment method nonce: a PayPalAccountNonce fills all three
 * fields from its own accessors, while any other nonce fills only the first and gets empty strings
 * for both payer fields.
 */
package app.paypal

import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PaymentMethodNonce

internal fun toPaymentResult(item: PaymentMethodNonce): PaymentResult =
    item.let {
        when (it) {
            is PayPalAccountNonce -> {
                PaymentApproved(
                    it.a(), it.e(), it.f()
                )
            }

            else -> {
                PaymentApproved(
                    it.a(), "", ""
                )
            }
        }
    }
