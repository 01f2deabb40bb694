/*
 * Turns account credit tracking events into analytics calls. The display event goes straight to
 * the logger as a Screen event. Each paycode outcome becomes either the form success action or the
 * validation error action, with a label, sent through the base class.
 */
package com.renvalio.account.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject

class AccountCreditTracker @Inject constructor(eventLogger: EventLogger) :
    AccountTracker("/account/credit", eventLogger) {

    /**
     * The base class keeps its EventLogger private, so this copy of the same logger is what sends
     * Screen events.
     */
    private val logger = eventLogger

    override fun <T> logEvent(event: T) {
        when (event) {
            // Matching is by equality, so any value that equals none of these objects falls to the
            // last branch, including null or another screen's event.
            AccountCreditDisplayed -> logger.logEvent(
                TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", "/account/credit")
                    .build()
            )
            PaycodeSuccess -> trackSuccess()
            PaycodeNotFound -> trackError("not found")
            PaycodeInUse -> trackError("already used")
            PaycodeExpired -> trackError("expired")
            PaycodeInactive -> trackError("inactive")
            PaycodeInvalid -> trackError("invalid")
            PaycodeNetworkError -> trackError("network error")
            // PaycodeOtherError and any unmatched value produce the same label.
            PaycodeOtherError -> trackError("unknown error")
            else -> trackError("unknown error")
        }
    }

    override fun trackSuccess() {
        sendAnalyticsEvent("apply account credit form success", "Success")
    }

    override fun trackError(label: String) {
        sendAnalyticsEvent("apply account credit form validation error", label)
    }
}
