/*
 * Backs a location search box: it fills the input from the last saved search, turns a device
 * location into a postcode, handles the search button, and reacts to addresses picked in other
 * activities. Device locations arrive on the locationUpdates flow, go to locationOps.findPostcode,
 * and the postcode callbacks update locateMeLiveData, send an address-suggestions event or
 * navigate to results. postcodeLookupKey, performSearchAfterLocationFound and
 * searchAddressModified are shared across these callbacks. The hosting activity must forward init,
 * onActivityResult and onRequestPermissionsResult so the resolver and the picker handling receive
 * them.
 */
package com.renvalio.location.ui.searchbox

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.toSuccess
import com.renvalio.location.LocationOps
import com.renvalio.location.SuggestionSourceCheckerExt.GOOGLE_PLACES
import com.renvalio.location.SuggestionSourceCheckerExt.POST_CODE
import com.renvalio.location.source
import com.renvalio.location.api.recentsearch.RecentSearch
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler
import com.renvalio.location.geo.LocationPermissionTool
import com.renvalio.location.geo.LocationResolver
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity
import com.renvalio.location.ui.locationsearch.LocationSearchActivity
import com.renvalio.location.ui.searchbox.LocationBoomCause.LOCATION_DISABLED
import com.renvalio.location.ui.searchbox.LocationBoomCause.LOCATION_FAILED
import com.renvalio.location.ui.searchbox.LocationBoomCause.LOCATION_NOT_AVAILABLE
import com.renvalio.location.ui.searchbox.LocationBoomCause.LOCATION_RATIONALE
import com.renvalio.location.util.SuggestionSourceChecker
import com.renvalio.location.validation.ValidationResult
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.livedata.MutableSingleLiveData
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.system.SystemPromptLauncher

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the postcode listener, registered in init and removed in onCleared, and handles resolver
 * results from the locationUpdates flow.
 */
