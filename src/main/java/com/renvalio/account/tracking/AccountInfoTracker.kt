/*
 * Maps account info tracking events to analytics. The display event is a Screen event sent
 * straight to the logger, and an update success becomes the form success action. Every other value
 * becomes the form fail action with a label.
 */
package com.renvalio.account.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject

class AccountInfoTracker @Inject constructor(eventLogger: EventLogger) :
    AccountTracker("/account/info", eventLogger) {

    private val logger = eventLogger

    override fun <T> logEvent(event: T) {
        when (event) {
            AccountInfoDisplayed -> logger.logEvent(
                TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", "/account/info")
                    .build()
            )
            UpdateSuccess -> trackSuccess()
            // A partial update is reported on the fail action as "partial success", not as a
            // success.
            UpdatePartialSuccess -> trackError("partial success")
            UpdateNetworkError -> trackError("network error")
            UpdateOtherError -> trackError("unknown error")
            else -> trackError("unknown error")
        }
    }

    override fun trackSuccess() {
        sendAnalyticsEvent("account form success", "Success")
    }

    override fun trackError(label: String) {
        sendAnalyticsEvent("account form fail", label)
    }
}
