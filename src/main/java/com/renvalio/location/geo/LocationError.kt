package com.renvalio.location.geo

/**
 * Reasons a location could not be obtained. Only GeolocationNotFound carries data, a cause that
 * may be null.
 */
sealed class LocationError {

    /**
     * Location disabled in device settings
     */
    object LocationDisabled : LocationError()

    /**
     * Permission location rationale should be shown
     */
    object NeedPermissionRationale : LocationError()

    /**
     * No permission to get location
     */
    object NeedPermission : LocationError()

    object AvailableImmediately : LocationError()

    /**
     * Location setting restricted via policy
     */
    object LocationSettingRestricted : LocationError()

    /**
     * Location unable to access geolocation information
     */
    class GeolocationNotFound(val cause: Throwable?) : LocationError()

    /**
     * Location failed, reason unknown
     */
    object Unknown : LocationError()
}
