/*
 * Assembles the AppLaunch tracking event in stages. create fills in device and configuration data
 * read at launch. The optional with- calls then add the launch count, the advertising id hash and
 * the signed-in user's details, and build produces the event. Every stage writes into the one
 * TrackingEvent.Builder held by the instance, so a later write under an existing key replaces the
 * earlier value, and keys keep the order of the calls. Null strings passed to the with- methods,
 * and a missing install id, are stored as empty strings rather than left out.
 */
package com.renvalio.analytics.tracking

import android.content.SharedPreferences
import android.content.res.Configuration
import com.renvalio.analytics.AnalyticsConstants
import com.renvalio.analytics.EventKey
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.utilities.ConnectivityChecker

/**
 * Builds the AppLaunch event from the device state read at launch; launch count, ad id hash and
 * user details are added by the callers that have them.
 */
class AppLaunchEventFactory private constructor(private val builder: TrackingEvent.Builder) {

    /**
     * Each with- method returns this same factory through apply, so calls can be chained before
     * build.
     */
    fun withLaunchCount(launchCount: Int): AppLaunchEventFactory = apply {
        builder.addData(EventKey.AppLaunch.PLATFORM_DATA_APP_LAUNCH_COUNT, launchCount)
    }

    /**
     * A null hash becomes an empty string, so the key is present whenever this is called.
     */
    fun withAdIdHash(adIdHash: String?): AppLaunchEventFactory = apply {
        builder.addData(EventKey.Identify.USER_AD_ID_HASH, adIdHash.orEmpty())
    }

    fun withUserDetails(
        userId: String?,
        globalUserId: String?,
        email: String?,
        consumerStatus: String?
    ): AppLaunchEventFactory = apply {
        // The logged-in flag is only ever set to true here. Without this call the event has no
        // such key, and each null detail is sent as an empty string.
        builder.addData(EventKey.Identify.USER_DATA_IS_LOGGED_IN, true)
            .addData(EventKey.Identify.USER_ID, userId.orEmpty())
            .addData(EventKey.Identify.GLOBAL_USER_ID, globalUserId.orEmpty())
            .addData(EventKey.Identify.USER_EMAIL, email.orEmpty())
            .addData(EventKey.Identify.CONSUMER_STATUS, consumerStatus.orEmpty())
    }

    /**
     * The data is copied into the event, so with- calls made afterwards affect only later builds.
     */
    fun build(): TrackingEvent = builder.build()

    companion object {
        /**
         * Location reads "disabled" when the device's location is off, else whether the app may use it.
         */
        @JvmStatic
        fun create(
            connectivityChecker: ConnectivityChecker,
            orientation: Int,
            locationEnabled: Boolean,
            locationPermissionGranted: Boolean,
            experimentManager: ExperimentManager,
            commonPreferences: SharedPreferences
        ): AppLaunchEventFactory {
            // Example: location off gives "disabled" whatever the permission, location on with
            // permission gives "granted", and on without it gives "denied".
            val location = when {
                !locationEnabled -> "disabled"
                locationPermissionGranted -> "granted"
                else -> "denied"
            }
            // Orientation becomes true only for ORIENTATION_PORTRAIT, so landscape and undefined
            // both read false. An install id missing from the preferences is sent as an empty
            // string.
            return AppLaunchEventFactory(
                TrackingEvent.builder()
                    .setType(AnalyticsConstants.EventType.APP_LAUNCH)
                    .addData(
                        EventKey.AppLaunch.PLATFORM_DATA_ORIENTATION_IS_PORTRAIT,
                        orientation == Configuration.ORIENTATION_PORTRAIT
                    )
                    .addData(EventKey.AppLaunch.PLATFORM_DATA_NETWORK, connectivityChecker.getNetworkClass())
                    .addData(EventKey.AppLaunch.PERMISSION_DATA_LOCATION, location)
                    .addData(EventKey.AppLaunch.EXPERIMENT_DATAFILE_REVISION, experimentManager.getDataFileRevision())
                    .addData(EventKey.AppLaunch.ANONYMOUS_USER_ID, commonPreferences.getString("INSTALL_ID", "").orEmpty())
            )
        }
    }
}
