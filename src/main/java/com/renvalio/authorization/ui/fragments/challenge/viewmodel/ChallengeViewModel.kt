/*
 * Records analytics for the recaptcha screen. The fragment reports when the challenge is shown,
 * answered or cancelled, and each report maps to AuthEvent values chosen by onLogin. Logging is
 * launched in viewModelScope, so none of these methods waits for the logger to finish.
 */
package com.renvalio.authorization.ui.fragments.challenge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.configuration.coroutines.CoroutineContexts
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Tracks the recaptcha step. onLogin tells whether the challenge came from a login or from
 * creating an account, which decides the events sent.
 */
class ChallengeViewModel @Inject constructor(
    private val coroutineContexts: CoroutineContexts,
    private val authEventLogger: AuthEventLogger
) : ViewModel() {

    /**
     * Showing the challenge sends two events: a generic screen view, and one tied to either login
     * or account creation.
     */
    fun onChallengeShown(onLogin: Boolean) {
        logEvent(AuthEvent.CAPTCHA_SCREEN_VIEW)
        logEvent(if (onLogin) AuthEvent.CAPTCHA_VIEW_INFO_ON_LOGIN else AuthEvent.CAPTCHA_VIEW_INFO_ON_CREATE_ACCOUNT)
    }

    fun onChallengeAnswered(onLogin: Boolean) {
        logEvent(if (onLogin) AuthEvent.CAPTCHA_SUCCESS_ON_LOGIN else AuthEvent.CAPTCHA_SUCCESS_ON_CREATE_ACCOUNT)
    }

    fun onChallengeCancelled(onLogin: Boolean) {
        logEvent(if (onLogin) AuthEvent.CAPTCHA_CANCEL_ON_LOGIN else AuthEvent.CAPTCHA_CANCEL_ON_CREATE_ACCOUNT)
    }

    /**
     * Each event gets its own coroutine on coroutineContexts.io. viewModelScope cancels that
     * coroutine if the view model is cleared before the logger finishes.
     */
    private fun logEvent(authEvent: AuthEvent) {
        viewModelScope.launch(coroutineContexts.io) {
            authEventLogger.logEvent(authEvent)
        }
    }
}
