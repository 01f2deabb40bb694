/*
 * Specializes the shared location view model so that a search ignores the entered validation
 * result and navigates to results using the postcode of the most recent saved search. The result
 * built for navigation keeps only the postcode and the extra input and drops coordinates and
 * address parts. A search click goes straight to postcodeSearch, which asks the recent search
 * manager and navigates from its listener callback.
 */
package com.renvalio.location.ui.searchbox

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.location.LocationOps
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler
import com.renvalio.location.geo.LocationResolver
import com.renvalio.location.util.SuggestionSourceChecker
import com.renvalio.location.validation.ValidationResult
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
public class GooglePlacesUkLocationViewModel(
    private val recentSearchManager: RecentSearchManager,
    locationResolver: LocationResolver,
    locationOps: LocationOps,
    sourceChecker: SuggestionSourceChecker,
    tracker: LocationEventTracker,
    coroutineContexts: CoroutineContexts,
    locationInputConfiguration: LocationInputConfiguration,
    locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler
) : LocationViewModel(
    locationResolver,
    locationOps,
    recentSearchManager,
    sourceChecker,
    tracker,
    coroutineContexts,
    locationInputConfiguration,
    locationSearchAddressFeatureHandler
) {

    override fun createSerpNavigationResult(
        postcode: String?,
        city: String?,
        area: String?,
        street: String?,
        streetNumberOrBuilding: String?,
        latitude: Double,
        longitude: Double,
        inputExtra: String?
    ): SerpNavigationResult {
        // Only the postcode and the extra input are passed on; everything else keeps its defaults
        return SerpNavigationResult(postcode = postcode, inputExtra = inputExtra)
    }

    override fun onSearchButtonClicked(validationResult: ValidationResult) {
        postcodeSearch(validationResult)
    }

    /**
     * The validation result is never read; when the listener receives no recent search,
     * navigateToSerp is called with a null postcode.
     */
    override fun postcodeSearch(validationResult: ValidationResult) {
        recentSearchManager.getMostRecentSearch(
            RecentSearchManager.GetMostRecentSearchListener { search ->
                navigateToSerp(search?.postcode)
            }
        )
    }
}
