/*
 * Reports clicks on the home screen's two search buttons as SimpleV2 tracking events. Both public
 * methods call trackEvent, which fixes screen, category and action and varies only eventLabel. It
 * then writes the event to the debug log and passes it to the injected EventLogger.
 */
package com.renvalio.home.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.logging.Logger
import javax.inject.Inject

class HomeTracker @Inject constructor(private val eventLogger: EventLogger) {

    private fun trackEvent(eventLabel: String) {
        val event = TrackingEvent.builder()
            .setType("SimpleV2")
            .addData("screen", "/home")
            .addData("eventCategory", "engagement")
            .addData("eventAction", "form_search")
            .addData("eventLabel", eventLabel)
            .build()
        Logger.d("LocationTracker:", event.toString())
        eventLogger.logEvent(event)
    }

    fun trackFloatingSearchButtonClicked() = trackEvent("valid_saved_floating")

    fun trackStaticSearchButtonClicked() = trackEvent("valid_saved_static")
}
