/*
 * Retrofit interface for the geocode JSON endpoint, whose responses are parsed into
 * GeolocationResult. Both methods call the same path and send the key query, and differ only in
 * their other query parameters. The nullable Referer header is left out of the request when it is
 * null.
 */
package com.renvalio.location.api.geo.service

import com.renvalio.location.api.geo.service.model.GeolocationResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GeolocationService {

    /**
     * Fetches search results for an address search query.
     */
    @GET(GEOLOCATOR_ENDPOINT)
    suspend fun getGeocodedAddressSuggestionsForAddress(
        @Header(REFERRER) referer: String?,
        @Query(ADDRESS) address: String,
        @Query(COMPONENTS) components: String,
        @Query(KEY) key: String
    ): GeolocationResult

    /**
     * Reverse lookup sends the latlng query instead of address and components.
     */
    @GET(GEOLOCATOR_ENDPOINT)
    suspend fun getGeocodedAddressesFromLatLng(
        @Header(REFERRER) referer: String?,
        @Query(LAT_LONG) latLng: String,
        @Query(KEY) key: String
    ): GeolocationResult

}
