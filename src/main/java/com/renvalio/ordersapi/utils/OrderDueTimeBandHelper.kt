/*
 * Formats an order's due time either as one clock time or as a time range, depending on two
 * experiment flags, delivery versus collection, ASAP and the order status. getDueTime picks the
 * case. formatTimeBand moves the epoch millis back and forward by whole minutes and joins the two
 * formatted times with an en dash. The checkout band takes priority, and the post-accept band
 * applies only while the checkout flag is off.
 */
package com.renvalio.ordersapi.utils

import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature
import com.renvalio.experiment.fullstack.OrdersTimeBandsPostAcceptFeature
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.utilities.formatting.OrdersDateTimeResolver

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OrderDueTimeBandHelper @Inject constructor(
    private val dateResolver: OrdersDateTimeResolver,
    private val ordersTimeBandsPostAcceptFeature: OrdersTimeBandsPostAcceptFeature,
    private val checkoutDeliveryTimeBandsFeature: CheckoutDeliveryTimeBandsFeature
) {

    companion object {
        // The number of minutes each side of the time of a delivery time band to make a time band range
        const val DEFAULT_TIME_BAND_RANGE_EACH_SIDE_MINUTES = 10
        /**
         * Statuses in which a scheduled delivery may show the checkout band.
         */
        val CHECKOUT_TIME_BAND_EXPERIMENT_VALID_ORDER_STATUS = listOf(
            OrderStatus.PRE_ORDER_PENDING,
            OrderStatus.PROCESSING,
            OrderStatus.ACCEPTED
        )
        /**
         * The post-accept band is shown only for ACCEPTED orders.
         */
        val POST_ACCEPT_TIME_BAND_EXPERIMENT_VALID_ORDER_STATUS = listOf(OrderStatus.ACCEPTED)
    }

    private fun formatTimeBand(
        timeEpoch: Long,
        timeZone: String,
        minutesBeforeTime: Int,
        minutesAfterTime: Int
    ): String {
        // For a 12:00 due time with 10 minutes on each side, this gives the epochs for 11:50 and
        // 12:10, which are then formatted in the given time zone.
        val beforeTimeEpochMillis = timeEpoch - TimeUnit.MINUTES.toMillis(minutesBeforeTime.toLong())
        val afterTimeEpochMillis = timeEpoch + TimeUnit.MINUTES.toMillis(minutesAfterTime.toLong())
        val beforeTimeString = dateResolver.getFormattedTimeStringWithoutSecondsForEpoch(
            beforeTimeEpochMillis,
            timeZone
        )
        val afterTimeString = dateResolver.getFormattedTimeStringWithoutSecondsForEpoch(
            afterTimeEpochMillis,
            timeZone
        )
        // The en dash has no spaces around it.
        return "$beforeTimeString" + "–" + "$afterTimeString"
    }

    fun getDueTime(dueTimeEpoch: Long, isDelivery: Boolean, isAsap: Boolean, orderStatus: OrderStatus, timezone: String): String {
        return when {
            // The checkout band starts at the due time and runs timeBandIncrement minutes later;
            // an increment of 15 at 18:00 gives 18:00–18:15.
            checkoutDeliveryTimeBandsFeature.isFeatureEnabled
                    && !isAsap
                    && isDelivery
                    && (orderStatus in CHECKOUT_TIME_BAND_EXPERIMENT_VALID_ORDER_STATUS)
                -> {
                formatTimeBand(
                    dueTimeEpoch,
                    timezone,
                    0,
                    checkoutDeliveryTimeBandsFeature.timeBandIncrement
                )
            }
            // The check on the checkout flag makes the two bands exclusive; unlike the checkout
            // band, this one also applies to ASAP orders.
            ordersTimeBandsPostAcceptFeature.isFeatureEnabled
                    && !checkoutDeliveryTimeBandsFeature.isFeatureEnabled
                    && isDelivery
                    && (orderStatus in POST_ACCEPT_TIME_BAND_EXPERIMENT_VALID_ORDER_STATUS)
            -> {
                formatTimeBand(
                    dueTimeEpoch,
                    timezone,
                    DEFAULT_TIME_BAND_RANGE_EACH_SIDE_MINUTES,
                    DEFAULT_TIME_BAND_RANGE_EACH_SIDE_MINUTES
                )
            }
            else -> dateResolver.getFormattedTimeStringWithoutSecondsForEpoch(
                dueTimeEpoch,
                timezone
            )
        }
    }

}
