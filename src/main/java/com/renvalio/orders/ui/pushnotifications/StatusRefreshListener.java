package com.renvalio.orders.ui.pushnotifications;

/**
 * Told when a push message reports a new status for an order.
 */
public interface StatusRefreshListener {

    void onStatusRefresh(String orderId, String orderStatus);
}
