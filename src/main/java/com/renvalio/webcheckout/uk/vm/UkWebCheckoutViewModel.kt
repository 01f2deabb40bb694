/*
 * Loads consumer details from ConsumerRepository for the UK checkout screen and publishes each
 * stage as a ConsumerResult on LiveData. Observers of consumer see Loading first, then Success or
 * Error once the coroutine launched from BaseViewModel returns.
 */
package com.renvalio.webcheckout.uk.vm

import androidx.lifecycle.MutableLiveData
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

class UkWebCheckoutViewModel(private val consumerRepository: ConsumerRepository) : BaseViewModel() {

    private val consumerResult = MutableLiveData<ConsumerResult>()
    val consumer: MutableLiveData<ConsumerResult>
        get() = consumerResult


    fun getCustomerDetails() {
        // Loading is set before the coroutine starts, so observers see it ahead of any result.
        consumerResult.value = ConsumerResult.Loading
        launch {
            when (val response = consumerRepository.getConsumer()) {
                is Result.Error -> consumerResult.value = ConsumerResult.Error(response.value)
                is Result.Success -> consumerResult.value = ConsumerResult.Success(response.value)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}
