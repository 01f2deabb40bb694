/*
 * Turns an OrderTrack into a "PreviousOrder" TrackingEvent by flattening the order's status, ids,
 * totals, item count, rating, creation day and restaurant fields into keyed data entries. The only
 * public entry point is static so Java callers can use it without the object instance.
 */
package com.renvalio.ordersapi.events

import com.renvalio.analytics.events.TrackingEvent
import app.order.Order
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

@Suppress("unused")
object OrderMapper {

    /**
     * Parses a zoned ISO-8601 timestamp and keeps its calendar day in its own offset without
     * converting to UTC, so a time late in the evening at +01:00 stays on that day; a string
     * without a zone throws.
     */
    private fun formatDate(value: String): String {
        val zonedDateTime = ZonedDateTime.parse(value)
        return zonedDateTime.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
    }

    @JvmStatic
    fun toTrackingEvent(orderTrack: OrderTrack): TrackingEvent {
        val order: Order = orderTrack.order
        return TrackingEvent.Builder()
            .setType("PreviousOrder")
            .addData("screenName", orderTrack.screenName)
            .addData("action", orderTrack.action.value)
            .addData("ordersData_status", order.statusInfo.status)
            .addData("ordersData_list", orderTrack.listName)
            .addData("ordersData_position", orderTrack.listPosition)
            .addData("ordersData_transactionId", order.friendlyId)
            .addData("ordersData_newTransactionId", order.id)
            .addData("ordersData_totalAmount", order.paymentInfo.totals.totalPaid)
            .addData("ordersData_subTotalAmount", order.paymentInfo.totals.subtotal)
            .addData("ordersData_deliveryFee", order.paymentInfo.totals.fees)
            .addData("ordersData_items", order.basketInfo.items.size)
            .addData("ordersData_rating", order.reviewInfo.ratingCode)
            .addData("ordersData_date", formatDate(order.information.createdAt))
            .addData("ordersData_tr_name", order.restaurantInfo.displayName.lowercase(Locale.getDefault()))
            .addData("ordersData_tr_id", order.restaurantInfo.id)
            .addData("ordersData_tr_open", !order.restaurantInfo.isClosed)
            .build()
    }
}
