/*
 * Turns the client's suspending calls into Result values so callers never see an exception. Each
 * method moves to the io context from CoroutineContexts, calls the client, and maps a returned
 * value to success and any thrown Throwable to error.
 */
package com.renvalio.location.api.places.repository

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.location.api.places.client.GooglePlacesServiceClient
import com.renvalio.location.api.places.service.model.GooglePlaceDetailsResult
import com.renvalio.location.api.places.service.model.GooglePlacesAutocompleteResult
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import kotlinx.coroutines.withContext

class GooglePlacesRepository(
    private val coroutineContexts: CoroutineContexts,
    private val client: GooglePlacesServiceClient
) {

    suspend fun getAutocompletePredictions(
        input: String,
        language: String,
        components: String
    ): Result<Throwable, GooglePlacesAutocompleteResult> {
        // withContext suspends the caller until the block finishes, then returns the Result built
        // inside it as this method's value.
        return withContext(coroutineContexts.io) {
            try {
                val results = client.getAutocompletePredictions(input, language, components)
                success(results)
            } catch (error: Throwable) {
                error(error)
            }
        }
    }

    /**
     * Follows the same pattern as getAutocompletePredictions, written as an expression body
     * instead of a block.
     */
    suspend fun getPlaceById(placeId: String): Result<Throwable, GooglePlaceDetailsResult> =
        withContext(coroutineContexts.io) {
            try {
                val response = client.getPlaceById(placeId)
                success(response)
            } catch (error: Throwable) {
                error(error)
            }
        }
}
