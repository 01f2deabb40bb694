/*
 * Turns each change-password request posted to changePasswordRequest into a stream of UI states
 * for the screen: Loading first, then Success or Error from the repository call. Nothing runs
 * until a request is posted and changePassword has an active observer. Because switchMap is used,
 * a newer request replaces the earlier state stream for observers.
 */
package com.renvalio.account.changepassword.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renvalio.account.UiState
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.model.ChangePasswordRequest
import com.renvalio.utilities.result.Result
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
    private val repository: ConsumerRepository,
) : ViewModel() {

    val changePasswordRequest = MutableLiveData<ChangePasswordRequest>()
    /**
     * Each request gets its own liveData block, so observers always see Loading before that
     * request's outcome.
     */
    var changePassword: LiveData<UiState<Unit>> = changePasswordRequest.switchMap { request ->
        liveData {
            emit(UiState.Loading)
            val result = repository.changePassword(
                tenant = request.tenant,
                oldPassword = request.oldPassword,
                newPassword = request.newPassword
            )

            // The repository Result is mapped onto UiState, and its success or error value passes
            // through unchanged.
            emit(
                when (result) {
                    is Result.Success -> UiState.Success(result.value)
                    is Result.Error -> UiState.Error(result.value)
                }
            )
        }
    }
}
