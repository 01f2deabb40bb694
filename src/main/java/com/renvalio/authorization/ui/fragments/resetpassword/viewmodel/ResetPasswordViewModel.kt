/*
 * Runs the reset-password screen's request flow. Posting a ResetRequestBody to inputPassword
 * starts a repository call, and its result arrives on resetPassword wrapped in a SingleLiveEvent.
 * uiStateData carries the content, error or progress state, which callers switch through the show
 * methods. Analytics go through logEvent, and State remembers whether the entry-start event was
 * already sent.
 */
package com.renvalio.authorization.ui.fragments.resetpassword.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.api.accounts.ResetPasswordResult
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.ui.common.ResetPasswordState
import com.renvalio.authorization.ui.fragments.resetpassword.interactor.ResetRequestBody
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.utilities.livedata.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ResetPasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val authEventLogger: AuthEventLogger
) : ViewModel() {

    val inputPassword = MutableLiveData<ResetRequestBody>()

    /**
     * switchMap starts a fresh liveData block for each posted body and detaches the previous one,
     * so a newer submission replaces an older pending result. The repository call only runs while
     * resetPassword has an active observer.
     */
    var resetPassword: LiveData<SingleLiveEvent<ResetPasswordResult>> =
        inputPassword.switchMap {
            liveData {
                emit(
                    SingleLiveEvent(
                        accountRepository.resetPassword(
                            it.newPassword,
                            it.resetToken
                        )
                    )
                )
            }
        }

    val uiStateData = MutableLiveData<ResetPasswordState>()
    internal val state = State()

    init {
        // The screen starts in the content state. postValue hands the value to the main thread
        // later rather than setting it at once.
        uiStateData.postValue(ResetPasswordState.ShowContent)
    }

    fun logEvent(authEvent: AuthEvent, event: String? = null) {
        // Because the launch runs on viewModelScope, logging still pending is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            authEventLogger.logEvent(authEvent, event)
        }
    }

    class State {
        /**
         * This is held in memory only, so it starts false again in every new view model.
         */
        var formEntryStartEventSent = false
    }

    fun sendFormEntryStartEventOnce() {
        // The flag is set before logging, so repeat calls on one view model log
        // RESET_PASSWORD_START_PASSWORD_ENTRY at most once.
        if (!state.formEntryStartEventSent) {
            state.formEntryStartEventSent = true
            logEvent(AuthEvent.RESET_PASSWORD_START_PASSWORD_ENTRY)
        }
    }

    fun showContent() {
        uiStateData.postValue(ResetPasswordState.ShowContent)
    }

    fun showError() {
        uiStateData.postValue(ResetPasswordState.ShowError)
    }

    fun showLoading() {
        uiStateData.postValue(ResetPasswordState.ShowProgress)
    }
}
