/*
 * Turns a SmartLockTrackingEvent into an action/label pair and hands it to EventLogger as a
 * tracking event of type "Event" in category "smart lock". Both the mapping and the logging run on
 * the io context, so callers suspend until the event has been passed on.
 */
package com.renvalio.smartlock.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.configuration.coroutines.CoroutineContexts
import kotlinx.coroutines.withContext

/**
 * Sends each SmartLock step as one "smart lock" event, its action naming the step and its label
 * the outcome.
 */
class SmartLockTracker(
    private val eventLogger: EventLogger,
    private val coroutineContext: CoroutineContexts
) {

    suspend fun logEvent(event: SmartLockTrackingEvent) = withContext(coroutineContext.io) {
        // The when covers the sealed class exhaustively, so a new event type fails to compile
        // until it is mapped here. Several events share an action. For example,
        // GetSavedAccount(userRequested = false) gives "get saved account"/"automatic", and
        // SavedPassword(true) and SavePasswordSuccess both give "save password"/"success".
        val (action, label) = when (event) {
            is SmartLockTrackingEvent.ConnectionEvent -> "connection" to event.success.toOutcome()
            is SmartLockTrackingEvent.GetSavedAccount ->
                "get saved account" to if (event.userRequested) "user requested" else "automatic"
            SmartLockTrackingEvent.GetSavedAccountDeclined -> "get saved account" to "declined"
            SmartLockTrackingEvent.GetSavedAccountFailure -> "get saved account" to "failure"
            SmartLockTrackingEvent.NoSavedAccounts -> "get saved account" to "no saved accounts"
            is SmartLockTrackingEvent.HintAutoFill -> "hint" to "auto fill"
            SmartLockTrackingEvent.HintDeclined -> "hint" to "declined"
            SmartLockTrackingEvent.HintFailed -> "hint" to "failure"
            is SmartLockTrackingEvent.SavedPassword -> "save password" to event.success.toOutcome()
            SmartLockTrackingEvent.SavePasswordSuccess -> "save password" to "success"
            SmartLockTrackingEvent.SavePasswordDeclined -> "save password" to "declined"
            SmartLockTrackingEvent.SavePasswordUpdateFailure -> "save password" to "update failure"
            is SmartLockTrackingEvent.DeleteCredentials -> "delete credentials" to event.success.toOutcome()
            SmartLockTrackingEvent.AutoSignInDisabled -> "auto sign in" to "disabled"
        }
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType("Event")
                .addData("category", "smart lock")
                .addData("action", action)
                .addData("label", label)
                .build()
        )
    }

    /**
     * Used for the success flags of ConnectionEvent, SavedPassword and DeleteCredentials: true
     * gives "success" and false gives "failure".
     */
    private fun Boolean.toOutcome() = if (this) "success" else "failure"
}
