/*
 * Logs a help-click engagement event whose label says whether the order has finished.
 */
package order.analytics

import app.analytics.AnalyticsEvent
import app.routing.EventLogger

class OrderHelpTracker(
    private val eventLogger: EventLogger
) {
    private fun orderStateLabel(isOrderComplete: Boolean): String {
        return if (isOrderComplete) "order_complete" else "order_in_progress"
    }

    /**
     * No screen key is added, so only the category, the action and the order-state label are sent.
     */
    fun trackHelpClick(isOrderComplete: Boolean) {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("eventCategory", "engagement")
            .add("eventAction", "click_help")
            .add("eventLabel", orderStateLabel(isOrderComplete))
            .build()
        )
    }
}
