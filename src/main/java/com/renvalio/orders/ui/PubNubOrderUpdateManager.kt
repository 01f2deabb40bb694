/*
 * Connects one order to live status updates and passes each update on to a UI listener.
 * initialisePubNubUpdates does nothing unless the feature flag is on, the order is active and the
 * order carries a non-blank channel name and a non-null channel key. When those hold, it sets up
 * the provider with the channel and order id, then subscribes this manager as the provider's
 * listener. Each status the provider receives is forwarded to onUpdatesListener. Teardown
 * unsubscribes and then destroys the provider.
 */
package com.renvalio.orders.ui

import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.PubNubProviderState
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusListener
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider
import app.order.Order
import javax.inject.Inject

class PubNubOrderUpdateManager @Inject constructor(
    private val pubNubOrderStatusProvider: PubNubOrderStatusProvider,
    private val pubNubOrderStatusFeatureEnabled: Boolean,
) : PubNubOrderStatusListener {

    /**
     * Starts as a no-op listener, so updates received before the UI sets its own listener are
     * dropped without a null check.
     */
    var onUpdatesListener: OnUpdatesListener = object : OnUpdatesListener {
        override fun onUpdateStatus() {}
    }

    interface OnUpdatesListener {
        fun onUpdateStatus()
    }

    fun initialisePubNubUpdates(order: Order) {
        if (!pubNubOrderStatusFeatureEnabled || !order.statusInfo.isActive) return

        val orderId = order.id
        if (order.statusInfo.notifications != null) {
            val channelName = order.statusInfo.notifications?.channelName
            val channelKey = order.statusInfo.notifications?.channelKey
            // Either value missing means there is no channel to join, so the method returns
            // without subscribing.
            if (channelName.isNullOrBlank() || channelKey == null) return

            pubNubOrderStatusProvider.run {
                // The provider is initialised before this manager subscribes to it.
                initPubNubOrderStatusUpdates(channelName, channelKey, orderId)
                subscribe(this@PubNubOrderUpdateManager)
            }
        }
    }

    override fun onPubNubOrderStatusReceived() {
        onUpdatesListener.onUpdateStatus()
    }

    /**
     * Provider state changes are received but ignored.
     */
    override fun onPNOrderStatusStateChanged(newState: PubNubProviderState) {
    }

    fun unsubscribeForPubNubUpdates() {
        // Only the feature flag is checked here, not whether initialisePubNubUpdates actually
        // subscribed.
        if (pubNubOrderStatusFeatureEnabled) {
            pubNubOrderStatusProvider.run {
                unsubscribe()
                destroy()
            }
        }
    }
}
