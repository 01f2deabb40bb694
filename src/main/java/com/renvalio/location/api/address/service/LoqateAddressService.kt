/*
 * Declares Retrofit calls to the Loqate capture endpoints: one searches free text, one lists the
 * entries under a container value, and one retrieves full details for a single id. Each call sends
 * a Referer header and the key as query parameters. Defaults fill in the key, country, limit and
 * field formats, and every response is nullable.
 */
package com.renvalio.location.api.address.service

import com.renvalio.location.api.model.models.apidata.ApiFindAddressResponse
import com.renvalio.location.api.model.models.apidata.ApiRetrieveAddressResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LoqateAddressService {

    companion object {
        const val BASE_URL = "https://api.addressy.com"
        const val API_KEY = "YOUR_LOQATE_API_KEY"

        const val FIELD_1_FORMAT = "Field1Format"
        const val FIELD_2_FORMAT = "Field2Format"
        /**
         * These go out as Field1Format and Field2Format, asking the retrieve response to carry
         * latitude and longitude in its first two custom fields.
         */
        const val LATITUDE = "{Latitude}"
        const val LONGITUDE = "{Longitude}"

        const val FIND = "Capture/Interactive/Find/v1.1/json3.ws"
        const val RETRIEVE = "Capture/Interactive/Retrieve/v1/json3.ws"

        const val KEY = "Key"
        const val ID = "Id"
        const val LIMIT = "Limit"
        /**
         * Default Limit for free-text searches; the container call sends no limit.
         */
        const val MAX_RESULTS = 20

        const val COUNTRIES = "Countries"
        /**
         * Default Countries filter, which restricts free-text searches to this country code.
         */
        const val UK = "gb"

        const val CONTAINER = "Container"
        const val TEXT = "Text"
        const val REFERER = "Referer"
    }

    /**
     * Both find calls use this endpoint; one sends Text with country and limit, the other only
     * Container.
     */
    @GET(FIND)
    suspend fun findAddresses(
        @Header(REFERER) refererHeader: String,
        @Query(KEY) apiKey: String = API_KEY,
        @Query(TEXT) query: String,
        @Query(COUNTRIES) countries: String = UK,
        @Query(LIMIT) maxResults: Int = MAX_RESULTS
    ): ApiFindAddressResponse?

    @GET(FIND)
    suspend fun findAddressesForContainer(
        @Header(REFERER) refererHeader: String,
        @Query(KEY) apiKey: String = API_KEY,
        @Query(CONTAINER) container: String
    ): ApiFindAddressResponse?

    @GET(RETRIEVE)
    suspend fun retrieveAddressWithLocation(
        @Header(REFERER) refererHeader: String,
        @Query(KEY) apiKey: String = API_KEY,
        @Query(ID) id: String,
        @Query(FIELD_1_FORMAT) latitude: String = LATITUDE,
        @Query(FIELD_2_FORMAT) longitude: String = LONGITUDE
    ): ApiRetrieveAddressResponse?
}
