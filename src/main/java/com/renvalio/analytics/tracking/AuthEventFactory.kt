package com.renvalio.analytics.tracking

import com.renvalio.analytics.AnalyticsConstants
import com.renvalio.analytics.EventKey
import com.renvalio.analytics.EventValue
import com.renvalio.analytics.events.TrackingEvent

/**
 * Builds the login form events of the social sign-ins (Google and Facebook). The route is the
 * screen the user signs in from: "/login" or "/login_options".
 */
object AuthEventFactory {

    private const val CONTINUE_WITH_GOOGLE = "continue_with_google"
    private const val CONTINUE_WITH_FACEBOOK = "continue_with_facebook"

    @JvmStatic
    fun continueWithGoogleEvent(route: String): TrackingEvent =
        loginFormEvent(route, CONTINUE_WITH_GOOGLE, EventValue.Complex.SignInType.GOOGLE)

    @JvmStatic
    fun cancelGoogleSignInEvent(route: String): TrackingEvent =
        loginFormEvent(route, EventValue.Complex.Label.CANCEL_GOOGLE, EventValue.Complex.SignInType.GOOGLE)

    @JvmStatic
    fun googleSignInAuthenticationErrorEvent(route: String): TrackingEvent =
        loginFormEvent(route, EventValue.Complex.Label.ERROR_AUTHENTICATION_API, EventValue.Complex.SignInType.GOOGLE)

    /**
     * Sent before the Facebook sign-in opens, from either screen, so it carries no screen name.
     */
    @JvmStatic
    fun continueWithFacebookEvent(): TrackingEvent =
        loginFormEvent(null, CONTINUE_WITH_FACEBOOK, EventValue.Complex.SignInType.FACEBOOK)

    /**
     * The UK signs in with Facebook from the login screen.
     */
    @JvmStatic
    fun cancelUKFacebookLoginEvent(): TrackingEvent =
        loginFormEvent(EventValue.Screen.Name.LOGIN, EventValue.Complex.Label.CANCEL_FACEBOOK, EventValue.Complex.SignInType.FACEBOOK)

    /**
     * The other countries continue with Facebook from the login options.
     */
    @JvmStatic
    fun cancelIntlContinueWithFacebook(): TrackingEvent =
        loginFormEvent(EventValue.Screen.Name.LOGIN_OPTIONS, EventValue.Complex.Label.CANCEL_FACEBOOK, EventValue.Complex.SignInType.FACEBOOK)

    @JvmStatic
    fun facebookLogInAuthenticationErrorEvent(route: String): TrackingEvent =
        loginFormEvent(route, EventValue.Complex.Label.ERROR_AUTHENTICATION_API, EventValue.Complex.SignInType.FACEBOOK)

    private fun loginFormEvent(route: String?, label: String, signInType: String): TrackingEvent {
        val builder = TrackingEvent.builder()
            .setType(AnalyticsConstants.EventType.COMPLEX)
            .addData(EventKey.Complex.EVENT_CATEGORY, EventValue.Category.ENGAGEMENT)
            .addData(EventKey.Complex.EVENT_ACTION, EventValue.Complex.Action.LOGIN)
            .addData(EventKey.Complex.EVENT_LABEL, label)
            .addData(EventKey.Complex.USER_DATA_SIGN_IN_TYPE, signInType)
        route?.let { builder.addData(EventKey.Complex.EVENT_SCREEN, it) }
        return builder.build()
    }
}
