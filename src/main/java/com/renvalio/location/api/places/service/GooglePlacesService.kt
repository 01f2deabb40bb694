/*
 * Describes the two HTTP GET endpoints for Retrofit. Each parameter annotation maps one argument
 * either to the Referer header or to a query parameter named by the companion constants.
 */
package com.renvalio.location.api.places.service

import com.renvalio.location.api.places.service.model.GooglePlaceDetailsResult
import com.renvalio.location.api.places.service.model.GooglePlacesAutocompleteResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GooglePlacesService {
    /**
     * The leading slash in the path makes Retrofit resolve it against the host of the base URL.
     * For example, input "Par" becomes input=Par, sent alongside the key, language, components and
     * sessiontoken parameters.
     */
    @GET(GET_AUTOCOMPLETE_PREDICTIONS)
    suspend fun getAutocompletePredictions(
        @Header(REFERRER) refererHeader: String,
        @Query(KEY) key: String,
        @Query(INPUT) input: String,
        @Query(LANGUAGE) language: String,
        @Query(COMPONENTS) components: String,
        @Query(SESSION_TOKEN) sessionToken: String
    ): GooglePlacesAutocompleteResult

    /**
     * fields is sent unchanged as one comma-separated query value built by the client.
     */
    @GET(GET_PLACE_BY_ID)
    suspend fun getPlaceById(
        @Header(REFERRER) refererHeader: String,
        @Query(KEY) key: String,
        @Query(PLACE_ID) placeId: String,
        @Query(SESSION_TOKEN) sessionToken: String,
        @Query(FIELDS) fields: String
    ): GooglePlaceDetailsResult

    /**
     * These strings must match the remote API's header and parameter names exactly. REFERRER uses
     * the HTTP spelling "Referer".
     */
    companion object {
        const val REFERRER = "Referer"
        const val GET_AUTOCOMPLETE_PREDICTIONS = "/maps/api/place/autocomplete/json"
        const val GET_PLACE_BY_ID = "/maps/api/place/details/json"
        const val KEY = "key"
        const val INPUT = "input"
        const val LANGUAGE = "language"
        const val COMPONENTS = "components"
        const val SESSION_TOKEN = "sessiontoken"
        const val PLACE_ID = "placeid"
        const val FIELDS = "fields"
    }
}
