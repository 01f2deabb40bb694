/*
 * Records a reorder from order details as two events: a structured order event built by
 * OrderEventBuilder, then a simple engagement click.
 */
package order.analytics

import app.analytics.AnalyticsEvent
import app.order.Order
import app.orderevents.OrderEventBuilder
import app.orderevents.OrderEventParams
import app.orderevents.OrderEventType
import app.routing.EventLogger
import app.routing.Routes

class ReorderTracker(
    private val eventLogger: EventLogger
) {
    /**
     * Both events go through the same logger in sequence, the order event first. The order event
     * uses position -1 and the component id "order_details".
     */
    fun trackReorder(order: Order) {
        val orderEvent = OrderEventBuilder.build(OrderEventParams(
            screen = Routes.orderDetails,
            type = OrderEventType.REORDER,
            componentId = "order_details",
            position = -1,
            order = order
        ))
        eventLogger.log(orderEvent)
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("screen", Routes.orderDetails)
            .add("eventCategory", "engagement")
            .add("eventAction", "order_details")
            .add("eventLabel", "click_reorder ")
            .build()
        )
    }
}
