/*
 * Adapts Braintree's separate callback interfaces into one function taking a PaymentResult. Each
 * callback wraps its argument in the matching result type and hands it straight to the client
 * listener, so callers tell events apart by result subtype.
 */
package com.renvalio.paypal.payment

import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.ConfigurationListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.Configuration
import com.braintreepayments.api.models.PaymentMethodNonce

class PaymentListener(
    private var clientListener: (PaymentResult) -> Unit
) : ConfigurationListener, PaymentMethodNonceCreatedListener, BraintreeErrorListener, BraintreeCancelListener {
    override fun onCancel(requestCode: Int) {
        clientListener.invoke(PaymentCancelled(requestCode))
    }

    override fun onConfigurationFetched(configuration: Configuration) {
        clientListener.invoke(PaymentConfiguration(configuration))
    }

    override fun onError(error: Exception?) {
        // A null error becomes a generic exception, so PaymentError always holds a non-null
        // exception.
        clientListener.invoke(PaymentError(error ?: Exception(PaymentConstants.UNKNOWN_ERROR)))
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        clientListener.invoke(PaymentApproved(paymentMethodNonce))
    }
}
