package com.renvalio.location

/**
 * It is used to describe a user's location.
 */
sealed class UserLocation {
    data class PostCode(val postCode: String) : UserLocation()
    data class GooglePlacesLocation(
        val latitude: Double,
        val longitude: Double,
        val cityOrSuburb: String?,
        val postCode: String?
    ) : UserLocation()

    /**
     * These carry no data, so each is a single shared instance checked with is or ==.
     */
    object Unknown : UserLocation()
    object AddressEntryCta : UserLocation()
}
