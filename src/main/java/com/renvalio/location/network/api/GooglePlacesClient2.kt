/*
 * Adapts GooglePlacesRepository to the GooglePlaces interface in two styles. Autocomplete is
 * synchronous: runBlocking holds the calling thread until the repository returns, then unwraps the
 * Result or throws its error. Place details are asynchronous: a main-dispatcher GlobalScope
 * coroutine reports through a CancelableCallbackWrapper, and a JobSubscription over both is
 * returned for cancellation.
 */
package com.renvalio.location.network.api

import com.renvalio.location.api.places.repository.GooglePlacesRepository
import com.renvalio.location.api.places.service.model.GooglePlaceDetailsResult
import com.renvalio.location.api.places.service.model.GooglePlacesAutocompleteResult
import com.renvalio.utilities.api.GenericResponseCallback
import com.renvalio.utilities.api.subscription.Subscription
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Deprecated(message = "Use GooglePlacesRepository in location-api module")
class GooglePlacesClient2(googlePlacesService: GooglePlacesRepository) : GooglePlaces {

    private val googlePlacesRepository: GooglePlacesRepository = googlePlacesService

    override fun getAutocompletePredictions(
        key: String,
        input: String,
        language: String,
        components: String
    ): GooglePlacesAutocompleteResult = runBlocking {
        // A Result.Error reaches the caller as the thrown throwable itself, so callers must catch
        // it rather than inspect a return value.
        when (val result = googlePlacesRepository.getAutocompletePredictions(input, language, components)) {
            is Result.Error -> throw result.value
            is Result.Success -> return@runBlocking result.value
        }
    }

    override fun getPlaceById(
        key: String,
        placeId: String,
        callback: GenericResponseCallback<GooglePlaceDetailsResult>
    ): Subscription {
        val wrappedCallback = CancelableCallbackWrapper(callback)
        val job = GlobalScope.launch(Dispatchers.Main) {
            when (val result = googlePlacesRepository.getPlaceById(placeId)) {
                is Result.Error -> wrappedCallback.onFailure(result.value)
                is Result.Success -> wrappedCallback.onSuccess(result.value)
            }
        }
        return JobSubscription(job, wrappedCallback)
    }
}
