/*
 * Exposes credit history and paycode results to the UI as LiveData of UiState. Each load emits
 * Loading first, then the repository's Success or Error. History is set up at construction.
 * Paycode requests are pushed into updatePayCodeRequest, and updatePaycode emits results only
 * while it is observed.
 */
package com.renvalio.account.accountcredit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renvalio.account.UiState
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.CreditHistory
import com.renvalio.consumer.api.repository.model.PaycodeResponse
import com.renvalio.utilities.result.Result
import javax.inject.Inject

class AccountCreditViewModel @Inject constructor(private val consumerRepository: ConsumerRepository) :
    ViewModel() {

    /**
     * Each call builds a new LiveData, and the repository call runs only once that LiveData
     * becomes active.
     */
    fun getCreditHistoryForEndpoint(): LiveData<UiState<CreditHistory>> = liveData {
        emit(UiState.Loading)
        val result: Result<ConsumerError, CreditHistory> = consumerRepository.getCreditHistory()
        emit(when (result) {
            is Result.Error -> {
                UiState.Error(result.value)
            }
            is Result.Success -> {
                UiState.Success(result.value)
            }
        })

    }

    /**
     * Assigned at construction, so every observer of this field shares one fetch instead of each
     * triggering its own.
     */
    var getCreditHistory: LiveData<UiState<CreditHistory>> = getCreditHistoryForEndpoint()

    val updatePayCodeRequest: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * switchMap starts a fresh apply for each posted code and detaches the previous one, e.g.
     * after posting "A" then "B", A's later result is no longer delivered.
     */
    var updatePaycode: LiveData<UiState<PaycodeResponse>> =
        updatePayCodeRequest.switchMap { payCode ->
            liveData {
                emit(UiState.Loading)
                val response = consumerRepository.applyPaycode(payCode)
                emit(
                    when (response) {
                        is Result.Error -> UiState.Error(response.value)
                        is Result.Success -> UiState.Success(response.value)
                    }
                )
            }
        }

}
