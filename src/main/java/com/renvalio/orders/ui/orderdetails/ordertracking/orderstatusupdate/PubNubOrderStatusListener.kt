/*
 * Callback for PubNubOrderStatusProvider, which posts to it through its handler when an expected
 * status message arrives or when the provider's PubNubProviderState changes.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate

import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.PubNubProviderState

interface PubNubOrderStatusListener {

    fun onPubNubOrderStatusReceived()
    fun onPNOrderStatusStateChanged(newState: PubNubProviderState)

    companion object {
        // Default listener that ignores both calls, so a caller can hold a listener without a null
        // check.
        val NO_OP: PubNubOrderStatusListener = object : PubNubOrderStatusListener {
            override fun onPNOrderStatusStateChanged(newState: PubNubProviderState) {}
            override fun onPubNubOrderStatusReceived() {}
        }
    }
}
