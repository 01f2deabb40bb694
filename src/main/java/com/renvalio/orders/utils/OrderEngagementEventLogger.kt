/*
 * Sends one "page_order" event to Braze, carrying the given status as "order_status".
 */
package com.renvalio.orders.utils

import com.renvalio.braze.events.BrazeEventTrackingLogger

open class OrderEngagementEventLogger(private val brazeEventTrackingLogger: BrazeEventTrackingLogger) {

    open fun logEvent(status: String) {
        brazeEventTrackingLogger.logEvent("page_order", mapOf("order_status" to status))
    }
}
