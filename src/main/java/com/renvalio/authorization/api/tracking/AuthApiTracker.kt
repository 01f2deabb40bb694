/*
 * Maps each auth tracking action to an analytics event sent through the event logger, then writes
 * the action's class name to the debug log under the shared tag.
 */
package com.renvalio.authorization.api.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.tracking.IdentifyEventFactory
import com.renvalio.logging.Logger

class AuthApiTracker(
    private val eventLogger: EventLogger
) {

    fun track(authApiTrackingAction: AuthApiTrackingAction) {
        when (authApiTrackingAction) {
            is AuthApiTrackingAction.LogoutExpired -> {
                eventLogger.logEvent(IdentifyEventFactory.create("logout_expired").apply {
                        withIsLoggedIn(false)
                        withAuthMethod("none")
                        // A null conversation id is sent as an empty string.
                        withConversationId(authApiTrackingAction.conversationId ?: "")
                }.build())
            }
        }
        Logger.d(tag, "Sending tracking event: ${authApiTrackingAction::class.java.simpleName}")
    }
}
