/*
 * Runs each client geocoding call on the io context and returns a Result instead of throwing. All
 * three methods work the same way: they pass their arguments unchanged to
 * GeolocationServiceClient, wrap the returned GeolocationResult in success, and turn any Throwable
 * into error. The class holds no state beyond its two injected dependencies, so calls can be made
 * in any order.
 */
package com.renvalio.location.api.geo.repository

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.location.api.geo.client.GeolocationServiceClient
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.location.api.model.SearchAddress
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import kotlinx.coroutines.withContext

class GeolocationRepository (
    private val coroutineContexts: CoroutineContexts,
    private val client: GeolocationServiceClient
) {

    suspend fun getGeocodedAddressesFromAddressFields(
        street: String,
        postcode: String?,
        city: String,
        countryCode: CountryCode
    ): Result<Throwable, GeolocationResult> =
        withContext(coroutineContexts.io) {
            // The try sits inside withContext, so both the client call and the mapping of the
            // exception run on the io dispatcher.
            try {
                // postcode is the only optional field and is passed to the client as is.
                success(client.getGeocodedAddressesFromAddressFields(street, postcode, city, countryCode))
            } catch (e: Throwable) {
                // Any Throwable becomes an error Result, so callers must check the Result rather
                // than catch exceptions.
                error(e)
            }
        }

    suspend fun getGeocodedAddressesFromLatLng(
        latLng: String
    ): Result<Throwable, GeolocationResult> =
        withContext(coroutineContexts.io) {
            try {
                // latLng is forwarded as one string and its format is not checked here.
                success(client.getGeocodedAddressesFromLatLng(latLng))
            } catch (e: Throwable) {
                error(e)
            }
        }

    suspend fun getGeocodedAddressesFromSearchAddress(address: SearchAddress, countryCode: CountryCode):
            Result<Throwable, GeolocationResult> =
        withContext(coroutineContexts.io) {
            try {
                // The SearchAddress is handed to the client whole, and this layer builds no query
                // fields from it.
                success(client.getGeocodedAddressesFromSearchAddress(address, countryCode))
            } catch (e: Throwable) {
                error(e)
            }
        }
}
