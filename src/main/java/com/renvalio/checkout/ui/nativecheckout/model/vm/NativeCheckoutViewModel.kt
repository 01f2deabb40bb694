/*
 * Loads the data a native checkout screen needs and then runs the checkout request as a chain of
 * suspending repository calls inside viewModelScope. loadData always fetches the consumer and
 * addresses; for the UK it also fetches fulfilment time slots and payment options, and for other
 * countries it fetches terms. It stores the result in loadedDisplayData and publishes it on
 * displayData. requestCheckout relies on that stored data, so loadData must have finished first.
 * Each step returns null on failure after posting to a matching error LiveData, or to
 * authorizationError when the user is logged out, and the chain stops at the first null.
 */
package com.renvalio.checkout.ui.nativecheckout.model.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.wallet.PaymentData
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.checkout.api.model.CreateOrderError
import com.renvalio.checkout.api.model.ResponseCreateOrderDomain
import com.renvalio.checkout.api.model.ResponseSetFulfilmentTimeSlotDomain
import com.renvalio.checkout.api.model.ResponseUpdateContactDetailsDomain
import com.renvalio.checkout.api.model.UpdateContactDetailsError
import com.renvalio.checkout.api.repository.CheckoutRepository
import com.renvalio.checkout.api.service.model.GeoPosition
import com.renvalio.checkout.api.service.model.request.ContactDetails
import com.renvalio.checkout.api.service.model.request.CreateOrderDetails
import com.renvalio.checkout.api.service.model.request.ServiceType
import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.checkout.ui.nativecheckout.ModelState
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutModel
import com.renvalio.checkout.ui.nativecheckout.addresses.BestAddressPicker
import com.renvalio.checkout.ui.nativecheckout.addresses.ValidatedAddressMapperForCheckout
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutData
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutDetails
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutDisplayData
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutType
import com.renvalio.checkout.ui.nativecheckout.model.DisplayFulfilmentTime
import com.renvalio.checkout.ui.nativecheckout.model.GeolocationAccuracy
import com.renvalio.checkout.ui.nativecheckout.model.toDisplay
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.ConsumerUpdateRequest
import com.renvalio.consumer.api.repository.model.Terms
import com.renvalio.consumer.api.repository.model.hasErrors
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature
import com.renvalio.location.api.geo.repository.GeolocationRepository
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.location.api.geo.service.model.Location
import com.renvalio.location.api.geo.service.model.firstResultLocationOrNull
import com.renvalio.location.api.model.GeoApiResultStatus
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.extensions.toLowerCaseString
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.mapError
import com.renvalio.utilities.time.TimeProvider

import kotlinx.coroutines.launch

/**
 * Basket values such as id, menu, restaurant and total are read live from dispatcherData on each
 * access rather than copied at construction.
 */
