/*
 * Drives an address search screen. Postcode text and picked suggestions are sent as queries into a
 * conflated broadcast channel, and a flow turns each query into a loading, suggestion or error
 * result, exposed as LiveData. Every query is sent twice: first flagged as in progress so the UI
 * can show loading, then for real. mapLatest cancels an older lookup when a newer query arrives.
 * Picking a full address fetches and saves it, then fires a one-off back-to-home event; picking a
 * placeholder postcode saves it directly.
 */
package com.renvalio.location.ui.locationsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.location.api.address.repository.VerifiedAddressApi
import com.renvalio.location.api.address.repository.error.AddressError
import com.renvalio.location.api.model.models.data.AddressSuggestion
import com.renvalio.location.api.model.models.data.AddressType
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler
import com.renvalio.location.ui.locationsearch.model.AddressSearchQuery
import com.renvalio.location.ui.locationsearch.model.LocationSuggestionResult
import com.renvalio.location.ui.locationsearch.model.Suggestion
import com.renvalio.location.ui.searchbox.LocationEventTracker
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.validation.UkPostcodeStringUtils
import com.renvalio.utilities.validation.UkPostcodeValidator
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class LocationSearchViewModel(
    private val recentSearchManager: RecentSearchManager,
    val coroutineContexts: CoroutineContexts,
    private val verifiedAddressApi: VerifiedAddressApi,
    private val locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler,
    private val locationEventTracker: LocationEventTracker
) : ViewModel() {

    /**
     * Only emitBackToHome writes this, by setting value, so that call has to run on the main
     * thread.
     */
    private val backToHomeLiveData = MutableLiveData<SingleLiveEvent<Boolean>>()

    val backToHomeEvent: LiveData<SingleLiveEvent<Boolean>> = backToHomeLiveData

    /**
     * Holds the usedQuery of the last intermediate suggestion the user drilled into. Only
     * resetLastSearch clears it.
     */
    var lastSearch = ""
        private set

    var initialSearchPerformed = false

    /**
     * CONFLATED means send never suspends and a slow collector sees only the newest query, so an
     * in-progress marker can be replaced before it is read.
     */
    private val searchQueries = BroadcastChannel<AddressSearchQuery>(Channel.CONFLATED)

    /**
     * Built at construction. asLiveData collects the channel only while the LiveData has active
     * observers.
     */
    @FlowPreview
    val locationSearchSuggestions = createLocationSearchSuggestionsLiveData()

    /**
     * An in-progress query maps to Loading, and a blank postcode maps to an empty Success without
     * an API call. Any other query hits the API. mapLatest cancels a lookup still running when the
     * next query arrives, so a stale response never overwrites a newer one.
     */
    @FlowPreview
    @Suppress("DEPRECATION_ERROR")
    private fun createLocationSearchSuggestionsLiveData(): LiveData<LocationSuggestionResult> =
        searchQueries.asFlow().mapLatest { query ->
            if (query.addressSearchInProgress) LocationSuggestionResult.Loading
            else if (query.postCode.isBlank()) LocationSuggestionResult.Success(query.postCode, listOf())
            else when (val searchResponse = queryApi(query)) {
                is Result.Error -> {
                    // An API error is not shown as Error. It becomes an empty list, so
                    // createSuccessResult can still offer a placeholder postcode or flag bad
                    // input.
                    trackSuggestionsError(query)
                    createSuccessResult(listOf(), query.postCode)
                }
                is Result.Success -> {
                    // Every child suggestion keeps the query's postCode as usedQuery.
                    val addressSuggestions = searchResponse.value.map { it.toSuggestion(query.postCode) }
                    if (addressSuggestions.isEmpty()) {
                        trackSuggestionsError(query)
                    }
                    createSuccessResult(addressSuggestions, query.postCode)
                }
            }
        }.catch {
            // This catches only exceptions thrown upstream. After emitting Error the flow
            // completes, so later queries produce no results.
            emit(LocationSuggestionResult.Error)
        }.flowOn(coroutineContexts.io).asLiveData()

    /**
     * text and usedQuery are both the postcode. Selecting this suggestion routes to
     * selectFinalByPostCode.
     */
    private fun createPostCodeSuggestion(postCode: String): Suggestion =
        Suggestion(
            text = postCode,
            usedQuery = postCode,
            isPlaceHolderPostCode = true
        )


    /**
     * Only AddressType.Address counts as a full address. Any other type is treated as a container
     * to drill into.
     */
    private fun AddressSuggestion.toSuggestion(postCode: String): Suggestion =
        Suggestion(
            text = text,
            description = description,
            usedQuery = postCode,
            addressId = id,
            isFullAddress = type == AddressType.Address
        )

    /**
     * Branch order matters. Empty results with a postcode that isPostCodeValid accepts give a
     * single placeholder. Empty results with text that fails even the partial check set
     * postCodeInputError and are tracked. A full test postcode gets the placeholder prepended to
     * the results. Anything else, including empty results for a valid partial postcode, is
     * returned as is.
     */
    private fun createSuccessResult(addressSuggestionType: List<Suggestion>, postCode: String):
            LocationSuggestionResult.Success {
        return when {
            addressSuggestionType.isEmpty()
                    && UkPostcodeStringUtils.isPostCodeValid(postCode) -> {
                LocationSuggestionResult.Success(
                    usedQuery = postCode,
                    suggestions = listOf(createPostCodeSuggestion(postCode))
                )
            }
            addressSuggestionType.isEmpty() && !UkPostcodeValidator.isPartialPostCodeValid(postCode) -> {
                locationEventTracker.trackInvalidPostCode()
                LocationSuggestionResult.Success(
                    postCode,
                    suggestions = listOf(),
                    postCodeInputError = true
                )
            }
            UkPostcodeStringUtils.isValidFullUkTestPostcode(postCode) ->
                LocationSuggestionResult.Success(
                    postCode,
                    listOf(createPostCodeSuggestion(postCode)).plus(addressSuggestionType)
                )

            else -> LocationSuggestionResult.Success(
                postCode,
                addressSuggestionType
            )
        }
    }

    /**
     * Called both at the end of the coroutine paths and from the save listener callback.
     */
    private fun emitBackToHome() {
        backToHomeLiveData.value = SingleLiveEvent(true)
    }

    /**
     * Suggestions without an addressId are silently ignored. If the fetch fails, only the query
     * text is saved. On success, a missing location is stored as 0.0, 0.0, and back-to-home waits
     * for the save listener rather than firing at once.
     */
    private fun selectFinalSuggestion(suggestion: Suggestion) {
        viewModelScope.launch {
            val addressId = suggestion.addressId ?: return@launch
            when (val result = verifiedAddressApi.retrieveAddressWithLocation(addressId)) {
                is Result.Error -> {
                    locationEventTracker.trackAddressFetchError()
                    recentSearchManager.saveMostRecentSearch(suggestion.usedQuery)
                    emitBackToHome()
                }
                is Result.Success -> {
                    recentSearchManager.saveMostRecentSearch(
                        result.value.company,
                        result.value.line1,
                        result.value.line2,
                        result.value.line3,
                        result.value.city,
                        result.value.postalCode,
                        result.value.location?.latitude ?: 0.0,
                        result.value.location?.longitude ?: 0.0,
                        object : RecentSearchManager.SaveMostRecentSearchListener {
                            override fun onSaveMostRecentSearchListener() {
                                emitBackToHome()
                            }
                        })
                }
            }
        }
    }

    /**
     * A query with an addressId is a drill-down. Otherwise only postcodes longer than two
     * characters are tracked: "SW" is skipped, "SW1" is tracked.
     */
    private fun trackSuggestionsError(query: AddressSearchQuery) {
        if (!query.addressId.isNullOrBlank())
            locationEventTracker.trackAddressSuggestionsError()
        else if (query.postCode.length > 2) { // If error for a postcode of length >2
            locationEventTracker.trackPostcodeSuggestionsError()
        }
    }

    /**
     * A blank addressId means a postcode search. Otherwise the API lists addresses under that
     * container id.
     */
    @FlowPreview
    internal suspend fun queryApi(query: AddressSearchQuery): Result<AddressError, List<AddressSuggestion>> =
        if (query.addressId.isNullOrBlank())
            verifiedAddressApi.findPostcodes(query.postCode)
        else verifiedAddressApi.findAddressesForPostcodeId(query.addressId)

    /**
     * Closing the channel ends the asFlow collection before the ViewModel goes away.
     */
    override fun onCleared() {
        searchQueries.close()
        super.onCleared()
    }

    fun onPostCodeSearchCharged(postCode: String) {
        // The in-progress marker goes first so the UI shows Loading. Because the channel is
        // conflated, the marker can be replaced by the real query before it is read.
        viewModelScope.launch {
            // Notify that a search is in progress
            searchQueries.send(AddressSearchQuery(postCode = postCode, addressSearchInProgress = true))
            // When the search is complete
            searchQueries.send(AddressSearchQuery(postCode = postCode))
        }
    }

    /**
     * Full addresses are fetched, placeholder postcodes are saved directly, and containers are
     * searched again by their id.
     */
    fun onSuggestionSelected(suggestion: Suggestion) {
        viewModelScope.launch {
            if (suggestion.isFullAddress) {
                selectFinalSuggestion(suggestion)
                // selectFinalSuggestion launches its own coroutine, so this tracking runs before
                // the fetch finishes.
                locationEventTracker.trackClickAddress()
            } else if (suggestion.isPlaceHolderPostCode) {
                selectFinalByPostCode(suggestion.text)
            } else {
                // Records the query that produced this container before its children replace the
                // list.
                lastSearch = suggestion.usedQuery
                // postCode here is the container's text, so it becomes the usedQuery of the child
                // suggestions.
                searchQueries.send(
                    AddressSearchQuery(
                        postCode = suggestion.text,
                        addressId = suggestion.addressId,
                        addressSearchInProgress = true
                    )
                )
                searchQueries.send(
                    AddressSearchQuery(
                        postCode = suggestion.text,
                        addressId = suggestion.addressId
                    )
                )
                locationEventTracker.trackClickPostcode()
            }
        }
    }

    fun resetLastSearch() {
        lastSearch = ""
    }

    fun selectFinalByPostCode(postCode: String) {
        locationEventTracker.trackClickEnterManually()
        // Earlier search data is removed before the new postcode is saved.
        locationSearchAddressFeatureHandler.removePreviousSearchData(recentSearchManager)
        // Locale.ROOT keeps the uppercase form independent of the device language.
        val upperCasePostCode = postCode.uppercase(Locale.ROOT)
        recentSearchManager.saveMostRecentSearch(upperCasePostCode)
        emitBackToHome()
    }
}
