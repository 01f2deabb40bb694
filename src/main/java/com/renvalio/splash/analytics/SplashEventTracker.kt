/*
 * Builds and logs the app-launch analytics event and the first-activity event for the splash
 * screen. trackAppLaunchEvent runs on ApplicationScope, so its work is not bound to the activity's
 * lifecycle. It fills an AppLaunchEventFactory from device state (orientation, location setting,
 * location permission), the experiment manager and shared preferences. It then adds the launch
 * count and user details and passes the built event to eventLogger. trackGoHome calls
 * AndroidEventLogger directly on the caller's thread.
 */
package com.renvalio.splash.analytics

import android.app.Activity
import android.content.SharedPreferences
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.base.AndroidEventLogger
import com.renvalio.analytics.tracking.AppLaunchEventFactory
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.coroutines.ApplicationScope
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.compatibility.LocationCompatUtil
import com.renvalio.utilities.compatibility.PermissionCompatUtil
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

class SplashEventTracker @Inject constructor(
    private val activity: Activity,
    private val analytics: AndroidEventLogger,
    private val connectivityChecker: ConnectivityChecker,
    private val experimentManager: ExperimentManager,
    private val jePreferences: RenvaLioPreferences,
    private val userDetailsRepository: TokenUserDetailsProvider,
    private val eventLogger: EventLogger,
    @Named("CommonSharedPreferences") private val commonPreferences: SharedPreferences
) {

    fun trackAppLaunchEvent() {
        // Each call runs incrementAndGetAppLaunchCounter exactly once, so the count reflects how
        // often this method is called.
        ApplicationScope.launch {
            val launchFactory = AppLaunchEventFactory.create(
                connectivityChecker,
                activity.resources.configuration.orientation,
                LocationCompatUtil.isLocationEnabled(activity),
                PermissionCompatUtil(activity).isLocationPermissionGranted(),
                experimentManager,
                commonPreferences
            ).withLaunchCount(jePreferences.incrementAndGetAppLaunchCounter())
            // A null user id, global id or email becomes an empty string. The consumer status is
            // read from jePreferences, which SplashViewModel writes before calling this when its
            // fetch succeeds.
            val tokenUserDetails = userDetailsRepository.tokenUserDetails
            launchFactory.withUserDetails(
                tokenUserDetails.renvaLioUserId ?: "",
                tokenUserDetails.renvaLioUserIdGlobal ?: "",
                tokenUserDetails.userEmail ?: "",
                jePreferences.consumerStatus
            )
            eventLogger.logEvent(launchFactory.build())
        }
    }

    fun trackGoHome() {
        analytics.logFirstActivity(activity)
    }
}
