/*
 * Drives an address search screen by keeping one Compose state object that every handler replaces
 * with an updated copy. Typed text goes through a debounced flow that fetches suggestions. A
 * chosen suggestion is resolved into address details and similar addresses, then checked, and may
 * need a building number that is forward geocoded and saved as a recent search. Saved addresses
 * and recent searches are loaded when the model is created, and a country-switch dialog can
 * interrupt confirmation. Besides the state, the class keeps the last chosen geocoding suggestion
 * and a query value that each suggestion response returns and later requests send back.
 */
package peldabex

import addresserrors.AddressError
import address.AddressDetails
import address.AddressProperties
import address.Suggestion
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthStateProvider
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.location.api.model.domain.Location
import country.CountryCode
import country.CountryCodeRequest
import countrycodes.formatCountryCode
import details.GetDetailsAndGeocodeUseCase
import displaycountry.DisplayCountryUseCase
import app.featureflags.LocationGlobalAddressSearchFeature
import geocoding.ForwardGeocodeUseCase
import geocoding.ReverseGeocodeUseCase
import geocodingerrors.toScreenError
import geomodel.GeocodingRequest
import geomodel.GeocodingSuggestion
import geomodel.RecentSearch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import lastlocation.GetLastKnownLocationUseCase
import lists.toSizedList
import results.ResultWrapper
import app.errors.ScreenError
import switchcountry.SwitchCountryUseCase
import address.geocode.AddressSearchTracker

/**
 * Handlers never mutate PeldaBexState in place; each one copies currentState() and assigns the
 * copy back. Handlers that write several times in one coroutine read the latest value before each
 * copy, so earlier writes in the same run are kept.
 */
