/*
 * Logs engagement events for the driver tracking map on the order details screen. Each method
 * builds one event under the action "driver_tracking_map" with its own label and passes it to the
 * injected EventLogger. No state is kept between calls. The events are not uniform: the two
 * connection-lost events use the "SimpleV2" type while the rest use "Simple". The connection-lost
 * and reconnect events key the route as "screenName", where the others use "screen".
 */
package order.analytics

import app.analytics.AnalyticsEvent
import app.routing.EventLogger
import app.routing.Routes

class DriverTrackingMapTracker(
    private val eventLogger: EventLogger
) {
    /**
     * Feedback and recentre clicks, recentre view and map view all use the "Simple" type with the
     * route under "screen".
     */
    fun trackFeedbackClick() {
        eventLogger.log(AnalyticsEvent.builder("Simple")
            .add("eventCategory", "engagement")
            .add("eventAction", "driver_tracking_map")
            .add("eventLabel", "click_map_feedback")
            .add("screen", Routes.orderDetails)
            .build()
        )
    }

    fun trackRecentreClick() {
        eventLogger.log(AnalyticsEvent.builder("Simple")
            .add("eventCategory", "engagement")
            .add("eventAction", "driver_tracking_map")
            .add("eventLabel", "click_map_recentre")
            .add("screen", Routes.orderDetails)
            .build()
        )
    }

    fun trackRecentreView() {
        eventLogger.log(AnalyticsEvent.builder("Simple")
            .add("eventCategory", "engagement")
            .add("eventAction", "driver_tracking_map")
            .add("eventLabel", "view_map_recentre")
            .add("screen", Routes.orderDetails)
            .build()
        )
    }

    /**
     * Matches trackDriverConnectionLost except for the label, so the two connection-lost cases
     * differ only by the user or driver wording.
     */
    fun trackUserConnectionLost() {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("eventCategory", "engagement")
            .add("eventAction", "driver_tracking_map")
            .add("eventLabel", "view_error_user_connection_lost")
            .add("screenName", Routes.orderDetails)
            .build()
        )
    }

    fun trackDriverConnectionLost() {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("eventCategory", "engagement")
            .add("eventAction", "driver_tracking_map")
            .add("eventLabel", "view_error_driver_connection_lost")
            .add("screenName", Routes.orderDetails)
            .build()
        )
    }

    /**
     * Keeps the "Simple" type but puts the route under "screenName", a mix that no other method
     * here uses.
     */
    fun trackReconnected() {
        eventLogger.log(AnalyticsEvent.builder("Simple")
            .add("eventCategory", "engagement")
            .add("eventAction", "driver_tracking_map")
            .add("eventLabel", "driver_or_user_reconnected")
            .add("screenName", Routes.orderDetails)
            .build()
        )
    }

    fun trackMapViewed() {
        eventLogger.log(AnalyticsEvent.builder("Simple")
            .add("eventCategory", "engagement")
            .add("eventAction", "driver_tracking_map")
            .add("eventLabel", "view_driver_tracking_map")
            .add("screen", Routes.orderDetails)
            .build()
        )
    }
}
