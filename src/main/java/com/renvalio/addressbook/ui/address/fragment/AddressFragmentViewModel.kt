/*
 * Drives an add, edit or delete address screen. It can geocode the entered address first, then
 * saves or updates it through the consumer repository and reports outcomes to the view through
 * LiveData. Saving starts at proceedToSaveAddress, which either goes straight to saveAddress or
 * runs geocode, whose accepted result leads to saveAddress; saveAddress picks add or update from
 * the configured screen state. Every repository call first sets the progress state, and each
 * failure path restores content before posting an error event or the geocode error state. A
 * per-instance attempt counter caps geocoding, after which the address is saved without a check.
 */
package com.renvalio.addressbook.ui.address.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.addressbook.ui.address.Accuracy
import com.renvalio.addressbook.ui.address.AddressResultEvent
import com.renvalio.addressbook.ui.address.AddressScreenConfiguration
import com.renvalio.addressbook.ui.address.Attempts
import com.renvalio.addressbook.ui.address.CheckMaxGeocodingAttemptsUseCase
import com.renvalio.addressbook.ui.address.DisplayAddress
import com.renvalio.addressbook.ui.address.ErrorEvent
import com.renvalio.addressbook.ui.address.GeocodingAction
import com.renvalio.addressbook.ui.address.ScreenState
import com.renvalio.addressbook.ui.address.tracking.AddressScreenTracker
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent
import com.renvalio.addressbook.ui.common.AddressUiState
import com.renvalio.addressbook.ui.common.GeoCodeErrorState
import com.renvalio.addressbook.ui.common.exhaustive
import com.renvalio.addressbook.ui.common.toAddNewAddressRequest
import com.renvalio.addressbook.ui.common.toDispatcherAddress
import com.renvalio.addressbook.ui.common.toUpdateAddress
import com.renvalio.configuration.CountryCode
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.mapper.toDispatcherAddress
import com.renvalio.location.api.geo.repository.GeolocationRepository
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.location.api.geo.service.model.firstResultLocationOrNull
import com.renvalio.location.api.model.GeoApiResultStatus
import com.renvalio.logging.logDebug
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Besides extending ViewModel, the class implements () -> String by delegation, so invoking an
 * instance returns the fixed string "AddressFragmentViewModel". The instance itself is the
 * receiver passed to logDebug.
 */
