/*
 * Result sent once the SDK fetches its configuration, which stays private here.
 */
package com.renvalio.paypal.payment

import com.braintreepayments.api.models.Configuration

data class PaymentConfiguration(private val configuration: Configuration) :
    PaymentResult("Payment configured")
