/*
 * Lifecycle observer that registers the refresh receiver as not exported when its owner resumes
 * and unregisters it on pause. A listener is attached only while the receiver is registered.
 */
package com.renvalio.orders.ui.pushnotifications;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the refresh receiver registered while its screen is resumed, so a screen in the
 * background is not refreshed.
 */
public class OrderStatusRefreshObserver implements DefaultLifecycleObserver {

    private final Context context;
    private final OrderStatusRefreshReceiver receiver;
    private final StatusRefreshListener listener;

    public OrderStatusRefreshObserver(Context context,
                                      OrderStatusRefreshReceiver receiver,
                                      StatusRefreshListener listener) {
        this.context = context;
        this.receiver = receiver;
        this.listener = listener;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The listener is set before registering, so a broadcast arriving right after registration
        // already has someone to tell.
        receiver.setListener(listener);
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from within this app.
        ContextCompat.registerReceiver(context, receiver,
                new IntentFilter(OrderStatusRefreshReceiver.ACTION_ORDER_STATUS_REFRESH),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // The receiver is unregistered before its listener is cleared. onReceive also checks for a
        // null listener.
        context.unregisterReceiver(receiver);
        receiver.setListener(null);
    }
}
