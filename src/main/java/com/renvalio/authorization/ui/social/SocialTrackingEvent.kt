/*
 * Lists the social sign-in actions that SocialTracker records. The continue cases and the Google
 * cancel case are singleton objects with no data. The error cases and the Facebook cancel case
 * carry a SocialProviderConfig, and its country code selects the event or route that gets
 * reported.
 */
package com.renvalio.authorization.ui.social

import com.renvalio.authorization.api.config.SocialProviderConfig

sealed class SocialTrackingEvent {

    object ContinueWithGoogle : SocialTrackingEvent()

    object CancelGoogleSignIn : SocialTrackingEvent()

    data class GoogleAuthenticationError(val config: SocialProviderConfig) : SocialTrackingEvent()

    object ContinueWithFacebook : SocialTrackingEvent()

    data class CancelFacebookLogin(val config: SocialProviderConfig) : SocialTrackingEvent()

    data class FacebookAuthenticationError(val config: SocialProviderConfig) : SocialTrackingEvent()
}
