package com.renvalio.di.test

import com.renvalio.utilities.ConnectivityChecker

/**
 * Shared singleton: values set by one test persist into the next unless reset. By default it
 * reports a connected WiFi device with telephony.
 */
object FakeConnectivityChecker : ConnectivityChecker(null, null) {

    var classOfNetwork = "WiFi"
    var connectedToNetwork = true
    var telephonyEnabled = true

    // Report the fake values set above instead of querying the device
    override fun getNetworkClass() = classOfNetwork
    override fun isConnectedToNetwork() = connectedToNetwork
    override fun isTelephonyEnabled() = telephonyEnabled
}
