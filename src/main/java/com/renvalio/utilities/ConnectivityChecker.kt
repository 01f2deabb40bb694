package com.renvalio.utilities

import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * Answers whether the device is online, over which kind of network, and whether it can make calls.
 */
@Suppress("DEPRECATION")
open class ConnectivityChecker(
    private val connectivityManager: ConnectivityManager?,
    private val telephonyManager: TelephonyManager?
) {

    open fun isConnectedToNetwork(): Boolean =
        connectivityManager?.activeNetworkInfo?.isConnected == true

    /**
     * "WiFi", "Mobile", or "Unknown" when offline or on any other network type.
     */
    open fun getNetworkClass(): String =
        when (connectivityManager?.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> "WiFi"
            ConnectivityManager.TYPE_MOBILE -> "Mobile"
            else -> "Unknown"
        }

    open fun isTelephonyEnabled(): Boolean =
        telephonyManager != null && telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
}
