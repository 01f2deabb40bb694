/*
 * Sorts an order status string into one of four help sets: not yet accepted, accepted and on time,
 * accepted but late, or past.
 */
package com.renvalio.helpcentre.model

import com.renvalio.ordersapi.model.OrderStatus

/**
 * Which set of help the order's card offers, by the order's status.
 */
enum class OrderActionButton {
    LIVE_ORDER_NOT_ACCEPTED,
    LIVE_ORDER_ACCEPTED_NOT_LATE,
    LIVE_ORDER_ACCEPTED_LATE,
    PAST_ORDER;

    companion object {
        /**
         * The status goes through OrderStatus.fromValue. Any result not listed below, including
         * the result for null or an unrecognised value, falls to PAST_ORDER.
         */
        fun getActionButtonsSet(status: String?): OrderActionButton =
            when (OrderStatus.fromValue(status)) {
                OrderStatus.AWAITING_PAYMENT,
                OrderStatus.PROCESSING,
                OrderStatus.PRE_ORDER_PENDING -> LIVE_ORDER_NOT_ACCEPTED
                // Only DUE_DATE_DELAYED counts as late, while DUE_DATE_CHANGED stays with the
                // on-time set.
                OrderStatus.DUE_DATE_DELAYED -> LIVE_ORDER_ACCEPTED_LATE
                OrderStatus.ACCEPTED,
                OrderStatus.DUE_DATE_CHANGED,
                OrderStatus.ASSIGNING_DRIVER,
                OrderStatus.DRIVER_ASSIGNED,
                OrderStatus.DRIVER_AT_RESTAURANT,
                OrderStatus.ORDER_READY,
                OrderStatus.ON_ITS_WAY,
                OrderStatus.DRIVER_AT_CUSTOMER -> LIVE_ORDER_ACCEPTED_NOT_LATE
                else -> PAST_ORDER
            }
    }
}
