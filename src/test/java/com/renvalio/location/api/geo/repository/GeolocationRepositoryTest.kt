/*
 * Checks that GeolocationRepository.getGeocodedAddressesFromAddressFields hands street, postcode
 * and city to the client's address-fields call in the client's own parameter order: line1,
 * postalCode, city. The client records what it was asked and answers with an empty OK result. Its
 * other two calls throw, so the test fails if the repository routes the request to either of them.
 */
package com.renvalio.location.api.geo.repository

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.UnconfinedCoroutineContexts
import com.renvalio.location.api.geo.client.GeolocationServiceClient
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.location.api.model.GeoApiResultStatus
import com.renvalio.location.api.model.SearchAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Geocoding an address: the fields the repository is given reach the client in its own places.
 */
class GeolocationRepositoryTest {

    @Test
    fun addressFieldsReachTheClientAsPostcodeAndCity() = runBlocking {
        var asked = ""
        val repository = GeolocationRepository(UnconfinedCoroutineContexts, object : GeolocationServiceClient {
            override suspend fun getGeocodedAddressesFromAddressFields(line1: String, postalCode: String?, city: String, countryCode: CountryCode): GeolocationResult {
                // Joining with bars puts all three arguments into one compared string, so a swap
                // shows: the repository's street, city, postcode must arrive as line1, postalCode,
                // city.
                asked = "$line1|$postalCode|$city"
                return GeolocationResult(emptyList(), GeoApiResultStatus.OK)
            }
            override suspend fun getGeocodedAddressesFromLatLng(latlng: String) = throw UnsupportedOperationException()
            override suspend fun getGeocodedAddressesFromSearchAddress(address: SearchAddress, countryCode: CountryCode) = throw UnsupportedOperationException()
        })

        repository.getGeocodedAddressesFromAddressFields(street = "3 Dawson Street", city = "Dublin", postcode = "D02 X285", countryCode = CountryCode.IE)

        assertEquals("3 Dawson Street|D02 X285|Dublin", asked)
    }
}
