/*
 * Failure result wrapping the exception that the SDK or setup reported.
 */
package com.renvalio.paypal.payment

import com.braintreepayments.api.exceptions.ConfigurationException
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException

data class PaymentError(val exception: Exception) : PaymentResult("Payment error ${exception.message}") {

    /**
     * Replaces the prefixed message given to the superclass with the raw exception text; a null
     * message becomes empty.
     */
    init {
        message = exception.message.orEmpty()
    }

    /**
     * True only for these three Braintree exception types; any other exception gives false.
     */
    fun isUnableToProceed(): Boolean =
        (exception is ConfigurationException) || (exception is InvalidArgumentException) || (exception is ErrorWithResponse)
}
