/*
 * Maps change password tracking events to analytics. The display event becomes a Screen event sent
 * straight to the logger, and a successful update becomes the form success action. The errors, and
 * any unmatched value, become the form fail action with a fixed label.
 */
package com.renvalio.account.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject

class ChangePasswordTracker @Inject constructor(eventLogger: EventLogger) :
    AccountTracker("/account/change_password", eventLogger) {

    private val logger = eventLogger

    override fun <T> logEvent(event: T) {
        when (event) {
            ChangePasswordDisplayed -> logger.logEvent(
                TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", "/account/change_password")
                    .build()
            )
            PasswordUpdateSuccess -> trackSuccess()
            IncorrectPasswordError -> trackError("wrong password")
            NetworkError -> trackError("network error")
            UnknownError -> trackError("unknown error")
            else -> trackError("unknown error")
        }
    }

    override fun trackSuccess() {
        sendAnalyticsEvent("change password form success", "Success")
    }

    override fun trackError(label: String) {
        sendAnalyticsEvent("change password form fail", label)
    }
}
