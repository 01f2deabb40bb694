/*
 * Shared base for the account screen trackers, whose logEvent maps events to trackSuccess or
 * trackError, which then call sendAnalyticsEvent.
 */
package com.renvalio.account.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent

abstract class AccountTracker(
    private val screenName: String,
    private val eventLogger: EventLogger
) {
    abstract fun <T> logEvent(event: T)

    protected abstract fun trackSuccess()

    protected abstract fun trackError(label: String)

    /**
     * Builds one Simple event tagged with the constructor's screen name and the action, with the
     * label stored as eventExtra.
     */
    protected fun sendAnalyticsEvent(action: String, label: String) {
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData("screen", screenName)
                .addData("eventAction", action)
                .addData("eventExtra", label)
                .build()
        )
    }
}