class PeldaBexViewModel(
    private val countryCode: CountryCode,
    private val locationEventTracker: AddressSearchTracker,
    private val recentSearchUseCaseController: RecentSearchUseCaseController,
    private val getAddressUseCaseController: PeldaBexGetAddressUseCaseController,
    private val authStateProvider: AuthStateProvider,
    private val getDetailsAndGeocodeUseCase: GetDetailsAndGeocodeUseCase,
    private val reverseGeocodeAddressUseCase: ReverseGeocodeUseCase,
    private val addressDetailChecker: AddressDetailChecker,
    private val locationGlobalAddressSearchFeature: LocationGlobalAddressSearchFeature,
    private val getLastKnownLocationUseCase: GetLastKnownLocationUseCase,
    private val forwardGeocodeAddressAndStreetNumberUseCase: ForwardGeocodeUseCase,
    private val getDisplayCountryFromCountryCodeUseCase: DisplayCountryUseCase,
    private val switchCountryUseCase: SwitchCountryUseCase,
    private val handleSavedAddressSelectedUseCase: HandleSavedAddressSelectedUseCase,
) : ViewModel() {
    /**
     * Compose observes this MutableState, so each assignment of a new copy triggers recomposition
     * for readers of the fields that changed.
     */
    private val state: MutableState<PeldaBexState> = mutableStateOf(PeldaBexState())
    /**
     * Created with no replay, so a value emitted while no collector is active is not kept for
     * later collectors.
     */
    private val addressInputFlow: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * Set only in onSimilarAddressSelected; when present, its properties are used ahead of
     * addressDetails.properties to build forward geocoding requests, and it is passed to
     * saveGeocode on a country switch.
     */
    private var lastGeocodingResponse: GeocodingSuggestion? = null
    /**
     * Holds the query value from the last successful suggestion response. It is sent with the next
     * suggestion and detail requests and reset to empty by clearQuery after details resolve or the
     * user backs out of the building-number step.
     */
    private var query: String = ""

    /**
     * Tracking runs synchronously; the other two calls each launch their own coroutine in
     * viewModelScope, so loading the lists and listening for input run independently.
     */
    init {
        locationEventTracker.trackStart()
        getSavedAddresses()
        observeAddressInputText()
    }

    /**
     * Passes the saved addresses already in state to the controller, so they must be loaded first
     * for the controller to take them into account.
     */
    private suspend fun getRecentSearches() {
        val recentSearches = recentSearchUseCaseController.getRecentSearches(currentState().savedAddresses.value)
        state.value = currentState().copy(
            recentSearches = recentSearches.toSizedList()
        )
    }

    /**
     * Recent searches must be written before updateEmptyStates, because it reads both lists to
     * choose what is visible.
     */
    private suspend fun getRecentSearchesAndUpdateListState() {
        getRecentSearches()
        updateEmptyStates()
    }

    /**
     * Logged-out users keep the default saved-address list, but recent searches and list
     * visibility are still loaded in the same coroutine, after the saved addresses.
     */
    private fun getSavedAddresses() {
        viewModelScope.launch {
            if (authStateProvider.isLoggedIn()) {
                val (addresses, isLastSelected) = recentSearchUseCaseController.getSavedAddresses()
                state.value = currentState().copy(
                    savedAddresses = addresses.toSizedList(),
                    isLastSelectedItemSaved = isLastSelected
                )
            }
            getRecentSearchesAndUpdateListState()
        }
    }

    private fun currentState(): PeldaBexState {
        return state.value
    }

    /**
     * Used when the dialog was opened for a Country display code; Address display codes go through
     * trackAddressDialogEvent.
     */
    private fun trackDialogEvent(event: DialogEvent) {
        when (event) {
            DialogEvent.DIALOG_SHOWN -> locationEventTracker.trackInternalDialogShown()
            DialogEvent.DIALOG_CANCELLED -> locationEventTracker.trackInternalBraneNexCancelled()
        }
    }

    private fun isGlobalAddressSearchEnabled(): Boolean {
        return locationGlobalAddressSearchFeature.isEnabled()
    }

    /**
     * collectLatest cancels a running getSuggestionsByText when a newer settled value arrives, so
     * only the newest input writes results. For example, typing "ab" then "abc" within 300 ms
     * leads to a single search for "abc". Blank input clears the suggestions without a request.
     */
    private fun observeAddressInputText(): Job = viewModelScope.launch {
        // Wait until the input has settled for 300 ms before searching.
        addressInputFlow.debounce(300)
            .collectLatest { addressInput ->
                if (addressInput.trim().isNotEmpty()) {
                    getSuggestionsByText(addressInput)
                } else {
                    state.value = currentState().copy(
                        addressSuggestions = emptyAddressSuggestions,
                    )
                }
            }
    }

    /**
     * State is written before the emit so the field shows the new text at once and stale similar
     * addresses disappear; the search itself waits for the debounce. The emit runs inside a
     * launched coroutine, so a suspended emit never blocks the caller.
     */
    fun onAddressSearchChanged(value: TextFieldValue, showOptions: Boolean = false) {
        viewModelScope.launch {
            val inputString = value.text.trim()
            state.value = currentState().copy(
                textFieldValue = value,
                isUserSearching = value.text.isNotBlank(),
                showErrorForExtraDetails = false,
                similarAddresses = emptyGeocodingResponses,
                showOptionsForAddress = showOptions,
            )
            addressInputFlow.emit(inputString)
        }
    }

    /**
     * Returns the launched Job; details are resolved with the current query value.
     */
    fun onAddressSuggestionSelected(addressSuggestion: Suggestion) = viewModelScope.launch {
        getDetailsAndGeocode(addressSuggestion.id, addressSuggestion.description)
    }

    /**
     * When the building-number step is showing, back leaves that step, resets the query and
     * re-runs the search for the current text directly, without the debounce. Otherwise it records
     * a cancel and sets isBackPressed for the UI to act on.
     */
    fun onBackPressed() {
        if (currentState().isBuildingNumberRequired) {
            state.value = currentState().copy(
                isBuildingNumberRequired = false
            )
            clearQuery()
            viewModelScope.launch {
                getSuggestionsByText(currentState().textFieldValue.text)
            }
        } else {
            locationEventTracker.trackCancel()
            state.value = currentState().copy(
                isBackPressed = true
            )
        }
    }

    /**
     * isNotGettingSuggestions is false while the request runs and set back to true on both
     * outcomes. The parameter shadows the field, so this.query is the stored value sent with the
     * request and updated only on success. An empty success sets NoResults; a non-empty one clears
     * the error to null.
     */
    internal suspend fun getSuggestionsByText(query: String) {
        state.value = currentState().copy(isNotGettingSuggestions = false)
        when (val result = getAddressUseCaseController.getAddressSuggestionsByText(query, this.query)) {
            is ResultWrapper.Failure -> {
                handleAddressError(result.error)
                state.value = currentState().copy(isNotGettingSuggestions = true)
            }
            is ResultWrapper.Success -> {
                val response = result.value
                val addressSuggestions = response.suggestions.toSizedList()
                if (addressSuggestions.value.isEmpty()) locationEventTracker.trackOnNoSuggestions()
                state.value = currentState().copy(
                    isNotGettingSuggestions = true,
                    addressSuggestions = addressSuggestions,
                    autocompleteError = if (addressSuggestions.value.isEmpty()) ScreenError.NoResults else null,
                )
                this.query = response.query
            }
        }
    }

    /**
     * Every branch empties the suggestion list and sets a matching screen error. Connection,
     * generic and unknown errors record a fetch failure, while NoResults records a no-suggestions
     * event.
     */
    fun handleAddressError(error: AddressError) {
        when (error) {
            is AddressError.NoInternet -> {
                locationEventTracker.trackFullAddressFetchFailed()
                state.value = currentState().copy(
                    addressSuggestions = emptyAddressSuggestions,
                    autocompleteError = ScreenError.NoInternet
                )
            }
            is AddressError.Generic, AddressError.Unknown -> {
                locationEventTracker.trackFullAddressFetchFailed()
                state.value = currentState().copy(
                    addressSuggestions = emptyAddressSuggestions,
                    autocompleteError = ScreenError.GeneralError
                )
            }
            is AddressError.NoResults -> {
                locationEventTracker.trackOnNoSuggestions()
                state.value = currentState().copy(
                    addressSuggestions = emptyAddressSuggestions,
                    autocompleteError = ScreenError.NoResults
                )
            }
        }
    }

    /**
     * Hides the dialog first. Without a pending building number, the current details are saved
     * with the last chosen geocode and the typed building number. With one, the address is forward
     * geocoded, which saves it either way. Because forwardGeocodeAddress suspends, the country
     * switch only starts after the save has finished.
     */
    fun onConfirmCountrySwitchingSelected(countryCode: CountryCode) {
        viewModelScope.launch {
            state.value = currentState().copy(displayCountryCode = null)
            // Store the pending address before switching to the other country.
            if (!currentState().isBuildingNumberRequired) {
                recentSearchUseCaseController.saveGeocode(
                    currentState().addressDetails,
                    lastGeocodingResponse,
                    currentState().suggestedBuildingNumber.text
                )
            } else {
                state.value = currentState().copy(isConfirmVagueAddressClicked = true)
                // Prefers the suggestion chosen from similar addresses and falls back to the
                // resolved details.
                val addressProperties = lastGeocodingResponse?.properties ?: currentState().addressDetails?.properties
                val addressDetails = currentState().addressDetails
                val buildingNumberOrName = currentState().suggestedBuildingNumber.text
                val postalAddress = addressProperties?.postalAddress
                // Missing address parts become empty strings. The building number is sent as
                // typed, without the trimming done in onVagueAddressConfirmButtonClicked.
                val forwardGeocodingRequest = GeocodingRequest(
                    buildingNumber = currentState().suggestedBuildingNumber.text,
                    formattedAddress = postalAddress?.formattedAddress ?: "",
                    postcode = postalAddress?.postcode ?: "",
                    street = postalAddress?.street ?: "",
                    city = postalAddress?.city ?: "",
                    selectedVagueAddress = true,
                    geoPoint = getLastKnownLocationUseCase.invoke(),
                    globalSearchEnabled = isGlobalAddressSearchEnabled()
                )
                forwardGeocodeAddress(addressDetails, forwardGeocodingRequest, buildingNumberOrName)
            }
            locationEventTracker.trackBraneNexConfirmed()
            switchCountryUseCase.invoke(countryCode)
            state.value = currentState().copy(isCountrySwitched = true)
        }
    }

    /**
     * Success only turns on loading; failure maps the use case error into autocompleteError.
     */
    fun onSavedAddressItemSelected(
        consumerAddress: ConsumerAddress,
    ) = viewModelScope.launch {
        when (val result = handleSavedAddressSelectedUseCase.invoke(consumerAddress)) {
            is HandleSavedAddressSelectedUseCase.Result.Failure -> {
                state.value = currentState().copy(
                    autocompleteError = result.error.toScreenError()
                )
            }
            HandleSavedAddressSelectedUseCase.Result.Success -> showLoading()
        }
    }

    /**
     * Flips whether the saved-address list is expanded and records a show-less or show-all click
     * to match the new direction.
     */
    fun toggleEditMode() {
        if (currentState().isSavedAddressesExpanded) {
            state.value = currentState().copy(
                isSavedAddressesExpanded = false
            )
            locationEventTracker.trackShowLessSavedAddressesClick()
        } else {
            state.value = currentState().copy(
                isSavedAddressesExpanded = true
            )
            locationEventTracker.trackShowAllSavedAddressesClick()
        }
    }

    /**
     * The selection is recorded before any branch. If the recent search's country equals this
     * screen's country, or global search is off, the search is tracked and loading begins.
     * Otherwise a cross-country event is recorded, the country is switched only if the code
     * parses, and isCountrySwitched is set even when it does not parse.
     */
    fun onRecentSearchItemSelected(recentSearchWithPosition: Pair<Int, RecentSearch>) = viewModelScope.launch {
        val (index, recent) = recentSearchWithPosition
        recentSearchUseCaseController.select(recent)
        val countryCodeFromRecent = CountryCode.from(recent.countryCode)
        if (countryCodeFromRecent == countryCode || !isGlobalAddressSearchEnabled()) {
            trackRecentSearchSelection(index, recent)
            showLoading()
            return@launch
        }
        locationEventTracker.trackRecentAddressBraneNex(index)
        if (countryCodeFromRecent != null) {
            switchCountryUseCase.invoke(countryCodeFromRecent)
        }
        state.value = currentState().copy(isCountrySwitched = true)
    }

    fun hideAddressOptions() {
        state.value = currentState().copy(
            showOptionsForAddress = false
        )
    }

    /**
     * Stores the chosen suggestion so that a later vague-address confirmation builds its request
     * from its properties.
     */
    fun onSimilarAddressSelected(
        geocodingResponse: GeocodingSuggestion
    ) = viewModelScope.launch {
        locationEventTracker.trackDidYouMeanClick()
        lastGeocodingResponse = geocodingResponse
        checkAddressDetails(geocodingResponse.properties, geocodingResponse)
    }

    /**
     * Resets the text and similar addresses but leaves addressSuggestions and the stored query as
     * they are.
     */
    fun clearSuggestionsState() {
        state.value = currentState().copy(
            textFieldValue = TextFieldValue(""),
            isUserSearching = false,
            similarAddresses = emptyGeocodingResponses
        )
    }

    /**
     * The dialog check comes first: if the address's country maps to a known display country and
     * global search is on, the dialog is shown and nothing is geocoded. Confirming it continues in
     * onConfirmCountrySwitchingSelected. Otherwise the address is forward geocoded and saved, and
     * only then does loading begin.
     */
    fun onVagueAddressConfirmButtonClicked(
        addressDetails: AddressDetails?,
        buildingNumberOrName: String
    ) {
        viewModelScope.launch {
            val addressProperties = lastGeocodingResponse?.properties ?: addressDetails?.properties
            // The country is read from addressDetails even when the postal fields come from
            // lastGeocodingResponse.
            val countryCodeFromAddress = CountryCodeRequest.from(addressDetails?.properties?.countryCode)
            val countryCodeToDisplay = getDisplayCountryFromCountryCodeUseCase.invoke(countryCodeFromAddress)

            val isDialogToBeDisplayed = countryCodeToDisplay != DisplayCountryUseCase.CountryCode.Unknown

            if (isDialogToBeDisplayed && isGlobalAddressSearchEnabled()) {
                state.value = currentState().copy(displayCountryCode = countryCodeToDisplay)
                trackDialogEventForProvider(DialogEvent.DIALOG_SHOWN)
                return@launch
            }

            state.value = currentState().copy(
                isConfirmVagueAddressClicked = true
            )
            // Trims first and then removes newlines, so " 1\n2 " becomes "1\n2" and then "12".
            val formattedBuildingNo = buildingNumberOrName.trim().replace("\n", "")
            val postalAddress = addressProperties?.postalAddress
            val forwardGeocodingRequest = GeocodingRequest(
                buildingNumber = formattedBuildingNo,
                formattedAddress = postalAddress?.formattedAddress ?: "",
                postcode = postalAddress?.postcode ?: "",
                street = postalAddress?.street ?: "",
                city = postalAddress?.city ?: "",
                selectedVagueAddress = true,
                geoPoint = getLastKnownLocationUseCase.invoke(),
                globalSearchEnabled = isGlobalAddressSearchEnabled()
            )
            forwardGeocodeAddress(
                addressDetails = addressDetails,
                forwardGeocodingRequest = forwardGeocodingRequest,
                buildingNumberOrName = formattedBuildingNo
            )
            showLoading()
        }
    }

    fun onBuildingNumberChanged(buildingNumber: TextFieldValue) {
        state.value = currentState().copy(
            suggestedBuildingNumber = buildingNumber
        )
    }

    /**
     * A successful reverse geocode is fed into onAddressSearchChanged as if typed, with the
     * options shown, so it also goes through the debounced search.
     */
    fun reverseGeocodeAddress(
        location: Location
    ) = viewModelScope.launch {
        when (val result = reverseGeocodeAddressUseCase.invoke(location)) {
            is ResultWrapper.Failure -> {
                state.value = currentState().copy(
                    autocompleteError = result.error.toScreenError()
                )
            }
            is ResultWrapper.Success -> {
                onAddressSearchChanged(TextFieldValue(result.value), true)
            }
        }
    }

    fun setGlobalSearchVisible(isVisible: Boolean) {
        state.value = currentState().copy(
            isGlobalSearchVisible = isVisible
        )
    }

    /**
     * The dialog is tracked before displayCountryCode is cleared, because the tracker reads that
     * value to pick an event. Re-sending the current text then refreshes the suggestions.
     */
    fun onDialogCancelled() {
        trackDialogEventForProvider(DialogEvent.DIALOG_CANCELLED)
        state.value = currentState().copy(
            displayCountryCode = null
        )
        onAddressSearchChanged(currentState().textFieldValue)
    }

    /**
     * The checker receives the whole current state and the optional suggestion. On success the
     * state is written in order: the dialog code if present, then cleared suggestions and query if
     * requested, then the selection, loading and building-number flags. Ignored only turns on
     * loading.
     */
    internal suspend fun checkAddressDetails(properties: AddressProperties, response: GeocodingSuggestion? = null) {
        when (val result = addressDetailChecker.check(properties, getState(), response)) {
            is CheckAddressDetailsResult.Success -> {
                if (result.displayCountryCode != null) {
                    state.value = currentState().copy(displayCountryCode = result.displayCountryCode)
                    trackDialogEventForProvider(DialogEvent.DIALOG_SHOWN)
                }
                if (result.clearSuggestions) {
                    state.value = currentState().copy(
                        addressSuggestions = emptyAddressSuggestions,
                    )
                    clearQuery()
                }
                state.value = currentState().copy(
                    selectedAddress = result.selectedAddress,
                    isLoading = result.isLoading,
                    showErrorForExtraDetails = result.showErrorForExtraDetails,
                    isBuildingNumberRequired = result.isBuildingNumberRequired,
                )
            }
            CheckAddressDetailsResult.Ignored -> showLoading()
        }
    }

    /**
     * Records a delete event that depends on whether the search is approximate, deletes it, then
     * reloads the recent searches and list visibility.
     */
    fun deleteRecentSearch(recentSearchWithPosition: Pair<Int, RecentSearch>) = viewModelScope.launch {
        val (index, recent) = recentSearchWithPosition
        trackSavedAddressSelection(index, recent)
        recentSearchUseCaseController.deleteRecentSearch(recent)
        getRecentSearchesAndUpdateListState()
    }

    private fun showLoading() {
        state.value = currentState().copy(
            isLoading = true,
        )
    }

    private fun clearQuery() {
        query = ""
    }

    /**
     * Maps the two list flags to one visibility value; for example, recent searches present and no
     * saved addresses gives RecentOnly.
     */
    private fun updateEmptyStates() {
        val hasRecent = currentState().recentSearches.value.isNotEmpty()
        val hasSaved = currentState().savedAddresses.value.isNotEmpty()

        val visibility = when {
            hasRecent && hasSaved -> AutocompleteListVisibility.Both
            hasRecent -> AutocompleteListVisibility.RecentOnly
            hasSaved -> AutocompleteListVisibility.SavedOnly
            else -> AutocompleteListVisibility.None
        }
        state.value = currentState().copy(
            peldaBexListVisibility = visibility
        )
    }

    /**
     * The event depends on isApproximate, and the list position is passed along.
     */
    private fun trackRecentSearchSelection(index: Int, recent: RecentSearch) {
        when {
            !recent.isApproximate -> locationEventTracker.trackRecentAddressClick(index)
            else -> locationEventTracker.trackRecentAddressApproximateClick(index)
        }
    }

    private fun trackSavedAddressSelection(index: Int, recent: RecentSearch) {
        when {
            !recent.isApproximate -> locationEventTracker.trackDeleteRecentAddress(index)
            else -> locationEventTracker.trackDeleteRecentAddressApproximate(index)
        }
    }

    private fun trackAddressDialogEvent(event: DialogEvent) {
        when (event) {
            DialogEvent.DIALOG_SHOWN -> locationEventTracker.trackExternalDialogShown()
            DialogEvent.DIALOG_CANCELLED -> locationEventTracker.trackExternalCountryNavigateCancelled()
        }
    }

    /**
     * Picks the event family from the current displayCountryCode, so SHOWN must be tracked after
     * that code is stored. A null or other value records nothing.
     */
    private fun trackDialogEventForProvider(event: DialogEvent) {
        when (getState().displayCountryCode) {
            is DisplayCountryUseCase.CountryCode.Address -> {
                trackAddressDialogEvent(event)
            }
            is DisplayCountryUseCase.CountryCode.Country -> {
                trackDialogEvent(event)
            }
            else -> {}
        }
    }

    /**
     * A missing postal address or building number gives an empty text field.
     */
    private fun AddressDetails.toBuildingNumber() =
        TextFieldValue(properties.postalAddress?.buildingNumber.orEmpty())

    fun toggleSearchOptions() {
        state.value = currentState().copy(
            isSearchOptionsExpanded = !currentState().isSearchOptionsExpanded
        )
    }

    /**
     * The forward geocode result is saved on both outcomes, with a null geocode on failure.
     * isConfirmVagueAddressClicked is reset afterwards in either case.
     */
    internal suspend fun forwardGeocodeAddress(
        addressDetails: AddressDetails?,
        forwardGeocodingRequest: GeocodingRequest,
        buildingNumberOrName: String
    ) {
        val countryCode = CountryCode.from(addressDetails?.properties?.countryCode)
        when (val result = forwardGeocodeAddressAndStreetNumberUseCase.invoke(forwardGeocodingRequest, countryCode)) {
            is ResultWrapper.Failure -> {
                recentSearchUseCaseController.saveGeocode(
                    addressDetails,
                    null,
                    buildingNumberOrName
                )
            }
            is ResultWrapper.Success -> {
                recentSearchUseCaseController.saveGeocode(
                    addressDetails,
                    result.value,
                    buildingNumberOrName
                )
            }
        }
        state.value = currentState().copy(
            isConfirmVagueAddressClicked = false
        )
    }

    /**
     * Sends the stored query. Error resets the query and reuses handleAddressError. Success tracks
     * the number of similar addresses, stores the details with a formatted country code plus the
     * similar addresses, then resets the query. Partial stores the same formatted details but
     * checks the unformatted properties, without resetting the query.
     */
    internal suspend fun getDetailsAndGeocode(addressId: String, description: String) {
        when (val result = getDetailsAndGeocodeUseCase.getDetailsAndGeocode(addressId, description, query)) {
            is GetDetailsAndGeocodeUseCase.Result.Error -> {
                clearQuery()
                handleAddressError(result.error)
            }
            is GetDetailsAndGeocodeUseCase.Result.Success -> {
                locationEventTracker.trackDidYouMeanDisplay(result.suggestions.size)
                state.value = currentState().copy(
                    suggestedBuildingNumber = result.addressDetails.toBuildingNumber(),
                    addressDetails = result.addressDetails.copy(
                        properties = result.addressDetails.properties.copy(
                            countryCode = result.addressDetails.properties.countryCode?.let { formatCountryCode(it) }
                        )
                    ),
                    similarAddresses = result.suggestions.toSizedList(),
                )
                clearQuery()
            }
            is GetDetailsAndGeocodeUseCase.Result.Partial -> {
                state.value = currentState().copy(
                    suggestedBuildingNumber = result.addressDetails.toBuildingNumber(),
                    addressDetails = result.addressDetails.copy(
                        properties = result.addressDetails.properties.copy(
                            countryCode = result.addressDetails.properties.countryCode?.let { formatCountryCode(it) }
                        )
                    ),
                )
                checkAddressDetails(result.addressDetails.properties)
            }
        }
    }

    /**
     * Returns the current snapshot; later changes replace the object rather than altering it.
     */
    fun getState(): PeldaBexState = currentState()

    fun getLastGeocodingResponse(): GeocodingSuggestion? = lastGeocodingResponse

    fun getCountryCode(): CountryCode = countryCode

    /**
     * Shared empty sized lists assigned whenever the suggestion or similar-address lists are
     * cleared.
     */
    private companion object {
        private val emptyAddressSuggestions = emptyList<Suggestion>().toSizedList()
        private val emptyGeocodingResponses = emptyList<GeocodingSuggestion>().toSizedList()

        enum class DialogEvent {
            DIALOG_SHOWN,
            DIALOG_CANCELLED
        }
    }
}
