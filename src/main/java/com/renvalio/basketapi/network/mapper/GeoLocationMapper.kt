package com.renvalio.basketapi.network.mapper

import com.renvalio.basketapi.network.model.shared.GeoLocation
import javax.inject.Inject

/**
 * Pairs a latitude with a longitude. Without both coordinates there is no GeoLocation.
 */
class GeoLocationMapper @Inject constructor() {

    fun map(latitude: Double?, longitude: Double?): GeoLocation? =
        if (latitude != null && longitude != null) GeoLocation(latitude, longitude) else null
}
