/*
 * Sends the given order status to Braze as a "page_order" event with one "order_status" attribute;
 * the class is open, so it can be overridden.
 */
package app.analytics.braze

import app.tracking.BrazeEventTrackingLogger

open class PageOrderTracker constructor(
    private val brazeEventTrackingLogger: BrazeEventTrackingLogger
) {

    open fun trackOrderStatus(status: String) {
        brazeEventTrackingLogger.logEvent(
            "page_order",
            mapOf(
                "order_status" to status
            )
        )
    }
}
