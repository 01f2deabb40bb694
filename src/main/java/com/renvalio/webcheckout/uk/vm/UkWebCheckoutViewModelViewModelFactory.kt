package com.renvalio.webcheckout.uk.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.consumer.api.repository.ConsumerRepository

/**
 * Creates the UK web checkout view model on the consumer repository.
 */
class UkWebCheckoutViewModelViewModelFactory(
    private val consumerRepository: ConsumerRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UkWebCheckoutViewModel(consumerRepository) as T
}
