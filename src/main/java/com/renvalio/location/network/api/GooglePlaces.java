/*
 * Declares two Places calls. Autocomplete returns its result directly to the caller, while place
 * details are delivered to a callback and the call returns a Subscription.
 */
package com.renvalio.location.network.api;

import com.renvalio.location.api.places.service.model.GooglePlaceDetailsResult;
import com.renvalio.location.api.places.service.model.GooglePlacesAutocompleteResult;
import com.renvalio.utilities.api.GenericResponseCallback;
import com.renvalio.utilities.api.subscription.Subscription;

@Deprecated
public interface GooglePlaces {
    GooglePlacesAutocompleteResult getAutocompletePredictions(String searchText, String googlePlacesAutocompleteApiKey, String logTag, String defaultLanguage);
    Subscription getPlaceById(String googlePlacesApiKey, String placeId, GenericResponseCallback<GooglePlaceDetailsResult> callback);
}