class NativeCheckoutViewModel(
    private val consumerRepository: ConsumerRepository,
    private val checkoutRepository: CheckoutRepository,
    private val geolocationRepository: GeolocationRepository,
    private val countryCode: CountryCode,
    private val timeProvider: TimeProvider,
    private val prettyDateFormatter: PrettyDateFormatter,
    private val authStateProvider: AuthStateProvider,
    private val dynamicConfig: DynamicConfig,
    private val networkConfig: NetworkConfiguration,
    private val preferences: RenvaLioPreferences,
    private val dispatcherData: CheckoutDispatcher.DispatcherData,
    private val bestAddressPicker: BestAddressPicker,
    private val checkoutDeliveryTimeBandsFeature: CheckoutDeliveryTimeBandsFeature,
    private val validatedAddressMapper: ValidatedAddressMapperForCheckout,
    private val checkoutSendValidatedLocationFeature: CheckoutSendValidatedLocationFeature
) : BaseViewModel(), NativeCheckoutModel {
    /**
     * Passed unchanged into the CheckoutData posted on success; stays null unless set from outside
     * this class.
     */
    override var googlePaymentData: PaymentData? = null

    // Flags
    private var checkedOut: Boolean = false
    /**
     * Incremented before each geocoding lookup in requestCheckout, so failed and abandoned lookups
     * are counted too; nothing here resets it.
     */
    override var geocodingAttempts: Int = 0

    // Data to Display
    val displayData: LiveData<CheckoutDisplayData> = MutableLiveData()
    /**
     * Assigned only when loadData reaches its end; reading it earlier, as requestCheckout and
     * setSelectedFulfilmentTimeByIndex do, throws UninitializedPropertyAccessException.
     */
    lateinit var loadedDisplayData: CheckoutDisplayData
    /**
     * Backing storage for selectedFulfilmentTime, whose setter is private.
     */
    private var selectedFulfilmentTimeRef: DisplayFulfilmentTime? = null
    /**
     * Set from the type passed to requestCheckout and put back to Web by resetCheckout;
     * desiredCheckoutType is a separate property.
     */
    private var checkoutType: CheckoutType = CheckoutType.Web

    /**
     * Set by loadData from the address mapper; it is sent with contact details instead of the
     * geocoded location when the validated-location feature is enabled, and may be null.
     */
    override var validatedAddressLocation: Location? = null

    // Loading Errors
    val fetchConsumerError: LiveData<ConsumerError> = MutableLiveData()
    /**
     * Each loading error channel receives the repository error only while the user is logged in;
     * otherwise authorizationError is posted instead.
     */
    val fetchTermsError: LiveData<ConsumerError> = MutableLiveData()
    val fetchAddressesError: LiveData<ConsumerError> = MutableLiveData()
    /**
     * Time-slot and payment-option failures carry a Throwable rather than a ConsumerError.
     */
    val fetchFulfilmentTimeSlotError: LiveData<Throwable> = MutableLiveData()
    val fetchPaymentOptionsError: LiveData<Throwable> = MutableLiveData()

    /**
     * Shared by every fetch and request step: any failure while authStateProvider reports the user
     * as logged out posts here.
     */
    val authorizationError: LiveData<SingleLiveEvent<Unit>> = MutableLiveData()

    // Requesting Errors
    val acceptTermsError: LiveData<ConsumerError> = MutableLiveData()
    /**
     * Transport or server failure of the consumer update; field-level problems go to
     * updateConsumerValidationError.
     */
    val updateConsumerError: LiveData<ConsumerError> = MutableLiveData()
    /**
     * Receives a successful update response whose hasErrors() is true, so the UI can show the
     * per-field problems.
     */
    val updateConsumerValidationError: LiveData<ConsumerUpdate> = MutableLiveData()
    val updateBasketContactDetailsError: LiveData<UpdateContactDetailsError> = MutableLiveData()
    /**
     * Failure while setting the chosen time slot on the basket, used on the UK path only.
     */
    val updateFulfilmentTimeSlotError: LiveData<Throwable> = MutableLiveData()
    val createOrderError: LiveData<CreateOrderError> = MutableLiveData()
    /**
     * Posted only after every step of requestCheckout has succeeded.
     */
    val checkout: LiveData<SingleLiveEvent<CheckoutData>> = MutableLiveData()

    // Geolocation errors
    val getGeolocationUnhandledError: LiveData<Throwable> = MutableLiveData()
    /**
     * Geocoding returned a result whose status is not OK.
     */
    val getGeolocationStatusError: LiveData<GeolocationResult> = MutableLiveData()
    /**
     * Geocoding succeeded but no result met the requested accuracy.
     */
    val geolocationNotFoundError: LiveData<GeolocationResult> = MutableLiveData()

    // Helpers
    private val notificationsDismissed: MutableList<Int> = ArrayList()

    /**
     * Nothing in this class reads or writes it; requestCheckout uses its own type parameter
     * instead.
     */
    override var desiredCheckoutType: CheckoutType = CheckoutType.Web
    /**
     * Overwritten with the consumer's name whenever loadData succeeds in fetching the consumer.
     */
    override var customerName: String? = ""
        set(value) {
            field = value
        }
    /**
     * Overwritten with the consumer's phone number in loadData.
     */
    override var customerPhoneNumber: String? = ""
        set(value) {
            field = value
        }

    /**
     * Computed once at construction from the country code.
     */
    override val tenant: String = countryCode.toLowerCaseString()
    /**
     * Evaluated once at construction from dispatcherData, so a later change to the basket's
     * delivery flag is not reflected here.
     */
    override val serviceType: ServiceType =
        when (isBasketForDelivery()) {
            true -> ServiceType.Delivery
            false -> ServiceType.Collection
        }
    /**
     * Moves from NOT_READY to LOADING when loadData starts, and to READY only if every fetch
     * succeeds; a failure leaves it at LOADING.
     */
    override var modelState: ModelState = ModelState.NOT_READY
        private set
    /**
     * Neither set is read or filled inside this class.
     */
    override val autoFilledFields: MutableSet<String> = HashSet(0)
    override val modifiedFields: MutableSet<String> = HashSet(0)
    /**
     * A null address is passed to the mapper as well, so the stored value is whatever the mapper
     * returns for null.
     */
    override var selectedAddress: ConsumerAddress? = null
        set(value) {
            // Stores the address as returned by the validated address mapper.
            field = validatedAddressMapper.validateSelectedAddress(value)
        }
    /**
     * Only setSelectedFulfilmentTimeByIndex changes this value.
     */
    override var selectedFulfilmentTime: DisplayFulfilmentTime?
        get() {
            return selectedFulfilmentTimeRef
        }
        private set(value) {
            selectedFulfilmentTimeRef = value
        }
    /**
     * True only when index 0 was chosen and the loaded slots mark their first entry as ASAP.
     */
    override var selectedFulfilmentTimeIsAsap: Boolean = false
        private set

    override val basketTotal get() = dispatcherData.basketTotal

    override val basketId get() = dispatcherData.basketId

    override val menuId get() = dispatcherData.menuId

    override val restaurantId get() = dispatcherData.basketRestaurantId

    override val restaurantName get() = dispatcherData.restaurantName

    /**
     * Fixed limit of 200 characters, exposed for the order-notes input.
     */
    override val maxNoteLength: Int get() = 200

    override fun isBasketForDelivery() = dispatcherData.isBasketForDelivery()

    /**
     * Called at the end of a successful requestCheckout; resetCheckout clears it.
     */
    override fun setCheckedOut() {
        checkedOut = true
    }

    override fun hasAlreadyCheckedOut(): Boolean = checkedOut

    /**
     * Duplicates are kept, which does not affect the contains check below.
     */
    override fun setNotificationDismissed(notificationId: Int) {
        notificationsDismissed.add(notificationId)
    }

    override fun isNotificationDismissed(notificationId: Int): Boolean =
        notificationsDismissed.contains(notificationId)

    /**
     * Reads displayData rather than loadedDisplayData, so it is false before data is posted.
     * Example: slots [12:30, 12:45] with firstIsAsap false and 12:30 selected gives true; the same
     * selection with firstIsAsap true gives false; selecting 12:45 gives false.
     */
    override fun isOrderingForLater(): Boolean {
        val firstFulfilmentTime = getFirstFulfilmentTime()
        return (firstFulfilmentTime != null
                && firstFulfilmentTime == selectedFulfilmentTime
                && !isFirstFulfilmentTimeAsap())
    }

    /**
     * Throws if no time slots were loaded, which is the case on the non-UK path, or if the index
     * is out of range. Example: index 0 with firstIsAsap true stores the first time and sets the
     * ASAP flag; index 1 always clears it.
     */
    override fun setSelectedFulfilmentTimeByIndex(selectedIndex: Int) {
        selectedFulfilmentTime = loadedDisplayData.fulfilmentTimeSlots!!.times[selectedIndex]
        selectedFulfilmentTimeIsAsap =
            selectedIndex == 0 && loadedDisplayData.fulfilmentTimeSlots!!.firstIsAsap
    }

    /**
     * Null display data or null slots count as not ASAP.
     */
    private fun isFirstFulfilmentTimeAsap(): Boolean {
        return displayData.value?.fulfilmentTimeSlots?.firstIsAsap ?: false
    }

    /**
     * Null when nothing has been posted yet, when there are no slots, or when the list of times is
     * empty.
     */
    private fun getFirstFulfilmentTime(): DisplayFulfilmentTime? {
        return displayData.value?.fulfilmentTimeSlots?.times?.firstOrNull()
    }

    /**
     * Clears the checkout type and the checked-out flag only; selections and loaded data are kept.
     */
    override fun resetCheckout() {
        checkoutType = CheckoutType.Web
        checkedOut = false
    }

    /**
     * Steps run in order and stop at the first failure: terms and consumer update (non-UK),
     * optional geocoding, basket contact details, then time slot and order creation (UK), and
     * finally posting checkout.
     */
    override fun requestCheckout(type: CheckoutType, details: CheckoutDetails) {
        checkoutType = type

        viewModelScope.launch {
            var orderId: String? = null

            // Outside the UK the terms must be accepted and the consumer profile updated before
            // the basket is touched.
            if (!isUkCheckout()) {
                acceptTermsOrNull() ?: return@launch
                updateConsumerOrNull(details) ?: return@launch
            }

            val geolocationAccuracy = details.geolocationAccuracy
            var geocodedLocation: Location? = null
            // With geolocation DISABLED no lookup happens and geocodedLocation stays null.
            if (geolocationAccuracy != GeolocationAccuracy.DISABLED) {
                geocodingAttempts++
                val geolocationResultsNonNull =
                    getSelectedAddressGeolocationResultsOrNull() ?: return@launch
                // ROOFTOP_ACCURACY asks for a rooftop-precise result; any other enabled level
                // passes false.
                geocodedLocation = geolocationResultsNonNull.firstResultLocationOrNull(
                    geolocationAccuracy == GeolocationAccuracy.ROOFTOP_ACCURACY
                )
                // No location at the requested accuracy ends the flow before any basket update.
                if (geocodedLocation == null) {
                    postLiveValue(geolocationNotFoundError, geolocationResultsNonNull)
                    return@launch
                }
            }

            // When the feature is on, geocoding above still runs and can still stop the flow, but
            // its result is not sent; the validated location, possibly null, is used instead.
            val location = if (checkoutSendValidatedLocationFeature.isFeatureEnabled) {
                validatedAddressLocation
            } else {
                geocodedLocation
            }

            updateBasketContactDetailsOrNull(details, location) ?: return@launch

            // Only the UK path sets the time slot and creates an order, so orderId stays null
            // elsewhere.
            if (isUkCheckout()) {
                updateFulfilmentTimeSlotOrNull() ?: return@launch
                val createdOrder = createOrderOrNull(details) ?: return@launch
                orderId = createdOrder.orderId
            }

            // Carries the Braintree client token from the loaded payment options, which is null on
            // the non-UK path.
            postLiveValue(
                checkout,
                SingleLiveEvent(
                    CheckoutData(
                        checkoutType,
                        orderId,
                        loadedDisplayData.paymentOptions?.braintreeClientToken,
                        googlePaymentData
                    )
                )
            )

            // Stored only after checkout has been posted, so a failed attempt does not change the
            // remembered address.
            selectedAddress?.let { bestAddressPicker.updateLastSelectedAddress(it) }
            setCheckedOut()
        }
    }

    /**
     * Missing address parts become 0 or empty strings, and a null location sends no GeoPosition.
     */
    private fun buildContactDetails(details: CheckoutDetails, location: Location?): ContactDetails {
        return ContactDetails(
            details.name,
            loadedDisplayData.consumer.emailAddress,
            details.phoneNumber,
            selectedAddress?.addressId ?: 0,
            selectedAddress?.addressName ?: "",
            selectedAddress?.line1 ?: "",
            selectedAddress?.line2 ?: "",
            selectedAddress?.line3 ?: "",
            selectedAddress?.line4 ?: "",
            selectedAddress?.city ?: "",
            selectedAddress?.zipCode ?: "",
            location?.let { GeoPosition(location.lat, location.lng) },
            details.serviceType
        )
    }

    private fun isUkCheckout(): Boolean {
        return countryCode == CountryCode.UK
    }

    /**
     * Casts to MutableLiveData, which holds for every LiveData declared here; setting value is
     * synchronous, so callers can read it straight after, and viewModelScope runs on the main
     * thread as setValue requires.
     */
    private fun <T> postLiveValue(data: LiveData<T>, value: T) {
        (data as MutableLiveData<T>).value = value
    }

    /**
     * Returns the address list on success; on failure posts either the error or authorizationError
     * depending on login state, then returns null.
     */
    private suspend fun fetchAddressesOrNull(): List<ConsumerAddress>? =
        when (val result = consumerRepository.getAddresses()) {
            is Result.Success -> result.value.addresses
            is Result.Error -> {
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(fetchAddressesError, result.value)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
                null
            }
        }

    private suspend fun fetchConsumerOrNull(): Consumer? =
        when (val result = consumerRepository.getConsumer()) {
            is Result.Success -> result.value
            is Result.Error -> {
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(fetchConsumerError, result.value)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
                null
            }
        }

    /**
     * Terms are requested by the enum name of the country code.
     */
    private suspend fun fetchTermsOrNull(): Terms? =
        when (val result = consumerRepository.getTerms(countryCode.name)) {
            is Result.Success -> result.value
            is Result.Error -> {
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(fetchTermsError, result.value)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
                null
            }
        }

    /**
     * The mapError lambda is used to post the error as a side effect; the Error branch then simply
     * yields null.
     */
    private suspend fun fetchFulfilmentTimesOrNull(): ResponseGetFulfilmentTimeSlots? =
        when (val result = checkoutRepository.getFulfilmentTimeSlots(basketId)
            .mapError { throwable ->
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(fetchFulfilmentTimeSlotError, throwable)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
            }) {
            is Result.Success -> result.value
            is Result.Error -> null
        }

    /**
     * Same error routing as the time-slot fetch, but with its own error LiveData.
     */
    private suspend fun fetchPaymentOptionsOrNull(): ResponsePaymentOptions? =
        when (val result = checkoutRepository.getPaymentOptions(basketId)
            .mapError { throwable ->
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(fetchPaymentOptionsError, throwable)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
            }) {
            is Result.Success -> result.value
            is Result.Error -> null
        }

    /**
     * Each launch refetches everything and replaces loadedDisplayData; if a fetch fails, the
     * previous loadedDisplayData and displayData remain.
     */
    override fun loadData() {
        viewModelScope.launch {
            modelState = ModelState.LOADING

            val consumer = fetchConsumerOrNull() ?: return@launch
            // Addresses go through the mapper, which may add the validated address, before an
            // address is picked from them.
            val allAddresses =
                fetchAddressesOrNull()?.let {
                    validatedAddressMapper.addValidatedAddressToConsumerAddresses(it)
                } ?: return@launch

            // Name, phone and selected address are updated before the country-specific fetches, so
            // they change even if a later fetch fails.
            customerName = consumer.name
            customerPhoneNumber = consumer.phoneNumber
            selectedAddress = bestAddressPicker.pickBestAddress(allAddresses)
            validatedAddressLocation = validatedAddressMapper.getLocationForMostRecentSearchIfValidated()

            // The non-UK display data has terms but no payment options or time slots.
            if (!isUkCheckout()) {
                val terms = fetchTermsOrNull() ?: return@launch
                loadedDisplayData =
                    CheckoutDisplayData(
                        timeProvider.uptimeMillis(),
                        consumer,
                        terms,
                        allAddresses
                    )
            } else {
                // The two UK fetches run one after the other; a time-slot failure skips the
                // payment-options request.
                val fulfilmentTimes = fetchFulfilmentTimesOrNull() ?: return@launch
                val paymentOptions = fetchPaymentOptionsOrNull() ?: return@launch

                // Time bands apply only to delivery baskets with the feature enabled; otherwise
                // the increment is 0.
                val timeBandIncrement =
                    if (checkoutDeliveryTimeBandsFeature.isFeatureEnabled && isBasketForDelivery()) {
                        checkoutDeliveryTimeBandsFeature.timeBandIncrement
                    } else {
                        0
                    }

                // Terms are null on the UK path.
                loadedDisplayData =
                    CheckoutDisplayData(
                        timeProvider.uptimeMillis(),
                        consumer,
                        null,
                        allAddresses,
                        paymentOptions,
                        fulfilmentTimes.toDisplay(prettyDateFormatter, timeBandIncrement)
                    )
            }
            // displayData is posted only after loadedDisplayData is complete, and before
            // modelState becomes READY.
            postLiveValue(displayData, loadedDisplayData)

            modelState = ModelState.READY
        }
    }

    /**
     * Returns Unit on success so callers can use the elvis operator to stop on null.
     */
    private suspend fun acceptTermsOrNull(): Unit? {
        when (val result = consumerRepository.acceptTerms(countryCode.name)) {
            is Result.Success -> return Unit
            is Result.Error -> {
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(acceptTermsError, result.value)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
                return null
            }
        }
    }

    /**
     * Builds the contact details at call time from the current selectedAddress and the chosen
     * location.
     */
    private suspend fun updateBasketContactDetailsOrNull(
        details: CheckoutDetails,
        location: Location?
    ): ResponseUpdateContactDetailsDomain? =
        when (val result =
            checkoutRepository.updateContactDetails(
                tenant,
                basketId,
                buildContactDetails(details, location)
            )
                .mapError { error ->
                    if (authStateProvider.isUserLoggedIn()) {
                        postLiveValue(updateBasketContactDetailsError, error)
                    } else {
                        postLiveValue(authorizationError, SingleLiveEvent(Unit))
                    }
                }) {
            is Result.Success -> result.value
            is Result.Error -> null
        }

    /**
     * Returns null both for a failed request and for a response with field errors; the final
     * request field is always null here.
     */
    private suspend fun updateConsumerOrNull(details: CheckoutDetails): ConsumerUpdate? {
        val updateRequest =
            ConsumerUpdateRequest(
                details.name,
                loadedDisplayData.consumer.emailAddress,
                details.phoneNumber,
                null
            )
        var updateResponse: ConsumerUpdate? = null
        when (val result = consumerRepository.updateConsumer(updateRequest)) {
            is Result.Success -> {
                val response = result.value
                // A response with errors is not treated as success, so requestCheckout stops after
                // posting the validation error.
                if (response.hasErrors()) {
                    postLiveValue(updateConsumerValidationError, response)
                } else {
                    updateResponse = response
                }
            }
            is Result.Error -> {
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(updateConsumerError, result.value)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
            }
        }
        return updateResponse
    }

    /**
     * Throws NullPointerException if no time slot was selected before checkout.
     */
    private suspend fun updateFulfilmentTimeSlotOrNull(): ResponseSetFulfilmentTimeSlotDomain? =
        when (val result = checkoutRepository.setFulfilmentTimeSlot(
            menuId,
            basketId,
            selectedFulfilmentTime!!.rawTime,
            selectedFulfilmentTimeIsAsap
        ).mapError { throwable ->
            if (authStateProvider.isUserLoggedIn()) {
                postLiveValue(updateFulfilmentTimeSlotError, throwable)
            } else {
                postLiveValue(authorizationError, SingleLiveEvent(Unit))
            }
        }) {
            is Result.Success -> result.value
            is Result.Error -> null
        }

    /**
     * Missing order notes and device type become empty strings; the consumer's terms id is sent as
     * text.
     */
    private suspend fun createOrderOrNull(details: CheckoutDetails): ResponseCreateOrderDomain? =
        when (val result =
            checkoutRepository.createOrder(
                CreateOrderDetails(
                    details.basketId,
                    details.orderNotes ?: "",
                    networkConfig.versionName,
                    preferences.installationId,
                    dynamicConfig.deviceModel,
                    dynamicConfig.deviceType ?: "",
                    loadedDisplayData.consumer.termsAndConditionsId.toString()
                )
            )) {
            is Result.Success -> result.value
            is Result.Error -> {
                if (authStateProvider.isUserLoggedIn()) {
                    postLiveValue(createOrderError, result.value)
                } else {
                    postLiveValue(authorizationError, SingleLiveEvent(Unit))
                }
                null
            }
        }

    /**
     * Each requireNotNull throws IllegalArgumentException with its message when a required value
     * is missing; zipCode may be null and is passed through as is.
     */
    private suspend fun getSelectedAddressGeolocationResultsOrNull(): GeolocationResult? {
        val selectedAddress = requireNotNull(selectedAddress) {
            "Selected address should not be null if we reached this point."
        }
        val line1 = requireNotNull(selectedAddress.line1) {
            "Line1 is mandatory"
        }
        val city = requireNotNull(selectedAddress.city) {
            "City is mandatory"
        }
        // Geocodes from the address fields together with the checkout's country code.
        return when (val result = geolocationRepository.getGeocodedAddressesFromAddressFields(
            line1,
            selectedAddress.zipCode,
            city,
            countryCode
        )) {
            is Result.Error -> {
                // A repository failure, as opposed to a non-OK status, goes to the unhandled-error
                // channel.
                postLiveValue(getGeolocationUnhandledError, result.value)
                null
            }
            is Result.Success -> {
                // Only status OK is accepted; any other status is posted with the whole result and
                // yields null.
                result.value.takeIf { it.status == GeoApiResultStatus.OK } ?: run {
                    postLiveValue(getGeolocationStatusError, result.value)
                    null
                }
            }
        }
    }
}
