/*
 * Turns address book tracking events into analytics events sent through the injected event logger,
 * then writes a debug log line for each one.
 */
package com.renvalio.addressbook.ui.addressbook.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.logging.logDebug
import javax.inject.Inject

/**
 * Calling an instance as a function returns the fixed string "AddressBookTracker", through
 * delegation to a lambda.
 */
class AddressBookTracker @Inject constructor(
    private val eventLogger: EventLogger,
) : () -> String by { "AddressBookTracker" } {

    fun track(event: AddressBookTrackingEvent) {
        when (event) {
            AddressBookTrackingEvent.ScreenView -> {
                val trackingEvent = TrackingEvent.builder().apply {
                    setType("Screen")
                    addData("screenName", "/address_book")
                }.build()
                eventLogger.logEvent(trackingEvent)
                logDebug { "Logging addressbook tracking event $event" }
            }
        }
    }

}
