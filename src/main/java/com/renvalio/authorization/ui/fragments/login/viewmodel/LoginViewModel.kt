/*
 * Runs a login screen by turning SmartLock callbacks, email login requests and connection results
 * into LiveData values for the UI state, the autofill button, the credentials to fill in, the
 * navigation destinations and the errors. A login normally goes loginInitiated, then a Login
 * destination, then onConnectResult. onConnectResult asks connectionResultValidator how to treat
 * the result and then routes to a challenge, an error, a SmartLock save or a finish. The flags in
 * State carry the kind of attempt between these calls, and the branches reset them as they go.
 * Analytics events are sent from coroutines in viewModelScope, so callers never wait for them.
 */
package com.renvalio.authorization.ui.fragments.login.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.GrantType
import com.renvalio.authorization.ui.handleSmartLockSaveCredentialsError
import com.renvalio.authorization.ui.activity.SmartLockConnectionStatusEvent
import com.renvalio.authorization.ui.activity.SmartLockEvent
import com.renvalio.authorization.ui.common.AutoFillButtonState
import com.renvalio.authorization.ui.common.LoginUiState
import com.renvalio.authorization.ui.common.SmartLockHandler
import com.renvalio.authorization.ui.common.SmartLockResult
import com.renvalio.authorization.ui.fragments.login.interactor.ConnectionResultValidation
import com.renvalio.authorization.ui.fragments.login.interactor.ConnectionResultValidator
import com.renvalio.authorization.ui.fragments.login.model.InputCredentials
import com.renvalio.authorization.ui.fragments.login.model.LoginDestination
import com.renvalio.authorization.ui.fragments.login.model.LoginError
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.smartlock.SmartLock
import com.renvalio.utilities.livedata.MutableSingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Besides being a ViewModel, the class is a () -> String whose invoke returns the fixed tag from
 * tagProvider.
 */
