/*
 * Turns each SocialTrackingEvent into an analytics event from AuthEventFactory, sends it through
 * the injected EventLogger, then passes the event to the debug logger. Google continue and cancel
 * events always report "/login_options". Authentication errors for both providers get their route
 * from the config's country code via getRoute. Facebook cancellation picks a UK or international
 * event by country code. The class is also a no-argument function that returns the shared tag.
 */
package com.renvalio.authorization.ui.social

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.tracking.AuthEventFactory
import com.renvalio.configuration.CountryCode
import com.renvalio.logging.logDebug
import javax.inject.Inject

/**
 * Implementing the function type lets a caller get the tag just by invoking the tracker.
 */
class SocialTracker @Inject constructor(private val eventLogger: EventLogger) :
    () -> String {

    fun track(event: SocialTrackingEvent) {
        when (event) {
            SocialTrackingEvent.ContinueWithGoogle -> {
                eventLogger.logEvent(
                    AuthEventFactory.continueWithGoogleEvent(
                        "/login_options"
                    )
                )
            }
            SocialTrackingEvent.CancelGoogleSignIn -> {
                eventLogger.logEvent(
                    AuthEventFactory.cancelGoogleSignInEvent(
                        "/login_options"
                    )
                )
            }
            is SocialTrackingEvent.GoogleAuthenticationError -> {
                eventLogger.logEvent(
                    AuthEventFactory.googleSignInAuthenticationErrorEvent(
                        getRoute(
                            event.config.countryCode
                        )
                    )
                )
            }
            SocialTrackingEvent.ContinueWithFacebook -> {
                eventLogger.logEvent(
                    AuthEventFactory.continueWithFacebookEvent()
                )
            }
            is SocialTrackingEvent.CancelFacebookLogin -> {
                eventLogger.logEvent(
                    when (event.config.countryCode) {
                        CountryCode.UK -> AuthEventFactory.cancelUKFacebookLoginEvent()
                        else -> AuthEventFactory.cancelIntlContinueWithFacebook()
                    }
                )
            }
            is SocialTrackingEvent.FacebookAuthenticationError -> {
                eventLogger.logEvent(
                    AuthEventFactory.facebookLogInAuthenticationErrorEvent(
                        getRoute(
                            event.config.countryCode
                        )
                    )
                )
            }
        }

        // This runs after whichever branch matched, so every tracked event reaches the debug
        // logger once its analytics event has been sent.
        logDebug { "Logging social tracking event $event" }
    }

    // UK uses the login screen route, other countries the login options route
    private fun getRoute(countryCode: CountryCode?): String {
        // A null country code also falls to the else branch and yields "/login_options".
        return if (countryCode == CountryCode.UK) {
            "/login"
        } else {
            "/login_options"
        }
    }

    /**
     * Returns the file-level tag, which is "SocialTracker", the class's simple name.
     */
    override fun invoke(): String = tag
}
