/*
 * Suspending geocoding lookups that each yield a GeolocationResult, from separate address fields,
 * from a lat/lng string, or from a SearchAddress; both address forms also take a country.
 */
package com.renvalio.location.api.geo.client

import com.renvalio.configuration.CountryCode
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.location.api.model.SearchAddress

interface GeolocationServiceClient {

    suspend fun getGeocodedAddressesFromAddressFields(line1: String, postalCode: String?, city: String, countryCode: CountryCode): GeolocationResult

    suspend fun getGeocodedAddressesFromLatLng(latlng: String): GeolocationResult

    suspend fun getGeocodedAddressesFromSearchAddress(address: SearchAddress, countryCode: CountryCode): GeolocationResult
}