class LoginViewModel @Inject constructor(
    private val smartLock: SmartLock,
    private val authEventLogger: AuthEventLogger,
    private val connectionResultValidator: ConnectionResultValidator,
    private val smartLockHandler: SmartLockHandler
) : ViewModel(), () -> String {

    /**
     * Mutable flags read and written across several methods; they live as long as the ViewModel
     * and are not reset as a group.
     */
    class State {
        /**
         * Starts false, set to true initially after successfully connecting to smart lock.
         */
        var smartLockLoginOffered = false

        /**
         * Guards sendFormEntryStartEventOnce so LOGIN_START_EMAIL_ADDRESS_ENTRY is logged at most
         * once per ViewModel.
         */
        var formEntryStartEventSent = false

        /**
         * Starts false, set to true when login against SmartLock starts,
         * reset if connection result error occurs.
         */
        var loginAttemptUsingSmartLock = false
        /**
         * Set by loginInitiated and cleared on wrong credentials, on API errors and before saving
         * credentials; isSmartLockEmailLogin combines it with smartLock.isConnected().
         */
        var isEmailLoginAttempt = false
    }

    private val tagProvider: () -> String = { "LoginViewModel" }
    internal val state = State()

    /**
     * Must be set by onLoginWithEmail or a GetSavedAccountSuccess event before
     * repeatLastLoginAfterChallenge runs, otherwise the lateinit access throws. It holds a copy()
     * of the posted Login, so a later challengeAnswer change touches only this object.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var lastLoginActionToRepeatIfChallenged: LoginDestination.Login

    /**
     * Starts as ShowContent; showLoading switches it to ShowProgress and onConnectResult switches
     * it back.
     */
    val loginUiStateData = MutableLiveData<LoginUiState>().apply {
        value = LoginUiState.ShowContent
    }

    val autoFillButtonStateData = MutableLiveData<AutoFillButtonState>().apply {
        value = AutoFillButtonState.Hide
    }

    val credentialsData = MutableSingleLiveData<InputCredentials>()

    val destinationData = MutableSingleLiveData<LoginDestination>()

    val errorData = MutableSingleLiveData<LoginError>()

    fun disableSmartLockAutoSignIn() {
        smartLock.disableAutoSignIn()
    }

    fun handleSmartLockConnectionResult(smartLockConnectionStatusEvent: SmartLockConnectionStatusEvent) {
        when (smartLockConnectionStatusEvent) {
            is SmartLockConnectionStatusEvent.Connected -> {
                // Only the first Connected event offers autofill. Disconnected hides the button
                // but leaves smartLockLoginOffered true, so a later reconnect neither shows the
                // button again nor re-requests the saved account.
                if (!state.smartLockLoginOffered) {
                    state.smartLockLoginOffered = true
                    showSmartLockAutoFill()
                }
            }
            is SmartLockConnectionStatusEvent.Disconnected -> {
                hideSmartLockAutoFill()
            }
        }
    }

    fun handleSmartLockEvent(smartLockEvent: SmartLockEvent) {
        // Any result other than the four handled below is ignored.
        when (val result = smartLockHandler.onEvent(smartLockEvent)) {
            is SmartLockResult.GetSavedAccountSuccess -> {
                credentialsData.value = InputCredentials(result.email, result.password)
                // A retrieved saved account both fills the form and starts a login at once, marked
                // smartLockLogin = true, and becomes the login to repeat after a challenge.
                LoginDestination.Login(result.email, result.password, smartLockLogin = true).also {
                    lastLoginActionToRepeatIfChallenged = it.copy()
                    destinationData.value = it
                }
            }
            is SmartLockResult.HintAccepted -> {
                credentialsData.value = with(result) {
                    // A hint may carry no password, so orEmpty() fills the field with an empty
                    // string.
                    InputCredentials(email = result.email, password = password.orEmpty())
                }
            }
            is SmartLockResult.SaveAttempt,
            SmartLockResult.SaveDeclined -> {
                destinationData.value = LoginDestination.Finish
            }
            else -> Unit
        }
    }

    fun logEvent(authEvent: AuthEvent) {
        logAuthEvent(authEvent)
    }

    /**
     * Sets isEmailLoginAttempt to true whether or not SmartLock is used; the value of
     * withSmartLock only decides loginAttemptUsingSmartLock.
     */
    fun loginInitiated(withSmartLock: Boolean) {
        showLoading()
        state.loginAttemptUsingSmartLock = withSmartLock
        state.isEmailLoginAttempt = true
    }

    fun onConnectResult(result: ConnectResult, email: String, password: String) {
        // Ends the progress state before any branch, so every result, including errors, shows
        // content again.
        showContent()
        // The validator is told whether this is an email login while SmartLock is connected; for
        // example, connected plus loginInitiated gives true, and after an error has cleared
        // isEmailLoginAttempt it gives false.
        when (val validationResult = connectionResultValidator.validate(result, isSmartLockEmailLogin())) {
            is ConnectionResultValidation.LoginChallenge -> {
                clearSmartLockLoginAttempt()
                destinationData.value = LoginDestination.Challenge(validationResult.challenge)
            }
            is ConnectionResultValidation.InvalidCredentials -> {
                // Logs the error with the conversation id and, if the attempt came from SmartLock,
                // removes those credentials from SmartLock.
                handleWrongCredentials(email, password, result.conversationId)
                errorData.value = LoginError.WRONG_CREDENTIALS
            }
            is ConnectionResultValidation.TooManyConnections -> {
                handleAuthenticationApiError(result.conversationId)
                errorData.value = LoginError.TOO_MANY_CONNECTIONS
            }
            is ConnectionResultValidation.UnKnown -> {
                handleAuthenticationApiError(result.conversationId)
                errorData.value = LoginError.GENERIC_ERROR
            }
            is ConnectionResultValidation.SuccessAndSave -> {
                // No destination is set here; navigation waits for the SmartLock save result in
                // handleSmartLockEvent.
                logLoginSuccess(result)
                saveSmartLockCredentials(email, password)
            }
            is ConnectionResultValidation.SuccessAndFinish -> {
                logLoginSuccess(result)
                destinationData.value = LoginDestination.Finish
            }
        }
    }

    fun onLoginWithEmail(email: String, password: String) {
        LoginDestination.Login(email, password, smartLockLogin = false).also {
            lastLoginActionToRepeatIfChallenged = it.copy()
            destinationData.value = it
        }
    }

    /**
     * Mutates and re-posts the stored copy, so the answer is sent with the same email, password
     * and smartLockLogin flag as the challenged login.
     */
    fun repeatLastLoginAfterChallenge(challengeAnswer: String) {
        lastLoginActionToRepeatIfChallenged.challengeAnswer = challengeAnswer
        destinationData.value = lastLoginActionToRepeatIfChallenged
    }

    fun sendFormEntryStartEventOnce() {
        if (!state.formEntryStartEventSent) {
            state.formEntryStartEventSent = true
            logAuthEvent(AuthEvent.LOGIN_START_EMAIL_ADDRESS_ENTRY)
        }
    }

    fun showLoading() {
        loginUiStateData.value = LoginUiState.ShowProgress
    }

    fun showSmartLockAccountSuggestions() {
        smartLock.showSmartLockAccountSuggestions()
    }

    private fun saveSmartLockCredentials(email: String, password: String) {
        state.isEmailLoginAttempt = false
        // The save result comes back as a SaveAttempt or SaveDeclined event, and failures go to
        // handleSmartLockSaveCredentialsError.
        smartLock.attemptToSaveCredentialsToSmartLock(email, password, handleSmartLockSaveCredentialsError)
    }

    private fun deleteSmartLockAccount(email: String, password: String) {
        smartLock.deleteAccountFromSmartLock(email, password)
    }

    private fun showSmartLockAutoFill() {
        autoFillButtonStateData.value = AutoFillButtonState.Show
        // The saved account arrives later through handleSmartLockEvent as GetSavedAccountSuccess.
        smartLock.getSavedRenvaLioAccount()
    }

    private fun handleWrongCredentials(email: String, password: String, conversationId: String?) {
        state.isEmailLoginAttempt = false
        logAuthEvent(AuthEvent.LOGIN_ACCOUNT_CREDENTIALS_ERROR, conversationId)

        // Deletion happens only for SmartLock-based attempts, so a mistyped manual password never
        // removes a stored account.
        if (state.loginAttemptUsingSmartLock) {
            state.loginAttemptUsingSmartLock = false
            deleteSmartLockAccount(email, password)
        }
    }

    /**
     * Resets the SmartLock flag on a login challenge; the repeated login sets it again if necessary.
     */
    private fun clearSmartLockLoginAttempt() {
        if (state.loginAttemptUsingSmartLock) {
            state.loginAttemptUsingSmartLock = false
        }
    }

    private fun logAuthEvent(event: AuthEvent, conversationId: String? = null) {
        // The coroutine is tied to viewModelScope, so a pending log call is cancelled when the
        // ViewModel is cleared.
        this.viewModelScope.launch {
            authEventLogger.logEvent(event, conversationId)
        }
    }

    private fun logLoginSuccess(connectResult: ConnectResult) {
        // A SmartLock login logs LOGIN_SUCCESS_NATIVE and clears the flag. Otherwise, the event
        // depends on the credential type.
        if (state.loginAttemptUsingSmartLock) {
            logAuthEvent(AuthEvent.LOGIN_SUCCESS_NATIVE, connectResult.conversationId)
            state.loginAttemptUsingSmartLock = false
        } else if (!state.loginAttemptUsingSmartLock) {
            // Social logins log per grant type, a Guest grant throws, and other grant types log
            // nothing. Any non-social credential counts as an email login.
            when (val credentials = connectResult.credentials) {
                is Credentials.SocialLogin -> {
                    when (credentials.grantType) {
                        GrantType.Google -> logAuthEvent(AuthEvent.LOGIN_SUCCESS_GOOGLE, connectResult.conversationId)
                        GrantType.Facebook -> logAuthEvent(AuthEvent.LOGIN_SUCCESS_FACEBOOK, connectResult.conversationId)
                        GrantType.Guest -> throw IllegalStateException("Guest registration cannot happen here")
                        else -> Unit
                    }
                }
                else -> logAuthEvent(AuthEvent.LOGIN_SUCCESS_EMAIL, connectResult.conversationId)
            }
        }
    }

    private fun handleAuthenticationApiError(conversationId: String?) {
        state.isEmailLoginAttempt = false
        // Clearing the flag keeps a later manual retry from being logged or cleaned up as a
        // SmartLock attempt.
        if (state.loginAttemptUsingSmartLock) state.loginAttemptUsingSmartLock = false

        logAuthEvent(AuthEvent.LOGIN_AUTHENTICATION_API_ERROR, conversationId)
    }

    private fun hideSmartLockAutoFill() {
        autoFillButtonStateData.value = AutoFillButtonState.Hide
    }

    /**
     * Both conditions are needed: a connected SmartLock with no email attempt in progress gives
     * false.
     */
    private fun isSmartLockEmailLogin(): Boolean {
        return smartLock.isConnected() && state.isEmailLoginAttempt
    }

    private fun showContent() {
        loginUiStateData.value = LoginUiState.ShowContent
    }

    /**
     * Returns "LoginViewModel" through tagProvider.
     */
    override fun invoke(): String = tagProvider()
}
