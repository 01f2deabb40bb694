/*
 * Reports each received order twice: once as a Facebook purchase event and once as a transaction
 * event that the injected factory builds and the event logger sends. Both public
 * trackOrderReceived overloads go through logOrderEvent, which always logs the Facebook purchase
 * first. The overload without a voucher passes a null code and a zero amount. The first-purchase
 * event is separate and fires only when a caller invokes it.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.renvalio.analytics.EventLogger

class OrderEventLogger(
    private val mTransactionEventFactory: TransactionEventFactory,
    private val mEventLogger: EventLogger,
    private val mFacebookLogger: AppEventsLogger,
) {

    /**
     * Logs a custom named event with no value or parameters; nothing here checks that the purchase
     * is really the first, so callers decide when to call it.
     */
    fun logFacebookFirstPurchaseEvent() {
        mFacebookLogger.logEvent("je_first_app_purchase")
    }

    fun trackOrderReceived(
        paymentMethod: String,
        orderId: String,
        restaurantJeid: Long,
        numItems: Int,
        total: Double,
        subTotal: Double,
        tipsTotal: Double,
        deliveryCharge: Double,
        consumerStatus: String,
    ) {
        logOrderEvent(
            paymentMethod = paymentMethod,
            orderId = orderId,
            restaurantJeid = restaurantJeid,
            total = total,
            numItems = numItems,
            deliveryCharge = deliveryCharge,
            subTotal = subTotal,
            tipsTotal = tipsTotal,
            voucherCode = null,
            consumerStatus = consumerStatus,
            voucherAmount = 0.0,
        )
    }

    fun trackOrderReceived(
        paymentMethod: String,
        orderId: String,
        restaurantJeid: Long,
        numItems: Int,
        total: Double,
        subTotal: Double,
        tipsTotal: Double,
        deliveryCharge: Double,
        voucherCode: String,
        voucherAmount: Double,
        consumerStatus: String,
    ) {
        logOrderEvent(
            paymentMethod = paymentMethod,
            orderId = orderId,
            restaurantJeid = restaurantJeid,
            total = total,
            numItems = numItems,
            deliveryCharge = deliveryCharge,
            subTotal = subTotal,
            tipsTotal = tipsTotal,
            voucherCode = voucherCode,
            consumerStatus = consumerStatus,
            voucherAmount = voucherAmount,
        )
    }

    private fun logOrderEvent(
        paymentMethod: String,
        orderId: String,
        restaurantJeid: Long,
        total: Double,
        numItems: Int,
        deliveryCharge: Double,
        subTotal: Double,
        tipsTotal: Double,
        voucherCode: String?,
        voucherAmount: Double,
        consumerStatus: String,
    ) {
        // Facebook receives only the order id, restaurant id, total and item count; payment
        // method, charges, tip, voucher and consumer status go only to the factory event.
        logFacebookPurchaseEvent(orderId, restaurantJeid, total, numItems)

        // A null voucher code reaches the factory as an empty string, so the voucherless overload
        // yields code "" with amount 0.0.
        mEventLogger.logEvent(
            mTransactionEventFactory.getTransactionEvent(
                paymentMethod,
                orderId,
                total,
                numItems,
                deliveryCharge,
                subTotal,
                tipsTotal,
                voucherCode ?: "",
                voucherAmount,
                consumerStatus,
            ),
        )
    }

    @Suppress("LongParameterList")
    private fun logFacebookPurchaseEvent(
        orderId: String,
        restaurantJeid: Long,
        total: Double,
        numItems: Int,
    ) {
        val logParams = Bundle().apply {
            // Currency is fixed to GBP for every event; the item count is widened to Long for
            // putLong.
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "GBP")
            putLong(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems.toLong())
            putLong(AppEventsConstants.EVENT_PARAM_CONTENT_ID, restaurantJeid)
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId)
        }

        // The total becomes the event's value, so a total of 23.5 logs a purchase worth 23.5 with
        // the bundle as parameters.
        mFacebookLogger.logEvent(
            AppEventsConstants.EVENT_NAME_PURCHASED,
            total,
            logParams,
        )
    }
}
