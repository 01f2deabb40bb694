/*
 * Declares suspending calls that fetch place autocomplete predictions for typed input and the
 * details of one place chosen by its id.
 */
package com.renvalio.location.api.places.client

import com.renvalio.location.api.places.service.model.GooglePlaceDetailsResult
import com.renvalio.location.api.places.service.model.GooglePlacesAutocompleteResult

interface GooglePlacesServiceClient {
    suspend fun getAutocompletePredictions(
        input: String,
        language: String,
        components: String
    ): GooglePlacesAutocompleteResult

    /**
     * Takes only the place id, so any session token or field list has to be supplied by the
     * implementation.
     */
    suspend fun getPlaceById(placeId: String): GooglePlaceDetailsResult
}
