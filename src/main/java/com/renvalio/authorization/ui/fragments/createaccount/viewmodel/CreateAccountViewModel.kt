/*
 * Runs the sign-up screen. It builds Global or Legacy account details, depending on a feature
 * flag, and sends them to the repository. Each ConnectResult becomes a destination event that the
 * screen observes, while loading, autofill and GDPR state are published as LiveData. SmartLock
 * events go through SmartLockHandler and end either in prefilled credentials or in Finish. A
 * challenge is answered by replaying the last CreateAccount action, so
 * updateCreateAccountDestination must run before repeatLastCreateAccountAfterChallenge.
 */
package com.renvalio.authorization.ui.fragments.createaccount.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.ui.handleSmartLockSaveCredentialsError
import com.renvalio.authorization.ui.activity.SmartLockConnectionStatusEvent
import com.renvalio.authorization.ui.activity.SmartLockEvent
import com.renvalio.authorization.ui.common.AutoFillButtonState
import com.renvalio.authorization.ui.common.CreateAccountUiState
import com.renvalio.authorization.ui.common.SmartLockHandler
import com.renvalio.authorization.ui.common.SmartLockResult
import com.renvalio.authorization.ui.fragments.createaccount.model.CreateAccountDestination
import com.renvalio.authorization.ui.fragments.createaccount.model.RegisterInputCredentials
import com.renvalio.authorization.ui.gdpr.GdprConfiguration
import com.renvalio.authorization.ui.gdpr.GdprResolver
import com.renvalio.authorization.ui.gdpr.UiGdprState
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature
import com.renvalio.smartlock.SmartLock
import com.renvalio.utilities.livedata.MutableSingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class CreateAccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val smartLock: SmartLock,
    private val authEventLogger: AuthEventLogger,
    private val smartLockHandler: SmartLockHandler,
    private val gdprResolver: GdprResolver,
    private val globalRegistrationFeature: GlobalAccountRegistrationFeature
) : ViewModel() {
    /**
     * Carries credentials from an accepted SmartLock hint so the form can be prefilled.
     */
    val credentialsData = MutableSingleLiveData<RegisterInputCredentials>()
    /**
     * Every navigation outcome of this screen is sent through here, including the CreateAccount
     * action itself.
     */
    val destinationData = MutableSingleLiveData<CreateAccountDestination>()
    /**
     * Starts on content; showLoading and showContent switch it around each account request.
     */
    val uiStateData = MutableLiveData<CreateAccountUiState>().apply {
        value = CreateAccountUiState.ShowContent
    }
    /**
     * Hidden until a SmartLock Connected event arrives.
     */
    val autoFillButtonStateData = MutableLiveData<AutoFillButtonState>().apply {
        value = AutoFillButtonState.Hide
    }
    /**
     * Has no value until initGdprConfiguration publishes ShowBlockingLoading and then the resolved
     * state.
     */
    val uiGdprStateData: MutableLiveData<UiGdprState> = MutableLiveData()

    /**
     * Assigned only after setupGdprConfiguration returns inside the coroutine started from init;
     * its gdprAction is read when marketing is handled after a successful sign-up.
     */
    private lateinit var gdprConfiguration: GdprConfiguration

    /**
     * Holds a copy of the last CreateAccount destination so it can be replayed with a challenge
     * answer; reading it before updateCreateAccountDestination has run throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    internal lateinit var lastCreateAccountActionToRepeatIfChallenged: CreateAccountDestination.CreateAccount

    internal val state = State()

    init {
        initGdprConfiguration()
    }

    private fun hideAutoFillButton() {
        autoFillButtonStateData.value = AutoFillButtonState.Hide
    }

    private fun showAutoFillButton() {
        autoFillButtonStateData.value = AutoFillButtonState.Show
        // Account suggestions are requested only on the first Connected event; any later
        // connection shows the button again without prompting.
        if (!state.smartLockSuggestionsShown) {
            state.smartLockSuggestionsShown = true
            smartLock.showSmartLockAccountSuggestions()
        }
    }

    private fun handleMarketingForNewlyCreatedAccount(wantsNewsLetter: Boolean) {
        // NonCancellable replaces the scope's job, so the marketing call keeps running even if
        // viewModelScope is cancelled when the screen goes away.
        viewModelScope.launch(NonCancellable) {
            gdprResolver.handleMarketingForNewlyCreatedAccount(
                gdprConfiguration.gdprAction,
                wantsNewsLetter)
        }
    }

    private fun initGdprConfiguration() {
        viewModelScope.launch {
            // Blocking loading is shown first so that no GDPR choice is offered before the
            // configuration is known.
            uiGdprStateData.value = UiGdprState.ShowBlockingLoading
            gdprConfiguration = gdprResolver.setupGdprConfiguration()
            uiGdprStateData.value = gdprConfiguration.uiGdprState
        }
    }

    private fun logAsyncAuthEvent(authEvent: AuthEvent, conversationId: String? = null) {
        viewModelScope.launch {
            authEventLogger.logEvent(authEvent, conversationId)
        }
    }

    fun createAccount(createAccountDestination: CreateAccountDestination.CreateAccount) {
        viewModelScope.launch {
            // With the flag on, the Global details need a last name; a null lastName makes
            // checkNotNull throw IllegalStateException inside this coroutine, so no request is
            // sent.
            val details = if (globalRegistrationFeature.isFeatureEnabled) {
                Credentials.AccountDetails.Global(
                    emailAddress = createAccountDestination.email,
                    password = createAccountDestination.password,
                    firstName = createAccountDestination.name,
                    lastName = checkNotNull(createAccountDestination.lastName) { "Last name required for global reg" },
                    challengeAnswer = createAccountDestination.challengeAnswer,
                    wantsNewsletter = createAccountDestination.wantsNewsLetter
                )
            } else {
                Credentials.AccountDetails.Legacy(
                    emailAddress = createAccountDestination.email,
                    password = createAccountDestination.password,
                    firstName = createAccountDestination.name,
                    challengeAnswer = createAccountDestination.challengeAnswer,
                    wantsNewsletter = createAccountDestination.wantsNewsLetter
                )
            }
            // Suspends until the repository answers; the newsletter choice is passed along because
            // marketing is handled only on success.
            val result = accountRepository.createAccount(details)
            onCreateAccountResult(result, createAccountDestination.wantsNewsLetter)
        }
    }

    fun createAccountInitiated(createAccountDestination: CreateAccountDestination.CreateAccount) {
        showLoading()
        // Stays true until onCreateAccountResult clears it, which lets handleCreateAccountSuccess
        // tell an email sign-up apart from other paths.
        state.isEmailSignUpAttempt = true
        createAccount(createAccountDestination)
    }

    fun disableAutoSignIn() {
        smartLock.disableAutoSignIn()
    }

    fun handleAutoFillClicked() {
        sendFormEntryStartEventOnce()
        showSmartLockAccountSuggestions()
    }

    fun handleAutoLoginSuccess(email: String, password: String, conversationId: String? = null) {
        logEvent(AuthEvent.SIGN_UP_SUCCESS, conversationId)
        // When SmartLock is connected, Finish is not set here; it comes later from
        // handleSmartLockEvent once the save attempt or the decline is reported.
        if (smartLock.isConnected()) {
            smartLock.attemptToSaveCredentialsToSmartLock(email, password, handleSmartLockSaveCredentialsError)
        } else {
            destinationData.value = CreateAccountDestination.Finish
        }
    }

    fun handleCreateAccountSuccess(email: String, password: String) {
        // Credentials are saved only for a connected SmartLock during an email sign-up; in every
        // other case the user is sent to login.
        if (smartLock.isConnected() && state.isEmailSignUpAttempt) {
            smartLock.attemptToSaveCredentialsToSmartLock(email, password, handleSmartLockSaveCredentialsError)
        } else {
            destinationData.value = CreateAccountDestination.GoToLogin
        }
    }

    fun handleSmartLockConnectionResult(smartLockConnectionStatusEvent: SmartLockConnectionStatusEvent) {
        // Only Connected and Disconnected change the button; any other status is ignored.
        when (smartLockConnectionStatusEvent) {
            is SmartLockConnectionStatusEvent.Connected -> showAutoFillButton()
            is SmartLockConnectionStatusEvent.Disconnected -> hideAutoFillButton()
            else -> {
                /* No-op */
            }
        }
    }

    fun handleSmartLockEvent(smartLockEvent: SmartLockEvent) {
        val result = smartLockHandler.onEvent(smartLockEvent)
        when {
            result is SmartLockResult.HintAccepted -> {
                // A hint without a password is turned into an empty string, so a hint with only an
                // id and an email still fills the form.
                credentialsData.value =
                    RegisterInputCredentials(
                        result.id, result.lastName, result.email, result.password ?: ""
                    )
            }
            // A save attempt and a decline both finish the flow; a hint rejection or any other
            // result changes nothing.
            result is SmartLockResult.SaveAttempt || result == SmartLockResult.SaveDeclined -> {
                destinationData.value = CreateAccountDestination.Finish
            }
        }
    }

    fun logEvent(authEvent: AuthEvent, conversationId: String? = null) {
        logAsyncAuthEvent(authEvent, conversationId)
    }

    fun onCreateAccountResult(result: ConnectResult, wantsNewsLetter: Boolean) {
        // Progress is cleared before a destination is chosen, so every outcome returns the screen
        // to content.
        showContent()
        when (result) {
            is ConnectResult.Success -> {
                handleMarketingForNewlyCreatedAccount(wantsNewsLetter)
                // Marketing is handled in both branches; isNewUser true leads to AutoLogin, false
                // to AccountCreatedButNotLoggedIn.
                if (result.isNewUser) {
                    destinationData.value = CreateAccountDestination.AutoLogin
                } else {
                    destinationData.value =
                        CreateAccountDestination.AccountCreatedButNotLoggedIn
                }
            }
            is ConnectResult.UserExistsOrInvalidDetails -> {
                logEvent(AuthEvent.SIGN_UP_ACCOUNT_EXISTS_ERROR, result.conversationId)
                destinationData.value = CreateAccountDestination.UserExists
            }
            is ConnectResult.Challenge -> {
                // The challenge is passed to the screen, whose answer comes back through
                // repeatLastCreateAccountAfterChallenge.
                destinationData.value =
                    CreateAccountDestination.Challenge(result.challenge)
            }
            is ConnectResult.InvalidCredentials -> {
                destinationData.value = CreateAccountDestination.InvalidCredentials
            }
            else -> {
                // Any ConnectResult not matched above is logged as an API error with its
                // conversationId before reporting Failed.
                logEvent(AuthEvent.SIGN_UP_AUTHENTICATION_API_ERROR, result.conversationId)
                destinationData.value = CreateAccountDestination.Failed
            }
        }
        // Reset after every outcome, so the next result is not treated as part of an email
        // sign-up.
        state.isEmailSignUpAttempt = false
    }

    fun onSocialButtonsConnectResult(connectResult: ConnectResult) {
        showContent()
        // Social sign-in only distinguishes Success, which finishes, from every other result,
        // which fails.
        if (connectResult is ConnectResult.Success) {
            destinationData.value = CreateAccountDestination.Finish
        } else {
            destinationData.value = CreateAccountDestination.Failed
        }
    }

    fun repeatLastCreateAccountAfterChallenge(challengeAnswer: String) {
        // Sets the answer on the stored copy and then emits it again, which also stores a fresh
        // copy for a further challenge.
        lastCreateAccountActionToRepeatIfChallenged.challengeAnswer = challengeAnswer
        updateCreateAccountDestination(lastCreateAccountActionToRepeatIfChallenged)
    }

    fun sendFormEntryStartEventOnce() {
        // The start event is logged at most once per ViewModel, whether it comes from form entry
        // or from the autofill button.
        if (!state.formEntryStartEventSent) {
            state.formEntryStartEventSent = true
            logAsyncAuthEvent(AuthEvent.SIGN_UP_START_EMAIL_ADDRESS_ENTRY)
        }
    }

    fun showContent() {
        uiStateData.value = CreateAccountUiState.ShowContent
    }

    fun showLoading() {
        uiStateData.value = CreateAccountUiState.ShowProgress
    }

    fun showSmartLockAccountSuggestions() {
        smartLock.showSmartLockAccountSuggestions()
    }

    /**
     * In-memory flags that guard one-time actions and mark an email sign-up in progress for this
     * ViewModel instance.
     */
    class State {
        var formEntryStartEventSent = false
        var isEmailSignUpAttempt = false
        var smartLockSuggestionsShown = false
    }

    fun updateCreateAccountDestination(destination: CreateAccountDestination.CreateAccount) {
        // A copy is stored so that setting challengeAnswer later changes the stored action and
        // leaves the emitted destination as it was.
        lastCreateAccountActionToRepeatIfChallenged = destination.copy()
        destinationData.value = destination
    }
}
