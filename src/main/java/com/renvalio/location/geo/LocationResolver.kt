package com.renvalio.location.geo

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.toError
import com.renvalio.error.model.toSuccess
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.getOrElse
import com.renvalio.utilities.result.success
import com.renvalio.utilities.system.ActivitySystemPromptLauncher
import com.renvalio.utilities.system.SystemPromptLauncher
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * This class ties to a specific activity so cannot be used outside the scope of an activity.
 * The sole responsibility of this class is to find the most recent good enough location.
 * The definition of good enough is determined by an implementation of [LocationQualityChecker].
 */
open class LocationResolver {

    /**
     * The platform lookup answers asynchronously. The result reaches collectors only through
     * _location, and no listener is called here.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        locationProvider.findLocation(object : LocationProviderCallback {
            override fun onFail() {
                // The provider reports no reason for failing, so every failure becomes
                // NOT_AVAILABLE_REASON_UNKNOWN.
                notifyLocationUnavailable(NOT_AVAILABLE_REASON_UNKNOWN)
            }

            override fun onSuccess(location: Location) {
                _location.tryEmit(success(location))
            }
        })
    }

    /**
     * This method may emit nothing. When a resolution prompt is launched, the outcome arrives
     * later through handleActivityResult with LOCATION_REQUEST_CODE.
     */
    private fun ensureLocationSettings() {
        locationSettingsResolver.checkLocationSettings(object : LocationSettingsCallback {
            override fun onResult(result: LocationSettingsResult) {
                when {
                    result.isEnabled -> fetchLocation()
                    result.isSettingRestricted -> notifyLocationUnavailable(
                        NOT_AVAILABLE_LOCATION_SETTING_RESTRICTED
                    )
                    // launch returning false means the prompt could not be shown, so the failure
                    // is emitted now. On true, nothing is emitted until the activity result comes
                    // back.
                    !systemPromptLauncher.launch(
                        result.resolution,
                        LOCATION_REQUEST_CODE
                    ) -> notifyLocationUnavailable(NOT_AVAILABLE_REASON_UNKNOWN)
                }
            }
        })
    }

    interface Listener {
        fun onLocationReady(location: Location)

        /**
         * @param reason One of the NOT_AVAILABLE_* codes describing the reason for the failure.
         */
        fun onLocationUnavailable(reason: Int)
    }

    fun interface LocationAvailabilityListener {

        /**
         * @param status [AVAILABLE_IMMEDIATELY] or one of the NOT_AVAILABLE_* codes.
         */
        fun onLocationAvailability(status: Int)
    }