@ExperimentalCoroutinesApi
open class LocationViewModel(private val locationResolver: LocationResolver,
                                      private val locationOps: LocationOps,
                                      private val recentSearchManager: RecentSearchManager,
                                      private val sourceChecker: SuggestionSourceChecker,
                                      private val tracker: LocationEventTracker,
                                      internal val coroutineContexts: CoroutineContexts,
                                      private val locationInputConfiguration: LocationInputConfiguration,
                                      private val locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler)
    : BaseViewModel(), LocationResolver.Listener, LocationOps.PostcodeListener {

    /**
     * Single-delivery navigation event; only navigateToSerp sets it.
     */
    val navigateToSerpLiveData = MutableSingleLiveData<SerpNavigationResult>()
    /**
     * Holds loading while a locate-me runs, success for typed, restored, chosen or looked-up
     * input, and errors mapped from resolver or postcode failures.
     */
    val locateMeLiveData = MutableLiveData<BoomResult<LocationInputData, LocationBoomCause>>()
    /**
     * Each value is wrapped in a SingleLiveEvent carrying the found postcode; outsiders see it
     * read-only through navigateToAddressSuggestions.
     */
    private val navigateToAddressSuggestionsLiveData = MutableLiveData<SingleLiveEvent<String>>()
    val navigateToAddressSuggestions: LiveData<SingleLiveEvent<String>>
        get() = navigateToAddressSuggestionsLiveData

    /**
     * Key returned by findPostcode; postcode callbacks with any other key are dropped, so answers
     * from cancelled lookups are ignored.
     */
    @VisibleForTesting
    var postcodeLookupKey: String? = null

    /**
     * Last postcode found by a lookup; cleared once the typed text no longer matches it exactly.
     */
    @VisibleForTesting
    var geoLookupLocation: String? = null
    /**
     * Set only by the postcodeSearch fallback, so the found postcode goes straight to results
     * instead of suggestions; cleared on use or on failure.
     */
    @VisibleForTesting
    var performSearchAfterLocationFound = false

    /**
     * Picks which tracking event trackSavedOrSelected sends; set after typing, a lookup or a
     * chosen address.
     */
    private var searchAddressModified = false
    // Double.MAX_VALUE marks a missing coordinate
    private val Double.validCoordinate get() = if (this != Double.MAX_VALUE) this else 0.0

    /**
     * Restoring last, so locateMeLiveData holds a value as soon as the ViewModel exists.
     */
    init {
        launch {
            locationResolver.locationUpdates.collect { result ->
                when (result) {
                    is Result.Success -> onLocationReady(result.value)
                    is Result.Error -> onLocationUnavailable(result.value)
                }
            }
        }
        // Without this, onPostcodeReady and onPostcodeNotFound are never called.
        locationOps.subscribe(this)
        restoreLastEnteredLocation()
    }

    /**
     * Stops both the device location request and the postcode lookup; clearing the key makes late
     * answers for the old key be dropped.
     */
    private fun cancelPostcodeLookup() {
        locationResolver.cancel()
        locationOps.cancel(postcodeLookupKey)
        postcodeLookupKey = null
    }

    /**
     * Navigates only when performSearch is true; a Google Places pick only fills the input. A
     * latitude of Double.MAX_VALUE is sent as 0.0.
     */
    private fun navigateToRecentSearch(mostRecentSearch: RecentSearch, performSearch: Boolean) {
        if (performSearch) {
            mostRecentSearch.let {
                navigateToSerp(it.postcode, it.city, it.adminArea, it.street,
                        it.streetNumberOrBuilding, it.latitude.validCoordinate, it.longitude.validCoordinate)
            }
        }
    }

    /**
     * Search path for Google Places: with no saved search nothing navigates and an empty address
     * is tracked.
     */
    private fun handleMostRecentSearch(mostRecentSearch: RecentSearch?) {
        if (mostRecentSearch == null) {
            tracker.trackEmptyAddressEntered()
        } else {
            trackSavedOrSelected()
            mostRecentSearch.let {
                // Coordinates are passed through the `validCoordinate` mapping.
                navigateToSerp(it.postcode, it.city, it.adminArea, it.street,
                        it.streetNumberOrBuilding, it.latitude.validCoordinate, it.longitude.validCoordinate)
            }
        }
    }

    /**
     * Only RESULT_OK from the two picker activities counts; the shown input and any navigation
     * come from the most recent saved search read back afterwards.
     */
    private fun handleChosenAddress(requestCode: Int, resultCode: Int) {
        val chosenPostcodeAddress = requestCode == ChooseAddressActivity.CHOOSE_ADDRESS_ACTIVITY_REQUEST_CODE
        val chosenGoogleAddress = requestCode == LocationSearchActivity.LOCATION_SEARCH_ACTIVITY_REQUEST_CODE
        if ((chosenPostcodeAddress || chosenGoogleAddress) && resultCode == Activity.RESULT_OK) {
            launch {
                // A null search leaves the input and the flag untouched.
                recentSearchAsync(recentSearchManager)?.let {
                    locateMeLiveData.value = toSuccess(it.toLocationInputData())
                    searchAddressModified = true
                    navigateToRecentSearch(it, chosenPostcodeAddress)
                }
            }
        }
    }

    /**
     * POST_CODE input uses address lines through the feature handler, GOOGLE_PLACES uses street
     * and number; a null addressFormat becomes "".
     */
    private fun RecentSearch.toLocationInputData(): LocationInputData {
        return when (sourceChecker.source) {
            POST_CODE -> {
                locationSearchAddressFeatureHandler.createLocationInputData(postcode,
                        city, addressLine1, addressLine2, addressLine3, locationInputConfiguration.addressFormat ?: "")
            }
            GOOGLE_PLACES -> {
                LocationInputData.create(postcode, city, street, streetNumberOrBuilding,
                        locationInputConfiguration.addressFormat ?: "")
            }
        }
    }

    /**
     * Selected when the address changed in this ViewModel, saved when the stored one was reused.
     */
    private fun trackSavedOrSelected() {
        if (searchAddressModified) {
            tracker.trackValidSelected()
        } else {
            tracker.trackValidSaved()
        }
    }

    /**
     * A null postcode becomes "" while the other text fields stay null.
     */
    internal open fun createSerpNavigationResult(postcode: String?, city: String?, area: String?,
                                                 street: String?, streetNumberOrBuilding: String?, latitude: Double,
                                                 longitude: Double, inputExtra: String?): SerpNavigationResult {
        return SerpNavigationResult(postcode.orEmpty(), city, area, street, streetNumberOrBuilding,
                latitude, longitude, inputExtra)
    }

    /**
     * Turns the listener call into a suspend call on the io context; the caller continues on its
     * own context after withContext returns.
     */
    private suspend fun recentSearchAsync(recentSearchManager: RecentSearchManager): RecentSearch? {
        return withContext(coroutineContexts.io) {
            suspendCoroutine<RecentSearch?> { continuation ->
                recentSearchManager.getMostRecentSearch(RecentSearchManager.GetMostRecentSearchListener {
                    continuation.resume(it)
                })
            }
        }
    }

    /**
     * Omitted arguments give null text and 0.0 coordinates.
     */
    internal fun navigateToSerp(postcode: String? = null, city: String? = null, area: String? = null, street: String? = null,
                                streetNumberOrBuilding: String? = null, latitude: Double = 0.0, longitude: Double = 0.0, inputExtra: String? = null) {
        navigateToSerpLiveData.value = createSerpNavigationResult(postcode, city, area, street, streetNumberOrBuilding, latitude, longitude, inputExtra)
    }

    fun init(activity: Activity, locationPermissionTool: LocationPermissionTool, systemPromptLauncher: SystemPromptLauncher) {
        locationResolver.init(activity, locationPermissionTool, systemPromptLauncher)
    }

    /**
     * Every result goes to both; handleChosenAddress ignores request codes other than its two.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        locationResolver.handleActivityResult(requestCode, resultCode)
        handleChosenAddress(requestCode, resultCode)
    }

    override fun onCleared() {
        locationOps.unsubscribe(this)
        searchAddressModified = true
        super.onCleared()
    }

    /**
     * Loading shows first and older lookups are cancelled so a stale postcode cannot overwrite the
     * new result, which arrives later through locationUpdates.
     */
    fun onGeoLookupButtonClicked() {
        tracker.trackPostCodeLocateMeStart()
        locateMeLiveData.value = BoomResult.loading()
        cancelPostcodeLookup()
        locationResolver.findLocation()
    }

    fun onInputViewTouch() {
        tracker.trackStart()
    }

    /**
     * Locations are used only for the POST_CODE source; for other sources this does nothing.
     */
    override fun onLocationReady(location: Location) {
        if (sourceChecker.source != POST_CODE) {
            return
        }
        postcodeLookupKey = locationOps.findPostcode(location.latitude, location.longitude)
    }

    @SuppressLint("SwitchIntDef")
    override fun onLocationUnavailable(reason: Int) {
        performSearchAfterLocationFound = false
        tracker.trackPostCodeLocateMeError()
        // Maps the resolver's unavailability reason code to a cause
        val message = when (reason) {
            LocationResolver.NOT_AVAILABLE_LOCATION_DISABLED -> LOCATION_NOT_AVAILABLE
            LocationResolver.NOT_AVAILABLE_LOCATION_SETTING_RESTRICTED -> LOCATION_DISABLED
            LocationResolver.NOT_AVAILABLE_NEED_PERMISSION -> LOCATION_NOT_AVAILABLE
            LocationResolver.NOT_AVAILABLE_NEED_RATIONALE -> LOCATION_RATIONALE
            else -> LOCATION_FAILED
        }
        locateMeLiveData.postValue(BoomResult.error(message))
    }

    /**
     * Dropped unless it answers the current lookup; otherwise shows LOCATION_FAILED.
     */
    override fun onPostcodeNotFound(key: String?, ex: Throwable?) {
        if (key != postcodeLookupKey) {
            return
        }
        locateMeLiveData.value = BoomResult.error(LOCATION_FAILED)
        tracker.trackPostCodeLocateMeError()
    }

    /**
     * Dropped unless it answers the current lookup.
     */
    override fun onPostcodeReady(key: String?, location: String) {
        if (key != postcodeLookupKey) {
            return
        }

        geoLookupLocation = location

        // With the feature on and no pending search, the postcode goes to suggestions without
        // being saved or shown; otherwise it is saved and shown.
        if (locationSearchAddressFeatureHandler.featureEnabled && !performSearchAfterLocationFound) {
            navigateToAddressSuggestionsLiveData.value = SingleLiveEvent(location)
        } else {
            recentSearchManager.saveMostRecentSearch(location)
            locateMeLiveData.value = BoomResult.success(LocationInputData.create(location))
        }

        tracker.trackPostCodeLocateMeSuccess()
        searchAddressModified = true

        // The flag is cleared before navigating, so one found postcode triggers one search.
        if (performSearchAfterLocationFound) {
            performSearchAfterLocationFound = false
            // The postcode is the only value passed; coordinates go as 0.0.
            navigateToSerp(location)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int) {
        locationResolver.handlePermissionsResult(requestCode)
    }

    /**
     * The saved search is fetched for both sources but only the Google Places branch uses it; with
     * neither source nothing happens.
     */
    internal open fun onSearchButtonClicked(validationResult: ValidationResult) {
        recentSearchManager.getMostRecentSearch(RecentSearchManager.GetMostRecentSearchListener { mostRecentSearch ->
            when {
                sourceChecker.isPostcode() -> postcodeSearch(validationResult)
                sourceChecker.isGooglePlaces() -> handleMostRecentSearch(mostRecentSearch)
            }
        })
    }

    /**
     * Typing cancels any lookup so its answer cannot replace the text. The match is
     * case-sensitive: after a lookup of "AB1 2CD", typing "ab1 2cd" clears geoLookupLocation.
     */
    fun onSearchInputChanged(text: String) {
        cancelPostcodeLookup()
        locateMeLiveData.value = BoomResult.success(LocationInputData.create(text))

        if (geoLookupLocation?.equals(text, false) == false) {
            geoLookupLocation = null
        }

        searchAddressModified = true
    }

    /**
     * Branches are checked in order, so valid input navigates even with the feature on, and the
     * feature flag blocks the locate-me fallback.
     */
    internal open fun postcodeSearch(validationResult: ValidationResult) {
        when {
            validationResult.isValid() -> {
                locationSearchAddressFeatureHandler.saveCurrentlyUsedPostcode(recentSearchManager, validationResult)
                trackSavedOrSelected()
                navigateToSerp(postcode = validationResult.location, inputExtra = validationResult.inputExtra)
            }
            validationResult.isEmpty() -> {
                tracker.trackEmptyPostcode()
            }
            validationResult.isPartiallyValid() || locationSearchAddressFeatureHandler.featureEnabled -> {
                tracker.trackInvalidPostCode()
            }
            else -> {
                // A reported value of 1 or less starts locate-me with an automatic search
                // afterwards; larger values do nothing.
                locationResolver.checkLocationAvailable {
                    if (it <= 1) {
                        performSearchAfterLocationFound = true
                        onGeoLookupButtonClicked()
                    }
                }
            }
        }
    }

    /**
     * Uses the synchronous getMostRecentSearch; a missing or empty search gives empty input, so
     * the value is always a success.
     */
    fun restoreLastEnteredLocation() {
        locateMeLiveData.value = (recentSearchManager.getMostRecentSearch()?.takeIf { !it.isEmpty }
                ?.toLocationInputData()
                ?: LocationInputData.empty()).let { toSuccess(it) }
    }
}
