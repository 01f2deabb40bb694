@file:JvmName("LocationResolverKt")

package com.renvalio.location.geo

import android.location.Location
import androidx.annotation.VisibleForTesting
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [Result.Error] denotes failure and its value is one of the [LocationResolver] status codes.
 * [Result.Success] carries the location.
 * The initial null is dropped by [LocationResolver.locationUpdates]. Unlike a StateFlow, it hands on
 * a value equal to the last one too, so a repeated error or the stored location reaches collectors again.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
val _location = MutableSharedFlow<Result<Int, Location>?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(null) }

/**
 * Maps a [LocationResolver] status code to a [LocationError].
 */
internal fun Int.toLocationError(): LocationError = when (this) {
    // 0 means available, yet it still maps to an error value because it arrives as a Result.Error.
    // 5 and any unlisted code, for example 9, map to Unknown.
    LocationResolver.AVAILABLE_IMMEDIATELY -> LocationError.AvailableImmediately
    LocationResolver.NOT_AVAILABLE_LOCATION_DISABLED -> LocationError.LocationDisabled
    LocationResolver.NOT_AVAILABLE_LOCATION_SETTING_RESTRICTED -> LocationError.LocationSettingRestricted
    LocationResolver.NOT_AVAILABLE_NEED_PERMISSION -> LocationError.NeedPermission
    LocationResolver.NOT_AVAILABLE_NEED_RATIONALE -> LocationError.NeedPermissionRationale
    else -> LocationError.Unknown
}
