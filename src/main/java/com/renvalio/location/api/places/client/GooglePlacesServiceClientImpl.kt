/*
 * Adapts the Retrofit GooglePlacesService to the client interface by adding the Referer header
 * value and API key from DynamicConfig and a token from GooglePlacesSession. Prediction requests
 * take the token from getSession(), while details requests take it from consumeSession(), so both
 * calls draw on one shared session object.
 */
package com.renvalio.location.api.places.client

import com.renvalio.configuration.DynamicConfig
import com.renvalio.location.api.autocomplete.network.GooglePlacesSession
import com.renvalio.location.api.places.service.GooglePlacesService
import com.renvalio.location.api.places.service.model.GooglePlaceDetailsResult
import com.renvalio.location.api.places.service.model.GooglePlacesAutocompleteResult

internal class GooglePlacesServiceClientImpl(
    private val googlePlacesService: GooglePlacesService,
    private val config: DynamicConfig,
    private val googlePlacesSession: GooglePlacesSession
) : GooglePlacesServiceClient {

    override suspend fun getAutocompletePredictions(
        input: String,
        language: String,
        components: String
    ): GooglePlacesAutocompleteResult {
        // Both config values use !!, so a missing website URL or key throws NullPointerException
        // before any request is sent.
        return googlePlacesService.getAutocompletePredictions(
            config.websiteUrl!!,
            config.googlePlacesKey!!,
            input,
            language,
            components,
            googlePlacesSession.getSession()
        )
    }

    override suspend fun getPlaceById(placeId: String): GooglePlaceDetailsResult {
        // The fields string asks the details endpoint for address components, formatted address,
        // geometry, name and place id only.
        return googlePlacesService.getPlaceById(
            config.websiteUrl!!,
            config.googlePlacesKey!!,
            placeId,
            googlePlacesSession.consumeSession(),
            "address_component,adr_address,formatted_address,geometry,name,place_id"
        )
    }
}
