package com.renvalio.orders.ui.orderhistory;

/**
 * Clicks from the order history rows. Positions are adapter positions.
 */
public interface OrderHistoryUiListener {

    void onOrderClicked(int position);

    void onOrderAgainClicked(int position);

    void onRetryClicked();
}
