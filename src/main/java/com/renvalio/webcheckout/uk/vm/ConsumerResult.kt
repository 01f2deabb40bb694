/*
 * Models the three states of a consumer-details fetch published by UkWebCheckoutViewModel: in
 * progress, consumer fetched, or repository error.
 */
package com.renvalio.webcheckout.uk.vm

import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.Consumer

sealed class ConsumerResult {
    data class Success(val consumer: Consumer) : ConsumerResult()
    object Loading : ConsumerResult()
    data class Error(val errorType: ConsumerError) : ConsumerResult()
}
