/*
 * Failure result wrapping any throwable, with a check for configuration-type failures.
 */
package app.paypal

import com.braintreepayments.api.ConfigurationException
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.InvalidArgumentException

data class PaymentError(
    val exception: Throwable
) : PaymentResult(
    message = "Payment error ${exception.message}",
) {
    /**
     * Replaces the base "Payment error ..." text with the exception's own message alone, or with
     * an empty string when there is none.
     */
    init {
        message = exception.message ?: ""
    }

    /**
     * True for ConfigurationException, InvalidArgumentException or ErrorWithResponse; any other
     * throwable yields false.
     */
    val isConfigurationError: Boolean
        get() = exception is ConfigurationException ||
                exception is InvalidArgumentException ||
                exception is ErrorWithResponse
}
