/*
 * Checks Play Services availability for an activity and reacts to the status code. On success it
 * only writes a log line. On a user-resolvable status it shows the library's resolution dialog,
 * unless the service is missing or invalid. Every other non-success status is written as a warning
 * to both the app log and the crash logger.
 */
package app.credentials

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import logging.CrashLogger
import logging.Logger

class GooglePlayServicesChecker(private val googleApiAvailability: GoogleApiAvailability, private val crashLogger: CrashLogger) {
    /**
     * User-resolvable codes other than SERVICE_MISSING and SERVICE_INVALID get a dialog; those two
     * are only logged.
     */
    private fun shouldShowErrorDialog(playStatusCode: Int) = (playStatusCode != ConnectionResult.SERVICE_MISSING) && (playStatusCode != ConnectionResult.SERVICE_INVALID)

    fun checkPlayServices(activity: FragmentActivity) {
        val playStatusCode = googleApiAvailability.isGooglePlayServicesAvailable(activity.applicationContext)
        if (playStatusCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(playStatusCode)) {
                if (shouldShowErrorDialog(playStatusCode)) {
                    // getErrorDialog may return null, in which case nothing is shown; the request
                    // code lets the activity identify the resolution result.
                    googleApiAvailability.getErrorDialog(activity, playStatusCode, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
                } else {
                    Logger.w(PlayServicesLogTag.tag, "User recoverable Google API status ignored: $playStatusCode")
                    crashLogger.log(PlayServicesLogTag.tag, "User recoverable Google API status ignored: $playStatusCode")
                }
            } else {
                Logger.w(PlayServicesLogTag.tag, "Non-user recoverable Google API status ignored: $playStatusCode")
                crashLogger.log(PlayServicesLogTag.tag, "Non-user recoverable Google API status ignored: $playStatusCode")
            }
        } else {
            Logger.w(PlayServicesLogTag.tag, "Google play services are available and up to date.")
        }
    }

    companion object {
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 2003
    }
}
