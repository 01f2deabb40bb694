/*
 * Reports a received order to two sinks: a purchase event on the Facebook AppEventsLogger, and a
 * "Transaction" TrackingEvent built by TransactionEventFactory and sent through EventLogger.
 * trackOrderReceived is the public entry point. It forwards to logOrder, which logs the purchase
 * first and then the tracking event. The first-purchase event is separate and is sent only when a
 * caller invokes it.
 */
package com.renvalio.webcheckout.uk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.appevents.AppEventsLogger;
import com.renvalio.analytics.EventLogger;

public class OrderEventLogger {
    private final TransactionEventFactory transactionEventFactory;
    private final EventLogger eventLogger;
    private final AppEventsLogger facebookLogger;

    private static String currencyCode = "GBP";
    private static String orderIdKey = "fb_order_id";
    private static String firstPurchaseEventName = "je_first_app_purchase";

    public OrderEventLogger(
            TransactionEventFactory transactionEventFactory,
            EventLogger eventLogger,
            AppEventsLogger facebookLogger) {
        this.transactionEventFactory = transactionEventFactory;
        this.eventLogger = eventLogger;
        this.facebookLogger = facebookLogger;
    }

    /**
     * The purchase value passed is total, not orderTotal. The currency is always GBP, and the
     * order id goes under the custom fb_order_id key.
     */
    private void logFacebookPurchase(String orderId, long restaurantId, double total, int itemsCount){
        Bundle params = new Bundle();
        params.putString (com.facebook.appevents.AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        params.putLong(com.facebook.appevents.AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemsCount);
        params.putLong(com.facebook.appevents.AppEventsConstants.EVENT_PARAM_CONTENT_ID, restaurantId);
        params.putString (orderIdKey, orderId);
        facebookLogger.logEvent(com.facebook.appevents.AppEventsConstants.EVENT_NAME_PURCHASED, total, params);
    }

    public void logFacebookFirstPurchaseEvent () {
        facebookLogger.logEvent(firstPurchaseEventName);
    }

    private void logOrder(String paymentType, String orderId, long restaurantId, double total, int itemCount,
                          double deliveryFee, double orderTotal, double tip, String voucherCode, double voucherAmount, String consumerStatus) {

        logFacebookPurchase(orderId, restaurantId, total, itemCount);

        eventLogger.logEvent(transactionEventFactory.getTransactionEvent(paymentType, orderId, total, itemCount, deliveryFee, orderTotal, tip, voucherCode, voucherAmount, consumerStatus));
    }

    /**
     * The parameters arrive in a different order from logOrder's: itemCount comes before total,
     * and deliveryFee comes after tip. The call below reorders them, so keep positions matched
     * when changing either signature.
     */
    public void trackOrderReceived(@NonNull String paymentType, String orderId, long restaurantId,
                                   int itemCount, double total, double orderTotal, double tip,
                                   double deliveryFee, String voucherCode, double voucherAmount, String consumerStatus) {

        logOrder(paymentType, orderId, restaurantId, total, itemCount, deliveryFee, orderTotal, tip, voucherCode, voucherAmount, consumerStatus);
    }
}
