/*
 * Lets ViewModelProvider build a LocationSearchViewModel from dependencies that Dagger injects
 * into this factory's constructor.
 */
package com.renvalio.location.ui.locationsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.location.api.address.repository.VerifiedAddressApi
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler
import com.renvalio.location.ui.searchbox.LocationEventTracker
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class LocationSearchViewModelFactory @Inject constructor(
    private val recentSearchManager: RecentSearchManager,
    private val coroutineContexts: CoroutineContexts,
    private val verifiedAddressApi: VerifiedAddressApi,
    private val locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler,
    private val locationEventTracker: LocationEventTracker
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and every call returns a new LocationSearchViewModel through an
     * unchecked cast to T. Requesting any other class therefore fails with ClassCastException at
     * the caller, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LocationSearchViewModel(
            recentSearchManager,
            coroutineContexts,
            verifiedAddressApi,
            locationSearchAddressFeatureHandler,
            locationEventTracker
        ) as T
    }
}
