/*
 * Exposes a consumer's account data and edits to the UI as LiveData of UiState, each built by a
 * liveData coroutine that emits Loading and then the repository Result mapped to Error or Success.
 * The fetch is set up at construction, while updates run only when a ConsumerUpdateRequest is set
 * on updateUserRequest, which feeds updateUser.
 */
package com.renvalio.account.accountinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renvalio.account.UiState
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.ConsumerUpdateRequest
import com.renvalio.utilities.result.Result
import javax.inject.Inject

class AccountInfoViewModel @Inject constructor(
    private val consumerRepository: ConsumerRepository
) : ViewModel() {

    var getUser: LiveData<UiState<Consumer>>

    /**
     * Setting a value here is the only thing that starts an update call.
     */
    val updateUserRequest = MutableLiveData<ConsumerUpdateRequest>()

    var updateUser: LiveData<UiState<ConsumerUpdate>>

    init {
        getUser = getUserFromEndpoint()
        // Each posted request starts a fresh update call whose states replace the previous one's
        updateUser = updateUserRequest.switchMap { updateUserRequestBody ->
            liveData {
                // Observers get Loading before the repository call suspends, so a spinner can show
                // first.
                emit(UiState.Loading)
                val result = when (val update = consumerRepository.updateConsumer(updateUserRequestBody)) {
                    is Result.Error -> UiState.Error(update.value)
                    is Result.Success -> UiState.Success(update.value)
                }
                emit(result)
            }
        }
    }

    /**
     * Each call builds a new LiveData and so a new fetch; getUser keeps the one made in init
     * unless reassigned.
     */
    fun getUserFromEndpoint(): LiveData<UiState<Consumer>> = liveData {
        emit(UiState.Loading)

        val result = when (val user = consumerRepository.getConsumer()) {
            is Result.Error -> UiState.Error(user.value)
            is Result.Success -> UiState.Success(user.value)
        }

        emit(result)
    }
}
