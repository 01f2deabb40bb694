/*
 * Result carrying the Braintree configuration object reported during launch.
 */
package app.paypal

import com.braintreepayments.api.p_2

data class PaymentConfiguration(
    val configuration: p_2
) : PaymentResult(
    message = "Payment configured"
)
