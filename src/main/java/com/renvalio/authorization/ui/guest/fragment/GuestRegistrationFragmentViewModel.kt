/*
 * Backs the guest sign-up screen: the screen reports field edits, validation failures and resumes,
 * and each is turned into an analytics event sent from viewModelScope. Submitting the form runs
 * the guest login use case, maps its result, and publishes either a success or an error through
 * its own LiveData. uiStateData tells the screen whether to show the form or a progress indicator
 * while the request runs.
 */
package com.renvalio.authorization.ui.guest.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.ui.guest.fragment.model.GuestError
import com.renvalio.authorization.ui.guest.fragment.model.GuestSuccess
import com.renvalio.authorization.ui.guest.fragment.model.UiState
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.authorization.usecase.GuestLoginUseCase
import com.renvalio.logging.logDebug
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import javax.inject.Inject
import kotlinx.coroutines.launch

// The function delegate provides the tag that logDebug uses for this view model.
class GuestRegistrationFragmentViewModel @Inject constructor(
        private val guestLoginUseCase: GuestLoginUseCase,
        private val authEventLogger: AuthEventLogger,
        private val mapConnectResultToGuestResult: MapConnectResultToGuestResult
) : ViewModel(), () -> String by { "GuestRegistrationFragmentViewModel" } {
    // Set on the first call to onFirstNameChange, so the entry-start event goes out once per view
    // model instance; later calls only write the debug log.
    private var firstNameChanged = false
    // Starts as ShowContent; proceedCreateGuestAccount switches it to ShowProgress and puts it
    // back only in the error branch, so after a success it stays at ShowProgress.
    val uiStateData = MutableLiveData<UiState>().apply { value = UiState.ShowContent }
    val successEvent = MutableLiveData<SingleLiveEvent<GuestSuccess>>()
    val errorEvent = MutableLiveData<SingleLiveEvent<GuestError>>()

    fun onFirstNameChange() {
        logDebug { "onEmailChange" }
        if(!firstNameChanged){
            firstNameChanged = true
            viewModelScope.launch {
                authEventLogger.logEvent(AuthEvent.GUEST_SIGN_UP_START_EMAIL_ADDRESS_ENTRY)
            }
        }
    }

    fun onInvalidEmail() {
        logDebug { "onInvalidEmail" }
        viewModelScope.launch {
            authEventLogger.logEvent(AuthEvent.GUEST_SIGN_UP_INVALID_EMAIL)
        }
    }

    // Invalid first and last names both log GUEST_SIGN_UP_INVALID_NAME, so the event does not say
    // which field failed.
    fun onInvalidFirstName() {
        logDebug { "onInvalidFistName" }
        viewModelScope.launch {
            authEventLogger.logEvent(AuthEvent.GUEST_SIGN_UP_INVALID_NAME)
        }
    }

    fun onInvalidLastName() {
        logDebug { "onInvalidLastName" }
        viewModelScope.launch {
            authEventLogger.logEvent(AuthEvent.GUEST_SIGN_UP_INVALID_NAME)
        }
    }

    // Logs a screen view on every call, so each resume is counted again.
    fun onResume() {
        logDebug { "onResume" }
        viewModelScope.launch {
            authEventLogger.logEvent(AuthEvent.GUEST_SIGN_UP_SCREEN_VIEW)
        }
    }

    fun proceedCreateGuestAccount(displayCreateGuestAccount: DisplayCreateGuestAccount) {
        viewModelScope.launch {
            uiStateData.value = UiState.ShowProgress
            val result = guestLoginUseCase(
                    displayCreateGuestAccount.email,
                    displayCreateGuestAccount.firstName,
                    displayCreateGuestAccount.lastName
            )

            // The mapper turns the use-case result into a Result whose Success holds a
            // GuestSuccess and whose Error holds a GuestError; in both branches the analytics
            // event is logged before the screen is notified.
            when (val mapGuestResult = mapConnectResultToGuestResult(result)){
                is Result.Success -> {
                    authEventLogger.logEvent(AuthEvent.GUEST_SIGN_UP_SUCCESS)
                    successEvent.value = SingleLiveEvent(mapGuestResult.value)
                }

                is Result.Error -> {
                    authEventLogger.logEvent(AuthEvent.GUEST_SIGN_UP_AUTHENTICATION_API_ERROR)
                    errorEvent.value = SingleLiveEvent(mapGuestResult.value)
                    uiStateData.value = UiState.ShowContent
                }
            }
        }
    }
}
