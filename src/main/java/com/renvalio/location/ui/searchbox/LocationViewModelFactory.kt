/*
 * Builds the search-box view model and picks one of two implementations by checking a feature
 * flag. Both implementations get the same injected collaborators, though the first three are
 * passed in a different order to each constructor. The requested modelClass is never inspected.
 * The result is cast to T unchecked, so a type mismatch only shows up as a ClassCastException
 * where the caller uses the returned value.
 */
package com.renvalio.location.ui.searchbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.experiment.fullstack.LocationSelectionFeature
import com.renvalio.location.LocationOps
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler
import com.renvalio.location.geo.LocationResolver
import com.renvalio.location.util.SuggestionSourceChecker
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class LocationViewModelFactory @Inject constructor(
    private val locationResolver: LocationResolver,
    private val locationOps: LocationOps,
    private val recentSearchManager: RecentSearchManager,
    private val suggestionSourceChecker: SuggestionSourceChecker,
    private val locationSelectionFeature: LocationSelectionFeature,
    private val locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler,
    private val locationEventTracker: LocationEventTracker,
    private val coroutineContexts: CoroutineContexts,
    private val locationInputConfiguration: LocationInputConfiguration
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            // The flag is read on every create call rather than once at injection, so a change
            // between two calls produces different view model types from the same factory.
            locationSelectionFeature.isFeatureEnabled -> GooglePlacesUkLocationViewModel(
                recentSearchManager,
                locationResolver,
                locationOps,
                suggestionSourceChecker,
                locationEventTracker,
                coroutineContexts,
                locationInputConfiguration,
                locationSearchAddressFeatureHandler
            ) as T
            else -> LocationViewModel(
                locationResolver,
                locationOps,
                recentSearchManager,
                suggestionSourceChecker,
                locationEventTracker,
                coroutineContexts,
                locationInputConfiguration,
                locationSearchAddressFeatureHandler
            ) as T
        }
    }
}
