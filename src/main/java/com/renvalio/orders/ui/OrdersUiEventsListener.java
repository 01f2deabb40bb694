package com.renvalio.orders.ui;

import androidx.annotation.NonNull;

import com.renvalio.error.BoomOptions;

import app.order.Order;

/**
 * What the fragments of the orders screen ask of their host activity.
 */
public interface OrdersUiEventsListener {

    boolean isDualPane();

    void onOrderSelected(@NonNull Order order);

    void showContent();

    void showError(BoomOptions.Builder error);

    void showInitialLoading();
}
