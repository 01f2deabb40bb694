/*
 * Turns each authentication AuthEvent into a BiEvent carrying a screen name, label and sign-in or
 * auth type, then sends it to the analytics EventLogger. logEvent does the mapping and logging on
 * the IO context and attaches an optional conversation id. After that block returns, it passes the
 * same AuthEvent to IdentifyEventLogger on the caller's context. mapEvent holds the full table
 * from event to label, and logAuthEvent does the final conversion from BiEvent to TrackingEvent.
 */
package com.renvalio.authorization.ui.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.coroutines.CoroutineContexts
import kotlinx.coroutines.withContext

private val authEventLoggerName = AuthEventLogger::class.java.simpleName

/**
 * Builds a TrackingEvent from the BiEvent's accumulated builder data and hands it to the given
 * logger, so the BiEvent must be fully populated before this is called.
 */
internal fun logAuthEvent(
    event: BiEvent,
    logger: EventLogger
) {
    logger.logEvent(event.toTrackingEvent())
}

class AuthEventLogger(
    private val eventLogger: EventLogger,
    private val identifyEventLogger: IdentifyEventLogger,
    private val coroutineContexts: CoroutineContexts
) {

    /**
     * Logging happens in two steps. The BiEvent is mapped and logged inside withContext(io), and
     * identifyEventLogger runs only after that block returns. If mapping or logging throws, the
     * identify call is skipped. conversationId defaults to null.
     */
    suspend fun logEvent(authEvent: AuthEvent, conversationId: String? = null) {

        withContext(coroutineContexts.io) {
            mapEvent(authEvent).also {
                // This runs after the builder lambda, so the id is added to the event data under
                // the key conversationId, next to whatever the lambda set. The assignment happens
                // even when the value is null.
                it.conversationId = conversationId
                logAuthEvent(it, eventLogger)
            }
        }

        identifyEventLogger.logEvent(authEvent, conversationId)
    }

    /**
     * The when is used as a value and has no else branch, so it must cover every AuthEvent, and a
     * new constant will not compile until it is mapped here. Screen views go through
     * newScreenEvent with a path, and form events go through a per-form factory with an
     * eventLabel. For example, LOGIN_INVALID_EMAIL yields the label error_invalid_email.
     */
    private fun mapEvent(event: AuthEvent) = when (event) {
        AuthEvent.LOGIN_SCREEN_VIEW -> newScreenEvent { screenName = "/login" }

        //LOGIN_FORM_EVENTS
        AuthEvent.LOGIN_START_EMAIL_ADDRESS_ENTRY -> newLoginFormEvent { eventLabel = "start" }
        AuthEvent.LOGIN_ACCOUNT_CREDENTIALS_ERROR -> newLoginFormEvent { eventLabel = "error_account_not_recognised" }
        AuthEvent.LOGIN_INVALID_EMAIL -> newLoginFormEvent { eventLabel = "error_invalid_email" }
        AuthEvent.LOGIN_INVALID_PASSWORD -> newLoginFormEvent { eventLabel = "error_invalid_password" }
        AuthEvent.LOGIN_AUTHENTICATION_API_ERROR -> newLoginFormEvent { eventLabel = "error_authentication_api" }
        AuthEvent.LOGIN_SUCCESS_NATIVE -> newLoginFormEvent {
            eventLabel = "success"
            signInType = "native"
        }
        // Unlike the native, Facebook and Google branches, email success sets no signInType, so
        // this lambda adds no userData_signinType entry.
        AuthEvent.LOGIN_SUCCESS_EMAIL -> newLoginFormEvent { eventLabel = "success" }
        AuthEvent.LOGIN_SUCCESS_FACEBOOK -> newLoginFormEvent {
            eventLabel = "success"
            signInType = "facebook"
        }
        AuthEvent.LOGIN_SUCCESS_GOOGLE -> newLoginFormEvent {
            eventLabel = "success"
            signInType = "google"
        }

        //SIGN_UP_FORM_EVENTS
        AuthEvent.SIGN_UP_SCREEN_VIEW -> newScreenEvent { screenName = "/signup" }
        AuthEvent.SIGN_UP_START_EMAIL_ADDRESS_ENTRY -> newSignUpFormEvent { eventLabel = "start" }
        AuthEvent.SIGN_UP_INVALID_PASSWORD -> newSignUpFormEvent { eventLabel = "error_invalid_password" }
        AuthEvent.SIGN_UP_INVALID_EMAIL -> newSignUpFormEvent { eventLabel = "error_invalid_email" }
        AuthEvent.SIGN_UP_INVALID_NAME -> newSignUpFormEvent { eventLabel = "error_invalid_name" }
        AuthEvent.SIGN_UP_INVALID_FIRST_NAME -> newSignUpFormEvent { eventLabel = "error_invalid_first_name" }
        AuthEvent.SIGN_UP_INVALID_LAST_NAME -> newSignUpFormEvent { eventLabel = "error_invalid_last_name" }
        AuthEvent.SIGN_UP_ACCOUNT_EXISTS_ERROR -> newSignUpFormEvent { eventLabel = "error_account_already_exists" }
        AuthEvent.SIGN_UP_AUTHENTICATION_API_ERROR -> newSignUpFormEvent { eventLabel = "error_authentication_api" }
        AuthEvent.SIGN_UP_SUCCESS -> newSignUpFormEvent { eventLabel = "success" }

        //GUEST_SIGN_UP
        AuthEvent.GUEST_SIGN_UP_SCREEN_VIEW -> newScreenEvent {
            screenName = "/signup_guest"
        }
        AuthEvent.GUEST_SIGN_UP_START_EMAIL_ADDRESS_ENTRY -> newGuestSignUpFormEvent { eventLabel = "start" }
        AuthEvent.GUEST_SIGN_UP_INVALID_EMAIL -> newGuestSignUpFormEvent { eventLabel = "error_invalid_email" }
        AuthEvent.GUEST_SIGN_UP_INVALID_NAME -> newGuestSignUpFormEvent { eventLabel = "error_invalid_name" }
        AuthEvent.GUEST_SIGN_UP_AUTHENTICATION_API_ERROR -> newGuestSignUpFormEvent { eventLabel = "error_authentication_api" }
        AuthEvent.GUEST_SIGN_UP_SUCCESS -> newGuestSignUpFormEvent { eventLabel = "success" }

        //CAPTCHA_EVENTS
        AuthEvent.CAPTCHA_SCREEN_VIEW -> newScreenEvent { screenName = "/google_recaptcha" }
        // Captcha events share their labels across flows, and authType (sent under the key
        // userData_authType) tells signup from login. For example, CAPTCHA_CANCEL_ON_LOGIN gives
        // the label cancel with authType login.
        AuthEvent.CAPTCHA_VIEW_INFO_ON_CREATE_ACCOUNT -> newCaptchaFormEvent {
            eventLabel = "info"
            authType = "signup"
        }
        AuthEvent.CAPTCHA_VIEW_INFO_ON_LOGIN -> newCaptchaFormEvent {
            eventLabel = "info"
            authType = "login"
        }
        AuthEvent.CAPTCHA_CANCEL_ON_CREATE_ACCOUNT -> newCaptchaFormEvent {
            eventLabel = "cancel"
            authType = "signup"
        }
        AuthEvent.CAPTCHA_CANCEL_ON_LOGIN -> newCaptchaFormEvent {
            eventLabel = "cancel"
            authType = "login"
        }
        AuthEvent.CAPTCHA_SUCCESS_ON_CREATE_ACCOUNT -> newCaptchaFormEvent {
            eventLabel = "success"
            authType = "signup"
        }
        AuthEvent.CAPTCHA_SUCCESS_ON_LOGIN -> newCaptchaFormEvent {
            eventLabel = "success"
            authType = "login"
        }

        //FORGOT_PASSWORD_EVENTS
        AuthEvent.FORGOT_PASSWORD_SCREEN_VIEW -> newScreenEvent { screenName = "/forgot_password" }
        AuthEvent.FORGOT_PASSWORD_START_EMAIL_ADDRESS_ENTRY -> newForgotPasswordFormEvent { eventLabel = "start" }
        // Reports error_invalid_email, the same label text the other forms use for their invalid
        // email errors.
        AuthEvent.FORGOT_PASSWORD_EMAIL_NOT_FOUND_ERROR -> newForgotPasswordFormEvent { eventLabel = "error_invalid_email" }
        AuthEvent.FORGOT_PASSWORD_ERROR -> newForgotPasswordFormEvent { eventLabel = "error_authentication_api" }
        // Forgot and reset password success use dedicated factories with no lambda, so this
        // function sets no label for them.
        AuthEvent.FORGOT_PASSWORD_SUCCESS -> newForgotPasswordFormSuccessEvent()

        //RESET_PASSWORD_EVENTS
        AuthEvent.RESET_PASSWORD_SCREEN_VIEW -> newScreenEvent { screenName = "/reset_password" }
        AuthEvent.RESET_PASSWORD_START_PASSWORD_ENTRY -> newResetPasswordFormEvent { eventLabel = "start" }
        AuthEvent.RESET_PASSWORD_FAILED -> newResetPasswordFormEvent { eventLabel = "error_authentication_api" }
        AuthEvent.RESET_PASSWORD_SUCCESS -> newResetPasswordFormSuccessEvent()

        //LOGOUT_EVENTS
        AuthEvent.LOGOUT -> newLogoutEvent()

        //RESUME
        AuthEvent.RESUME -> newResumeEvent()
    }
}
