/*
 * Holds the forgot-password request state for ForgotPasswordFragment. onSendResetEmail calls
 * AccountRepository and logs an event for the result, tagged with its conversation id. It then
 * updates showProgressData and forgotPasswordResultData for the fragment to render. On success it
 * also turns off SmartLock auto sign-in.
 */
package com.renvalio.authorization.ui.fragments.forgotpassword.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.api.accounts.ForgotPasswordResult
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.smartlock.SmartLock
import com.renvalio.utilities.livedata.MutableSingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sends the reset-password email. While a request runs, showProgressData is true.
 */
class ForgotPasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val authEventLogger: AuthEventLogger,
    private val smartLock: SmartLock
) : ViewModel() {

    /**
     * Starts false, so the first observer sees the form rather than the spinner.
     */
    val showProgressData = MutableLiveData<Boolean>().apply { value = false }

    val forgotPasswordResultData = MutableSingleLiveData<ForgotPasswordResult>()

    /**
     * Lives as long as the view model, so rotating the screen does not send the start event again.
     */
    private var formEntryStartEventSent = false

    fun sendFormEntryStartEventOnce() {
        if (!formEntryStartEventSent) {
            formEntryStartEventSent = true
            logEvent(AuthEvent.FORGOT_PASSWORD_START_EMAIL_ADDRESS_ENTRY)
        }
    }

    fun onSendResetEmail(email: String) {
        // Set synchronously before the coroutine starts, so the spinner shows at once;
        // LiveData.value must be set on the main thread.
        showProgressData.value = true
        viewModelScope.launch {
            val result = accountRepository.forgotPassword(email)
            when (result) {
                is ForgotPasswordResult.Success -> {
                    // The saved password is about to change, so SmartLock must not sign in with
                    // it on its own any more.
                    smartLock.disableAutoSignIn()
                    logEvent(AuthEvent.FORGOT_PASSWORD_SUCCESS, result.conversationId)
                }
                is ForgotPasswordResult.EmailNotFound ->
                    logEvent(AuthEvent.FORGOT_PASSWORD_EMAIL_NOT_FOUND_ERROR, result.conversationId)
                is ForgotPasswordResult.Error,
                is ForgotPasswordResult.UnknownError ->
                    logEvent(AuthEvent.FORGOT_PASSWORD_ERROR, result.conversationId)
            }
            // Progress is cleared before the result is posted, so the form is visible again by the
            // time an error is shown on it.
            showProgressData.value = false
            forgotPasswordResultData.value = result
        }
    }

    /**
     * conversationId stays null for events that are not tied to a request, such as the screen
     * view.
     */
    fun logEvent(authEvent: AuthEvent, conversationId: String? = null) {
        viewModelScope.launch {
            authEventLogger.logEvent(authEvent, conversationId)
        }
    }
}
