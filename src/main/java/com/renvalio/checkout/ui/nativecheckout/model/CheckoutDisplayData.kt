/*
 * Bundles what the checkout screen shows: a timestamp, the consumer, optional terms and the
 * address list. Payment options and fulfilment time slots are nullable and default to null, so an
 * instance can be built without them.
 */
package com.renvalio.checkout.ui.nativecheckout.model

import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.Terms

data class CheckoutDisplayData(val timeStamp: Long,
                               val consumer: Consumer,
                               val terms: Terms?,
                               val addresses: List<ConsumerAddress>,
                               val paymentOptions: ResponsePaymentOptions? = null,
                               val fulfilmentTimeSlots: DisplayFulfilmentTimeSlots? = null)