    companion object {

        /**
         * Location availability status codes.
         */
        const val AVAILABLE_IMMEDIATELY = 0
        const val NOT_AVAILABLE_LOCATION_DISABLED = 1
        const val NOT_AVAILABLE_LOCATION_SETTING_RESTRICTED = 2
        const val NOT_AVAILABLE_NEED_PERMISSION = 3
        const val NOT_AVAILABLE_NEED_RATIONALE = 4
        const val NOT_AVAILABLE_REASON_UNKNOWN = 5
        /**
         * The activity routes results by this code in handleActivityResult, so it must differ from
         * every other request code the activity uses.
         */
        const val LOCATION_REQUEST_CODE = 1692

        @JvmStatic
        fun createDefault(
            activity: Activity,
            permissionTool: DefaultLocationPermissionTool
        ): LocationResolver =
            createDefault(activity, permissionTool, ActivitySystemPromptLauncher(activity))

        @JvmStatic
        fun createDefault(
            activity: Activity,
            permissionTool: DefaultLocationPermissionTool,
            systemPromptLauncher: SystemPromptLauncher
        ): LocationResolver =
            LocationResolver().init(activity, permissionTool, systemPromptLauncher)
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    lateinit var locationQualityChecker: LocationQualityChecker
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    lateinit var locationProvider: LocationProvider

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    lateinit var locationSettingsResolver: LocationSettingsResolver

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    lateinit var systemPromptLauncher: SystemPromptLauncher

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    lateinit var locationPermissionTool: LocationPermissionTool

    /**
     * Notifies a listener about the availability of location.
     * Client can take actions with the notified status.
     */
    open fun checkLocationAvailable(listener: LocationAvailabilityListener) {
        // An Error result or an empty flow both give null here, and the quality checker then has
        // to reject it.
        val locationValue = _location.replayCache.first()?.getOrElse(null)

        if (locationQualityChecker.isLocationGoodEnough(locationValue)) {
            // Location is good enough. No need to ask for location or review the settings.
            listener.onLocationAvailability(AVAILABLE_IMMEDIATELY)

            return
        }

        // Unlike findLocation, this only reports the missing permission and never requests it.
        if (!locationPermissionTool.hasLocationPermission()) {
            val missingReason = if (locationPermissionTool.isPermissionRationaleNeeded()) {
                NOT_AVAILABLE_NEED_RATIONALE
            } else {
                NOT_AVAILABLE_NEED_PERMISSION
            }
            listener.onLocationAvailability(missingReason)

            return
        }
        // The settings check completes asynchronously. The pending callback holds the listener so
        // that it stays reachable until the status is reported.
        val listenerRef: WeakReference<LocationAvailabilityListener> = WeakReference(listener)

        // Check location setting suitability.
        locationSettingsResolver.checkLocationSettings(object : LocationSettingsCallback {
            private val heldListener: LocationAvailabilityListener = listener

            override fun onResult(result: LocationSettingsResult) {
                if (listenerRef.get() == null) {
                    // There is no value in notifying an already dead object.
                    return
                }
                val status: Int = if (result.isEnabled) {
                    val isAvailable = locationProvider.isLocationAvailable()
                    if (isAvailable) {
                        AVAILABLE_IMMEDIATELY
                    } else {
                        NOT_AVAILABLE_REASON_UNKNOWN
                    }
                } else if (result.isSettingRestricted) {
                    NOT_AVAILABLE_LOCATION_SETTING_RESTRICTED
                } else {
                    // Need prompt.
                    NOT_AVAILABLE_LOCATION_DISABLED
                }
                // The held listener keeps the reference set, so this reads the same listener.
                val listener = listenerRef.get()
                listener?.onLocationAvailability(status)
            }
        })
    }

    /**
     * The most recent good enough location when the permission and settings does not need to be fixed upfront.
     * If permission and/or settings not good enough, this will prompt the user through the [SystemPromptLauncher]
     * or request the permission.
     */
    open fun findLocation() {
        val locationValue = _location.replayCache.first()?.getOrElse(null)

        // This condition does not fix the permission nor setting
        if (locationQualityChecker.isLocationGoodEnough(locationValue)) {
            locationState@ run { }
            _location.tryEmit(success(locationValue!!)) // A good enough location is never null.
            return
        }

        if (locationPermissionTool.hasLocationPermission()) {
            ensureLocationSettings()
            // Resets the rationale flag so that the permission can be requested again later.
            locationPermissionTool.resetPermissionRationale()
        } else {
            // Asking again while a rationale is due is not done here. The caller is told instead,
            // so it can explain the permission first.
            if (locationPermissionTool.isPermissionRationaleNeeded()) {
                notifyLocationUnavailable(NOT_AVAILABLE_NEED_RATIONALE)
            } else {
                locationPermissionTool.requestPermission()
            }
        }
    }

    /**
     * Exposes [locationUpdates] as a [LiveData].
     */
    fun subscribe(scope: CoroutineScope): LiveData<Result<Int, Location>> {
        // The LiveData collects only while it has active observers, so values emitted while nobody
        // observes are missed apart from the latest.
        return locationUpdates.asLiveData()
    }

    /**
     * Called from onActivityResult().
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != LOCATION_REQUEST_CODE) {
            // Not for location.
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            fetchLocation()
        } else {
            notifyLocationUnavailable(NOT_AVAILABLE_LOCATION_DISABLED)
        }
    }

    /**
     * Handle the result from activity's onRequestPermissionResult.
     */
    open fun handlePermissionsResult(requestCode: Int) {
        // Codes from other permission requests are ignored. The tool must record the outcome
        // before hasLocationPermission is read.
        if (!locationPermissionTool.shouldHandlePermissionsResult(requestCode)) {
            // Not for location.
            return
        }
        locationPermissionTool.handlePermissionsResult(requestCode)
        if (locationPermissionTool.hasLocationPermission()) {
            ensureLocationSettings()
        } else {
            notifyLocationUnavailable(NOT_AVAILABLE_NEED_PERMISSION)
        }
    }

    /**
     * Stops the fetch if it is in progress.
     */
    open fun cancel() {
        locationProvider.cancel()
    }

    /**
     * Suspends until the next location result is emitted.
     */
    open suspend fun getLastKnownLocation(): BoomResult<Location, LocationError> =
        locationUpdates.map {
            // Because locationUpdates skips the value current at collection time, this waits for
            // the next assignment, which may be the stored location that findLocation hands on again.
            when (it) {
                is Result.Success -> toSuccess(it.value)
                is Result.Error -> toError(it.value.toLocationError())
            }
        }.first()

    /**
     * @return True if the location is being fetched from the platform.
     */
    open fun isFetchingLocation(): Boolean = locationProvider.isRunning()

    /**
     * Order matters. The provider needs the quality checker, and the settings resolver needs the
     * provider's location request. The cast always succeeds because the provider was just
     * assigned.
     */
    fun init(
        activity: Activity,
        permissionTool: LocationPermissionTool,
        systemPromptLauncher: SystemPromptLauncher
    ): LocationResolver {
        locationQualityChecker = SimpleLocationQualityChecker()
        locationProvider = FusedLocationProvider(locationQualityChecker, activity)
        locationSettingsResolver = GoogleLocationSettingsResolver(
            activity,
            (locationProvider as FusedLocationProvider).createLocationRequest()
        )
        this.systemPromptLauncher = systemPromptLauncher
        locationPermissionTool = permissionTool
        return this
    }

    /**
     * Forwards [Result.Error] with [reason] to anyone who collects.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun notifyLocationUnavailable(reason: Int) {
        _location.tryEmit(error(reason))
    }

    /**
     * Sets the location which should be collectable everywhere [locationUpdates] accessible.
     */
    fun setLocation(location: Location) {
        // No quality check is applied, so any collector receives this location as a success.
        _location.tryEmit(success(location))
    }

    /**
     * _location is shared by every resolver instance. drop(1) skips the value a new collector
     * would be replayed, so only values emitted after collection starts arrive. filterNotNull
     * drops the null initial state.
     */
    val locationUpdates: Flow<Result<Int, Location>> = _location.drop(1).filterNotNull()
}
