package com.renvalio.smartlock

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.renvalio.logging.CrashLogger

/**
 * Tells whether Google Play services can be used on this device. Any failure while asking counts
 * as not available and is logged.
 */
class PlayServicesChecker(
    private val googleApiAvailability: GoogleApiAvailability,
    private val crashLogger: CrashLogger
) {

    fun isPlayServicesAvailable(context: Context): Boolean = try {
        googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    } catch (e: Exception) {
        crashLogger.logHandledException(e)
        false
    }
}
