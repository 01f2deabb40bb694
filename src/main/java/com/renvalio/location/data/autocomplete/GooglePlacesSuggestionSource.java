/*
 * Turns typed text into AUTOCOMPLETE suggestions with one synchronous GooglePlaces autocomplete
 * request. The request is restricted to the configured country, uses the device language, and
 * takes its key from DynamicConfig. Each returned prediction becomes a Suggestion carrying its
 * description and place id. Callers get a non-null list that is empty when the request yields
 * nothing usable.
 */
package com.renvalio.location.data.autocomplete;

import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.api.model.GeoApiResultStatus;
import com.renvalio.location.api.places.service.model.GooglePlacesAutocompleteResult;
import com.renvalio.location.api.places.service.model.PlacePrediction;
import com.renvalio.location.network.api.GooglePlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GooglePlacesSuggestionSource implements SuggestionSource {

    // ========================================
    //             INSTANCE
    // ========================================
    private final Resources resources;
    private final GooglePlaces googlePlaces;
    private final DynamicConfig dynamicConfig;
    private final CountryCode countryCode;

    public GooglePlacesSuggestionSource(Resources resources, GooglePlaces googlePlaces, DynamicConfig dynamicConfig, CountryCode countryCode) {
        this.resources = resources;
        this.googlePlaces = googlePlaces;
        this.dynamicConfig = dynamicConfig;
        this.countryCode = countryCode;
    }

    @NonNull
    @Override
    public List<Suggestion> getSuggestions(String input) {
        List<Suggestion> results = new ArrayList<>();
        String language = deviceLanguage();
        String googlePlacesKey = dynamicConfig.getGooglePlacesKey();
        // Locale.ROOT keeps the filter text independent of the device locale. A country code whose
        // string form is GB gives "country:GB".
        String componentsFilter = String.format(Locale.ROOT, "country:%s", countryCode);
        GooglePlacesAutocompleteResult googlePlacesAutocompleteResult = googlePlaces.getAutocompletePredictions(googlePlacesKey, input, language, componentsFilter);
        // A null result or any status other than OK leaves the list empty, which SuggestionFilter
        // shows as its no-suggestions hint.
        if (googlePlacesAutocompleteResult != null && googlePlacesAutocompleteResult.getStatus() == GeoApiResultStatus.OK) {
            List<PlacePrediction> placesPrediction = googlePlacesAutocompleteResult.getPlacePredictions();
            for (PlacePrediction prediction : placesPrediction) {
                results.add(new Suggestion(Suggestion.SuggestionType.AUTOCOMPLETE, prediction.getDescription(), prediction.getPlaceId()));
            }
        }
        return results;
    }

    private String deviceLanguage() {
        // From Android N the first entry of the locale list is used; older versions read the
        // single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return resources.getConfiguration().getLocales().get(0).getLanguage();
        } else {
            //noinspection deprecation
            return resources.getConfiguration().locale.getLanguage();
        }
    }
}
