/*
 * Holds the account screen's login state. On creation the ViewModel registers itself as the
 * SmartLock client's callback target and starts the client. It turns SmartLock callbacks into
 * LiveData events and runs credential and social logins through AccountRepository on
 * viewModelScope. Every login result goes through onConnectResult into connectResultData. The
 * client is stopped in onCleared, so its life matches the ViewModel's.
 */
package com.renvalio.authorization.ui.activity.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.ui.activity.ActivityResultEvent
import com.renvalio.authorization.ui.activity.SmartLockConnectionStatusEvent
import com.renvalio.authorization.ui.activity.SmartLockEvent
import com.renvalio.authorization.ui.handleSmartLockRetrieveCredentialsError
import com.renvalio.authorization.ui.social.delegates.SocialLoginResult
import com.renvalio.logging.Logger
import com.renvalio.smartlock.SmartLock
import com.renvalio.smartlock.tracking.SmartLockTracker
import com.renvalio.smartlock.tracking.SmartLockTrackingEvent
import com.renvalio.utilities.livedata.MutableSingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val smartLock: SmartLock,
    private val smartLockTracker: SmartLockTracker
) : ViewModel(), SmartLock.Callbacks {

    /**
     * Plain MutableLiveData keeps the latest status and redelivers it to observers that subscribe
     * later.
     */
    val smartLockConnectionStatusData = MutableLiveData<SmartLockConnectionStatusEvent>()

    val smartLockEventData = MutableSingleLiveData<SmartLockEvent>()

    val connectResultData = MutableSingleLiveData<ConnectResult>()

    val socialLoginData = MutableSingleLiveData<SocialLoginResult.Success>()

    internal val activityResultEventData = MutableSingleLiveData<ActivityResultEvent>()

    val loginChallengeEventData = MutableSingleLiveData<String>()

    val registerChallengeEventData = MutableSingleLiveData<String>()

    /**
     * Callbacks are set before startClient so that results reported while the client starts
     * already reach this ViewModel.
     */
    init {
        smartLock.setCallbacks(this)
        smartLock.startClient()
    }

    private fun postSmartLockConnectionStatus(event: SmartLockConnectionStatusEvent) {
        smartLockConnectionStatusData.value = event
    }

    private fun postSmartLockEvent(event: SmartLockEvent) {
        smartLockEventData.value = event
    }

    fun onActivityResultSmartLock(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the shared handleSmartLockRetrieveCredentialsError handler along with the
        // forwarded activity result.
        smartLock.onActivityResult(requestCode, resultCode, data, handleSmartLockRetrieveCredentialsError)
    }

    /**
     * Matches the startClient call in init.
     */
    override fun onCleared() {
        smartLock.stopClient()
        super.onCleared()
    }

    fun onConnectResult(result: ConnectResult) {
        Logger.logState(tag, "On Connected")
        connectResultData.value = result
    }

    fun onLogin(credentials: Credentials.RenvaLioLogin) {
        // viewModelScope runs on the main dispatcher and cancels this coroutine when the ViewModel
        // is cleared.
        viewModelScope.launch {
            Logger.logState(tag, "Connecting With RenvaLioLoginCredentials")
            val result = accountRepository.login(credentials)
            onConnectResult(result)
        }
    }

    /**
     * Each call posts exactly one status: true posts Connected and false posts Disconnected.
     */
    override fun onSmartLockConnectionResult(success: Boolean) {
        if (success) {
            postSmartLockConnectionStatus(SmartLockConnectionStatusEvent.Connected)
        } else if (!success) {
            postSmartLockConnectionStatus(SmartLockConnectionStatusEvent.Disconnected)
        }
    }

    /**
     * This callback and the ones after it wrap SmartLock's arguments in a SmartLockEvent and post
     * it to smartLockEventData.
     */
    override fun onSmartLockGetSavedAccountSuccessEvent(id: String, password: String, userRequested: Boolean) =
        postSmartLockEvent(
            SmartLockEvent.GetSavedAccountSuccessEvent(
                id,
                password,
                userRequested
            )
        )

    override fun onSmartLockHintAcceptedEvent(name: String, lastName: String?, email: String, password: String?) =
        postSmartLockEvent(SmartLockEvent.HintAcceptedEvent(name, lastName, email, password))

    override fun onSmartLockSaveAttemptEvent(success: Boolean, userRequested: Boolean) =
        postSmartLockEvent(SmartLockEvent.SaveAttemptEvent(success, userRequested))

    override fun onSmartLockSaveDeclinedEvent() =
        postSmartLockEvent(SmartLockEvent.SaveDeclinedEvent)

    /**
     * Launched so the tracking call runs in a coroutine tied to the ViewModel's lifetime.
     */
    override fun onSmartLockTrack(event: SmartLockTrackingEvent) {
        viewModelScope.launch {
            smartLockTracker.logEvent(event)
        }
    }

    fun onSocialLogin(socialLoginSuccessResult: SocialLoginResult.Success) {
        viewModelScope.launch {
            // Posted before the repository call, so observers get the social result even if the
            // login that follows fails.
            socialLoginData.value = socialLoginSuccessResult
            Logger.logState(tag, "Connecting With Social Credentials")
            // Builds the credentials from the provider type's grant type plus the token, e.g. a
            // result of type T with token "x" gives SocialLogin(T.grantType, "x").
            val login = Credentials.SocialLogin(
                socialLoginSuccessResult.type.grantType,
                socialLoginSuccessResult.token
            )
            val result = accountRepository.login(login)
            onConnectResult(result)
        }
    }

    /**
     * Only publishes the answer; the retry itself is left to observers of loginChallengeEventData.
     */
    fun repeatLoginWithChallengeAnswer(challengeAnswer: String) {
        loginChallengeEventData.value = challengeAnswer
    }

    fun repeatRegisterWithChallengeAnswer(challengeAnswer: String) {
        registerChallengeEventData.value = challengeAnswer
    }

    fun sendActivityResultEvent(event: ActivityResultEvent) {
        activityResultEventData.value = event
    }

    var pendingIntent: Intent? = null
}
