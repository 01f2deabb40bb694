package com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate

import com.google.android.gms.maps.model.LatLng

interface DriverLocationListener {

    fun onDriverLocationStatusChange(state: PubNubProviderState)
    fun onNewLocation(latLng: LatLng?)

    companion object {
        // PubNubDriverLocationProvider holds this listener before subscribe and after unsubscribe,
        // so it never null-checks its listener.
        @JvmField
        val NO_OP: DriverLocationListener = object : DriverLocationListener {
            override fun onDriverLocationStatusChange(state: PubNubProviderState) {}
            override fun onNewLocation(latLng: LatLng?) {}
        }
    }
}
