/*
 * Builds analytics events and hands them to EventLogger. Every public method funnels into
 * trackEvent, which fixes type, screen and category and varies only the action and label.
 */
package com.renvalio.cuisines

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import java.util.Collections

class PopularCuisinesTracker(
    private val eventLogger: EventLogger
) {

    /**
     * Action is the type's analyticsValue; the label joins cuisines with pipes in set iteration
     * order, e.g. {a, b} gives a|b.
     */
    fun trackImpression(impressionType: TrackEventPopularCuisinesImpressionType, cuisines: Set<String>) {
        trackEvent(
            impressionType.analyticsValue,
            cuisines.joinToString("|")
        )
    }

    fun trackPressedFindPopularCuisines() {
        trackEvent(
            action = "tap",
            label = "share device location"
        )
    }

    private fun trackEvent(action: String, label: String) {
        eventLogger.logEvent(
                TrackingEvent.builder()
                        .setType("Simple")
                        .addData("screen", "/home")
                        .addData("eventCategory", "engagement")
                        .addData("eventAction", action)
                        .addData("eventLabel", label)
                        .build()
        )
    }

    /**
     * The static NOT_LOADED impression carries no cuisines.
     */
    fun trackShowPopularCuisinesNotLoaded() {
        trackImpression(TrackEventPopularCuisinesImpressionType.NOT_LOADED, Collections.emptySet())
    }

}
