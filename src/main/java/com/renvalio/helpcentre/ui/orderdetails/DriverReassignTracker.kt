/*
 * Logs one fixed analytics event when the driver-reassignment order help panel is viewed. The
 * builder is configured once per tracker, and each call to trackViewedHelp builds and logs a new
 * event from it.
 */
package com.renvalio.helpcentre.ui.orderdetails

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject

class DriverReassignTracker @Inject constructor(private val eventLogger: EventLogger) {

  private val eventBuilder: TrackingEvent.Builder = TrackingEvent.builder()
      .setType("Complex")
      .addData("screenName", "/orders/order")
      .addData("eventCategory", "engagement")
      .addData("eventAction", "panel_order_help")
      .addData("eventLabel", "view_driverassignmentchanged")

  fun trackViewedHelp() {
    eventLogger.logEvent(eventBuilder.build())
  }

}
