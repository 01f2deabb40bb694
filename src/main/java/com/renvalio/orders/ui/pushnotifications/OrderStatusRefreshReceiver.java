package com.renvalio.orders.ui.pushnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * Receives the order status refresh that a push message broadcasts inside the app, and passes the
 * order id and its new status on to the listener set by OrderStatusRefreshObserver.
 */
public class OrderStatusRefreshReceiver extends BroadcastReceiver {

    public static final String ACTION_ORDER_STATUS_REFRESH = "com.renvalio.orders.ACTION_ORDER_STATUS_REFRESH";
    public static final String EXTRA_ORDER_ID = "com.renvalio.orders.extras.ORDER_ID";
    public static final String EXTRA_ORDER_STATUS = "com.renvalio.orders.extras.ORDER_STATUS";

    @Nullable
    private StatusRefreshListener listener;

    @Inject
    public OrderStatusRefreshReceiver() {
    }

    public void setListener(@Nullable StatusRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        // A broadcast without an order id names no order to refresh.
        if (listener != null && orderId != null) {
            listener.onStatusRefresh(orderId, intent.getStringExtra(EXTRA_ORDER_STATUS));
        }
    }
}
