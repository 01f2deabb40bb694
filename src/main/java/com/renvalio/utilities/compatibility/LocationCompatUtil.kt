/*
 * Answers whether location is switched on by asking LocationManagerCompat, which handles the
 * differences between Android versions.
 */
package com.renvalio.utilities.compatibility

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Whether the device's location setting is on.
 */
object LocationCompatUtil {
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        // When no LocationManager service is returned, the answer is false rather than an
        // exception.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
