/*
 * Decides the suggestion source from the location selection feature flag and from whether the
 * current country appears in the lists DynamicConfig returns.
 */
package com.renvalio.location.util;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;

import javax.inject.Inject;

/**
 * Reads the source from the country lists in the app's meta-data. The location selection feature
 * moves every country onto places suggestions.
 */
public class ProductionSuggestionSourceChecker implements SuggestionSourceChecker {

    private final DynamicConfig dynamicConfig;
    private final CountryCode countryCode;
    private final LocationSelectionFeature locationSelectionFeature;

    @Inject
    public ProductionSuggestionSourceChecker(DynamicConfig dynamicConfig,
                                             CountryCode countryCode,
                                             LocationSelectionFeature locationSelectionFeature) {
        this.dynamicConfig = dynamicConfig;
        this.countryCode = countryCode;
        this.locationSelectionFeature = locationSelectionFeature;
    }

    @Override
    public boolean isGooglePlaces() {
        // With the feature on, Places is chosen for every country without reading the list;
        // otherwise the country's enum name must match an entry in the Places list exactly.
        return locationSelectionFeature.isFeatureEnabled()
                || dynamicConfig.getGooglePlacesCountryList().contains(countryCode.name());
    }

    @Override
    public boolean isPostcode() {
        // Places takes precedence: a country in both lists reports isPostcode false, and a country
        // in neither list reports false for both methods.
        return !isGooglePlaces() && dynamicConfig.getPostcodeCountryList().contains(countryCode.name());
    }
}