public class AddressFragmentViewModel @Inject constructor(
    private val consumerRepository: ConsumerRepository,
    private val addressScreenConfiguration: AddressScreenConfiguration,
    private val geolocationRepository: GeolocationRepository,
    private val countryCode: CountryCode,
    private val checkMaxGeocodingAttemptsUseCase: CheckMaxGeocodingAttemptsUseCase,
    private val addressScreenTracker: AddressScreenTracker,
) : ViewModel(), () -> String by { "AddressFragmentViewModel" } {

    // Starts as ShowContent so the form is visible before any request; showProgress and
    // showContent switch it around each repository call.
    private val uiState: MutableLiveData<AddressUiState> = MutableLiveData<AddressUiState>().apply {
        value = AddressUiState.ShowContent
    }
    private val geoCodeErrorState = MutableLiveData<GeoCodeErrorState>()
    // Result and error events are wrapped in a new SingleLiveEvent on each post, while
    // geoCodeErrorState holds a plain state value.
    private val addressResultEvent = MutableLiveData<SingleLiveEvent<AddressResultEvent>>()
    private val errorEvent = MutableLiveData<SingleLiveEvent<ErrorEvent>>()
    // Holds the geocoding attempt counter for the lifetime of this ViewModel instance.
    private val state = MutableState()

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // emits no second screen view.
        track(AddressTrackingEvent.ScreenView)
    }

    // These getters hand out the MutableLiveData objects themselves, not read-only LiveData views.
    val uiStateData: MutableLiveData<AddressUiState>
        get() = uiState

    val geoCodeErrorStateData: MutableLiveData<GeoCodeErrorState>
        get() = geoCodeErrorState

    val addressResultEventData: MutableLiveData<SingleLiveEvent<AddressResultEvent>>
        get() = addressResultEvent

    val errorEventData: MutableLiveData<SingleLiveEvent<ErrorEvent>>
        get() = errorEvent

    fun proceedToSaveAddress(displayAddress: DisplayAddress) {
        viewModelScope.launch {
            // The configured action decides whether the address is geocoded first; DoNothing saves
            // immediately and counts no attempt.
            when (val geocodingAction = addressScreenConfiguration.geocodingAction) {
                is GeocodingAction.Geocode -> geocode(displayAddress, geocodingAction.accuracy)
                GeocodingAction.DoNothing -> saveAddress(displayAddress)
            }.exhaustive
        }
    }

    fun deleteAddress(consumerAddress: ConsumerAddress) {
        viewModelScope.launch {
            showProgress()
            // requireNotNull throws IllegalArgumentException with this message when addressId is
            // null, before the repository is called.
            val addressId = requireNotNull(consumerAddress.addressId) {
                "UK does not support deleting an address."
            }
            when (val result = consumerRepository.deleteAddress(addressId)) {
                is Result.Error -> onDeleteError()
                is Result.Success -> {
                    // Success does not call showContent, so uiState stays at ShowProgress while
                    // the delete result event is posted.
                    track(AddressTrackingEvent.DeleteSuccess)
                    postResultEvent(AddressResultEvent.OnResultDelete)
                }
            }
        }
    }

    private fun geocode(displayAddress: DisplayAddress, accuracy: Accuracy) {
        viewModelScope.launch {
            // The use case sees the count before this attempt is added. Example: on the first call
            // geocodingAttempts is 0 when checked, then becomes 1 before the request; once the use
            // case reports EXCEEDED for the current count, the address is saved without geocoding.
            when (checkMaxGeocodingAttemptsUseCase(state.geocodingAttempts)) {
                Attempts.EXCEEDED -> {
                    this@AddressFragmentViewModel.logDebug { "Max geolocation attempts exceeded. Saving address as last resort" }
                    saveAddress(displayAddress)
                }
                Attempts.NOT_EXCEEDED -> {
                    showProgress()
                    // Incremented before the request, so a failed or rejected geocode still counts
                    // as an attempt.
                    state.geocodingAttempts++
                    geolocationRepository.getGeocodedAddressesFromAddressFields(
                        street = displayAddress.line1,
                        postcode = displayAddress.postCode,
                        city = displayAddress.city,
                        countryCode = countryCode,
                    ).also { result ->
                        when (result) {
                            is Result.Error -> showGeoCodeError()
                            is Result.Success -> onGeocodeResult(result.value, displayAddress, accuracy)
                        }
                    }
                }
            }
        }
    }

    private fun onGeocodeResult(
        result: GeolocationResult,
        displayAddress: DisplayAddress,
        accuracy: Accuracy,
    ) {
        // Only an OK status with a non-null first result location leads to saving. Any other
        // status, or a null location, shows the geocode error and leaves the raised counter in
        // place, so each retry moves toward the cap.
        val status = result.status
        if (status == GeoApiResultStatus.OK) {
            val isRoofTop = when (accuracy) {
                Accuracy.Default -> false // By default, any geocoded address is acceptable
                Accuracy.RoofTop -> true
            }
            if (result.firstResultLocationOrNull(
                    requireRooftopAccuracy = isRoofTop,
                ) != null
            ) {
                saveAddress(displayAddress)
            } else {
                showGeoCodeError()
            }
        } else {
            showGeoCodeError()
        }
    }

    private fun saveAddress(displayAddress: DisplayAddress) {
        // This local state is the configured ScreenState and shadows the attempts holder field.
        // Add and AddAndPrepopulate both create a new address; only Edit updates, using the
        // ConsumerAddress carried by that state.
        when (val state = addressScreenConfiguration.screenState) {
            ScreenState.Add -> doAddNewAddress(displayAddress)
            is ScreenState.AddAndPrepopulate -> doAddNewAddress(displayAddress)
            is ScreenState.Edit -> doUpdateAddress(
                displayAddress,
                state.consumerAddress,
            )
        }
    }

    private fun doAddNewAddress(displayAddress: DisplayAddress) {
        // Each save runs in its own coroutine launched from the caller's, so the caller does not
        // wait for it to finish.
        viewModelScope.launch {
            showProgress()
            val addNewAddressRequest = displayAddress.toAddNewAddressRequest()
            when (val result = consumerRepository.addNewAddress(addNewAddressRequest)) {
                is Result.Error -> onSaveError()
                is Result.Success -> onAddSuccess(
                    consumerAddNewAddress = result.value,
                    displayAddress = displayAddress,
                )
            }
        }
    }

    private fun doUpdateAddress(displayAddress: DisplayAddress, consumerAddress: ConsumerAddress) {
        viewModelScope.launch {
            showProgress()
            displayAddress.toUpdateAddress(consumerAddress).also { updateAddress ->
                when (val result = consumerRepository.updateAddress(updateAddress)) {
                    is Result.Error -> onSaveError()
                    is Result.Success -> onUpdateSuccess(result.value)
                }
            }
        }
    }

    private fun onAddSuccess(consumerAddNewAddress: ConsumerAddNewAddress, displayAddress: DisplayAddress) {
        track(AddressTrackingEvent.Success)
        // The add response is combined with the entered displayAddress to build the dispatcher
        // address, whereas the update path maps from the returned ConsumerAddress alone.
        val dispatcherAddress = consumerAddNewAddress.toDispatcherAddress(displayAddress)
        postResultEvent(AddressResultEvent.OnResultAdd(dispatcherAddress))
    }

    private fun onUpdateSuccess(consumerAddress: ConsumerAddress) {
        track(AddressTrackingEvent.Success)
        val dispatcherAddress = consumerAddress.toDispatcherAddress()
        postResultEvent(AddressResultEvent.OnResultUpdate(dispatcherAddress))
    }

    private fun onSaveError() {
        // Restores content first so the form is usable again, then reports an error type chosen by
        // screen state, mirroring the branches of saveAddress.
        showContent()
        track(AddressTrackingEvent.Error)
        when (addressScreenConfiguration.screenState) {
            ScreenState.Add -> postErrorEvent(ErrorEvent.AddNewAddressError)
            is ScreenState.AddAndPrepopulate -> postErrorEvent(ErrorEvent.AddNewAddressError)
            is ScreenState.Edit -> postErrorEvent(ErrorEvent.UpdateAddressError)
        }
    }

    private fun onDeleteError() {
        showContent()
        track(AddressTrackingEvent.DeleteError)
        postErrorEvent(ErrorEvent.DeleteAddressError)
    }

    private fun postResultEvent(actionType: AddressResultEvent) {
        // Setting value directly needs the main thread; every caller runs inside viewModelScope,
        // which dispatches on Dispatchers.Main.immediate.
        addressResultEvent.value = SingleLiveEvent(actionType)
    }

    private fun postErrorEvent(errorType: ErrorEvent) {
        errorEvent.value = SingleLiveEvent(errorType)
    }

    private fun showProgress() {
        uiState.value = AddressUiState.ShowProgress
    }

    private fun showContent() {
        uiState.value = AddressUiState.ShowContent
    }

    private fun showGeoCodeError() {
        // Progress is cleared before the error state is set. Nothing in this class sets
        // geoCodeErrorState back, so it stays Show until another writer of the exposed LiveData
        // changes it.
        showContent()
        postGeoCodeErrorState(GeoCodeErrorState.Show)
    }

    private fun postGeoCodeErrorState(newState: GeoCodeErrorState) {
        geoCodeErrorState.value = newState
    }

    // Public, so callers outside the ViewModel can also send events to the same tracker.
    fun track(trackingEvent: AddressTrackingEvent) {
        addressScreenTracker.track(trackingEvent)
    }

    inner class MutableState {
        /**
         * Only ever incremented in this class and not reset after a successful save.
         */
        var geocodingAttempts: Int = 0
    }
}
