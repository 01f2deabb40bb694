package com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate

/**
 * The life of one PubNub channel subscription, shared by the driver location and order status
 * providers.
 */
enum class PubNubProviderState {
    UNSUBSCRIBED,
    SUBSCRIBED,
    CONNECTED,
    RECONNECTED,
    TIMEOUT,
    ERROR,
}
