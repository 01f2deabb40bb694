/*
 * Adapts Braintree callbacks into PaymentResult values for one listener: configuration or error
 * from a, a converted nonce from b, and cancellation or error from c.
 */
package app.paypal

import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.UserCanceledException
import d9.k0_2
import d9.x_2

class PayPalListener(
    private val clientListener: (PaymentResult) -> Unit
) : x_2,
    k0_2 {

    override fun a(configuration: com.braintreepayments.api.p_2?, exception: Exception?) {
        when {
            configuration != null -> {
                clientListener(PaymentConfiguration(configuration))
            }

            exception != null -> {
                clientListener(PaymentError(exception))
            }
        }
    }

    /**
     * Any throwable from the nonce conversion is caught and delivered as a PaymentError, so it
     * does not escape the callback.
     */
    override fun b(payPalAccountNonce: PayPalAccountNonce) {
        clientListener(
            runCatching {
                toPaymentResult(payPalAccountNonce)
            }.fold(
                onSuccess = {
                    it
                },
                onFailure = {
                    PaymentError(it)
                }
            )
        )
    }

    override fun c(error: Exception) {
        // A user cancellation becomes the PaymentCancelled singleton rather than an error, so
        // callers can tell the two apart.
        if (error is UserCanceledException) {
            clientListener(PaymentCancelled)
        } else {
            clientListener(PaymentError(error))
        }
    }
}
