/*
 * Loads the consumer's saved addresses when created and turns user actions on the address book
 * screen into one-shot activity events. Each load posts Loading to uiStateData, then Success with
 * the addresses enriched by ValidatedAddressMapper, or Error. activityEventData carries navigation
 * events whose content depends on AddressBookConfig: whether selecting an address returns it, and
 * whether new or edited addresses must be geocodeable. onBackPressed reads the last posted UI
 * state to report whether the list was empty.
 */
package com.renvalio.addressbook.ui.addressbook.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvalio.addressbook.ui.addressbook.activity.AddressBookConfig
import com.renvalio.addressbook.ui.addressbook.tracking.AddressBookTracker
import com.renvalio.addressbook.ui.addressbook.tracking.AddressBookTrackingEvent
import com.renvalio.addressbook.ui.common.ActivityEvent
import com.renvalio.addressbook.ui.common.AddressBookUiState
import com.renvalio.addressbook.ui.common.GeocodeAction
import com.renvalio.addressbook.ui.common.OnSelectAction
import com.renvalio.addressbook.ui.common.ValidatedAddressMapper
import com.renvalio.addressbook.ui.common.exhaustive
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.mapper.toDispatcherAddress
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.logging.logDebug
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.map

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The class is also a function value returning a fixed name string, supplied by delegation to a
 * lambda.
 */
class AddressBookFragmentViewModel @Inject constructor(
    private val consumerRepository: ConsumerRepository,
    private val addressBookTracker: AddressBookTracker,
    private val addressBookConfig: AddressBookConfig,
    private val validatedAddressMapper: ValidatedAddressMapper,
) : ViewModel(), () -> String by { "AddressBookFragmentViewModel" } {

    val uiStateData = MutableLiveData<AddressBookUiState<List<ConsumerAddress>>>()
    val activityEventData = MutableLiveData<SingleLiveEvent<ActivityEvent>>()

    // This is a getter, so the config is read again on every access rather than once at
    // construction.
    private val isGeocodingEnabled: Boolean
        get() = when (addressBookConfig.geocodeAction) {
            GeocodeAction.Geocode -> true
            GeocodeAction.DoNothing -> false
        }

    // Wrapping each event in SingleLiveEvent lets an observer consume it once. Assigning value
    // means this must run on the main thread.
    private fun postActivityEvent(event: ActivityEvent) {
        activityEventData.value = SingleLiveEvent(event)
    }

    // Starting the fetch here means the first load begins as soon as the ViewModel exists, and the
    // screen view is tracked once per ViewModel instance.
    init {
        fetchAddresses()
        track(AddressBookTrackingEvent.ScreenView)
    }

    // With ReturnAddress, the address is converted to the dispatcher model and returned with the
    // SELECT action. With DoNothing, only a debug message is logged and the screen stays open.
    fun addressSelected(consumerAddress: ConsumerAddress) {
        when (addressBookConfig.onSelectAction) {
            OnSelectAction.ReturnAddress ->
                postActivityEvent(
                    ActivityEvent.OnActivityResultOk(
                        consumerAddress.toDispatcherAddress(),
                        Dispatcher.AddressBook.Args.AddressAction.SELECT,
                    ),
                )

            OnSelectAction.DoNothing ->
                logDebug { "We don't want to leave this screen if the user clicks an address" }
        }.exhaustive
    }

    // Also serves as the retry action. Loading is posted before the repository call so the view
    // shows progress at once.
    fun fetchAddresses() {
        viewModelScope.launch {
            uiStateData.value = AddressBookUiState.Loading
            consumerRepository
                .getAddresses()
                .map { validatedAddressMapper.addValidatedAddressToConsumerAddresses(it.addresses) }
                .also {
                    // map transforms only a success, so a repository error reaches this branch
                    // unchanged and becomes AddressBookUiState.Error.
                    when (it) {
                        is Result.Error<ConsumerError> ->
                            uiStateData.value = AddressBookUiState.Error
                        is Result.Success ->
                            uiStateData.value = AddressBookUiState.Success(it.value)
                    }
                }
        }
    }

    fun goToNewAddress() {
        postActivityEvent(ActivityEvent.OnNewAddress(requireGeocodeableAddress = isGeocodingEnabled))
    }

    // The list counts as empty only if the last state was Success with no items. For example,
    // Success(emptyList()) gives Cancelled(noSelectableAddressAvailable = true), while Loading,
    // Error or no state yet gives false.
    fun onBackPressed() {
        val isAddressListEmpty =
            when (val uiState = uiStateData.value) {
                is AddressBookUiState.Success -> uiState.data.isEmpty()
                AddressBookUiState.Error, AddressBookUiState.Loading, null -> false
            }
        postActivityEvent(ActivityEvent.Cancelled(noSelectableAddressAvailable = isAddressListEmpty))
    }

    fun onEditAddress(consumerAddress: ConsumerAddress) {
        postActivityEvent(
            ActivityEvent.OnEditAddress(
                consumerAddress = consumerAddress,
                requireGeocodeableAddress = isGeocodingEnabled,
            ),
        )
    }

    fun track(trackingEvent: AddressBookTrackingEvent) {
        addressBookTracker.track(trackingEvent)
    }
}
