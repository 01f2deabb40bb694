/*
 * Drives the native checkout screen by turning view events and model results into view commands
 * and analytics events. onCreated binds feature visibility and, on first creation, starts loading.
 * onDisplayDataLoaded then fills in the form, notifications and payment buttons. A payment button
 * goes through validateAndCheckout, which may first show the order-for-later dialog. Then
 * startCheckout asks the model for a checkout, and onCheckout routes the result to web, Google Pay
 * or PayPal. The model's autoFilledFields and modifiedFields sets are shared state that almost
 * every tracking call reports.
 */
package com.renvalio.checkout.ui.nativecheckout

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.renvalio.checkout.api.model.CreateOrderError
import com.renvalio.checkout.api.model.SuccessState
import com.renvalio.checkout.api.model.UpdateContactDetailsError
import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutData
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutDetails
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutDisplayData
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutType
import com.renvalio.checkout.ui.nativecheckout.model.DisplayFulfilmentTimeSlots
import com.renvalio.checkout.ui.nativecheckout.model.GeolocationAccuracy
import com.renvalio.checkout.ui.nativecheckout.tracking.NativeCheckoutEventLogger
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.checkout.ui.nativepay.util.logging.NativePayLogs
import com.renvalio.configuration.CountryCode
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.errorForName
import com.renvalio.consumer.api.repository.model.errorForPhoneNumber
import com.renvalio.consumer.api.repository.model.isChangeForbidden
import com.renvalio.consumer.api.repository.model.isDuplicateError
import com.renvalio.consumer.api.repository.model.isValidationError
import com.renvalio.kirk.Kirk
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.logging.CrashLogger
import com.renvalio.utilities.result.Result

class NativeCheckoutPresenter(
    private val view: NativeCheckoutView,
    private val model: NativeCheckoutModel,
    private val features: NativeCheckoutFeatures,
    private val crashLogger: CrashLogger,
    private val kirk: Kirk,
    private val googlePayButtonMonitor: GooglePayButtonMonitor,
    private val googlePayPaymentsUtil: GooglePayPaymentsUtil,
    private val geolocationRequirement: GeolocationRequirement,
    private val nativeCheckoutEventLogger: NativeCheckoutEventLogger,
    private val countryCode: CountryCode,
    private val mapAddressToDisplay: MapAddressToDisplay
) {

    /**
     * Feature binding runs on every creation. Loading and the basket-complete and view-details
     * events run only when init is true, so a recreated screen does not reload or log them again.
     */
    fun onCreated(init: Boolean) {
        bindFeatureVisibility()

        updateToolbarSubtitle()
        bindDeliveryNotesFeature()

        if (init) {
            loadInitialData()

            nativeCheckoutEventLogger.basketComplete(
                model.restaurantId,
                model.basketTotal
            )

            nativeCheckoutEventLogger.viewCustomerDetails()
        }
    }

    private fun bindDeliveryNotesFeature() {
        if (features.hasDeliveryNotesFeatureEnabled()) {
            view.setDeliveryNotesHint(features.getDeliveryNotesHint())
            view.setDeliveryNotesTitle(features.getDeliveryNotesTitle())
        }
    }

    /**
     * Only ever hides or disables views; nothing here shows them. A feature that is on simply
     * leaves the view as the layout defines it.
     */
    private fun bindFeatureVisibility() {
        if (!features.hasYourDetailsSectionTitle()) {
            view.hideYourDetailsSectionTitle()
        }

        if (!features.hasInlineNotifications()) {
            view.hideInlineNotifications()
        }

        if (!features.hasDeliveryTimeInfo()) {
            view.hideExtendedDeliveryTimeNotice()
        }

        if (!features.hasFullfilmentTimes()) {
            view.hideFulfilmentTimes()
        }

        if (!features.hasNotesField()) {
            view.hideNotesField()
        }

        if (!features.hasTermsAndConditionsCheckBox()) {
            view.disableAndHideTermsCheckBox()
        }

        if (!features.hasGooglePay()) {
            view.hideGooglePay()
        }
    }

    fun onLoginSuccess() {
        loadInitialData()
    }

    fun onLoginCanceled() {
        nativeCheckoutEventLogger.authorizationCancelled()
        view.finish()
    }

    fun onAuthorizationError() {
        nativeCheckoutEventLogger.authorizationError(model.basketId)
        view.gotoLoginScreen()
    }

    fun onFetchConsumerError(error: ConsumerError) {
        handleConsumerError(error)
    }

    fun onFetchTermsError(error: ConsumerError) {
        handleConsumerError(error)
    }

    fun onAcceptTermsError(error: ConsumerError) {
        handleConsumerError(error)
    }

    fun onFetchAddressesError(error: ConsumerError) {
        handleConsumerError(error)
    }

    fun onGetGeolocationUnhandledError(error: Throwable) {
        view.showError(error.message)
        trackApiError("apiGeolocationUnhandledError")
    }

    /**
     * Both flags are true: the address screen must return a geocodable address and must show the
     * geocoding error.
     */
    fun onGeolocationNotFoundError() {
        // Open address selection flow.
        view.gotoAddressScreen(model.selectedAddress, true, true)
        trackApiError("apiGeolocationNotFound")
    }

    fun onGetGeolocationStatusError(result: GeolocationResult) {
        kirk.log(CheckoutLogs.geolocationStatus(result.status))

        // Open address selection flow.
        view.gotoAddressScreen(model.selectedAddress, true, true)
        trackApiError("apiGeolocationStatusError")
    }

    /**
     * Ids are the companion constants. The order-history id only navigates and is never recorded
     * as dismissed. Other ids are stored in the model, so updateAddressNotifications will not show
     * that notification again.
     */
    fun onInlineNotificationDismissed(notificationId: Int) {
        if (notificationId != GOTO_ORDER_HISTORY_NOTIFICATION) {
            model.setNotificationDismissed(notificationId)
            view.hideInlineNotifications()
        } else {
            view.gotoOrderHistoryScreen()
        }
    }

    /**
     * The Continue button is shown before PayPal is considered, because
     * showPayPalButtonIfAvailable may hide it again. The begin-checkout event reads
     * autoFilledFields after prefillCustomerDetails has filled them.
     */
    fun onDisplayDataLoaded(displayData: CheckoutDisplayData) {
        prefillCustomerDetails()
        bindFulfilmentTimeSlots(displayData.fulfilmentTimeSlots)

        // Show terms everywhere except the UK
        setupTermsAndConditions(displayData)

        updateAddressNotifications(displayData.addresses)
        updateGooglePayButton(displayData.paymentOptions)

        if (isCollectionOrder()) {
            // Disable and hide address field
            // in the UK, regardless of whether an address exists
            // elsewhere, only if an address exists
            if (countryCode == CountryCode.UK || displayData.addresses.isNotEmpty()) {
                view.disableAndHideAddress()
            }
        }

        view.showContinueButton()
        showPayPalButtonIfAvailable(displayData.paymentOptions?.paymentOptions)
        initGooglePay(displayData.paymentOptions?.paymentOptions)
        view.showContent()

        // Missing payment options are logged as an empty list.
        val paymentOptions = displayData.paymentOptions?.paymentOptions ?: emptyList()
        nativeCheckoutEventLogger.beginCheckout(
            paymentOptions,
            model.restaurantId,
            model.basketTotal,
            model.basketId,
            model.autoFilledFields
        )
    }

    fun onNotesFieldFocused() {
        nativeCheckoutEventLogger.notesFieldFocused()
    }

    fun onNameFieldFocused() {
        nativeCheckoutEventLogger.nameFieldFocused()
    }

    fun onPhoneFieldFocused() {
        nativeCheckoutEventLogger.phoneFieldFocused()
    }

    /**
     * The name is stored in the model as typed. Because modifiedFields is a set, repeated edits
     * record "name" only once.
     */
    fun onNameFieldChanged(text: String) {
        model.customerName = text
        model.modifiedFields.add("name")
    }

    fun onNotesFieldChanged(text: String) {
        // Example: with maxNoteLength 200, a 201-character note shows the error and does not mark
        // "note" as modified. The note itself is not stored in the model; startCheckout reads it
        // from view.orderNotes.
        if (text.length > model.maxNoteLength) {
            view.showMaxNoteLengthBreachedError(model.maxNoteLength)
        } else {
            view.hideMaxNoteLengthBreachedError()
            model.modifiedFields.add("note")
        }
    }

    fun onPhoneFieldChanged(text: String) {
        model.customerPhoneNumber = text
        model.modifiedFields.add("phone")
    }

    fun onRestaurantClosingDialogAccepted() {
        view.gotoSerpScreen()
    }

    fun onRestaurantClosingDialogDismissed() {
        view.gotoSerpScreen()
    }

    /**
     * Replays the checkout type that validateAndCheckout stored before showing the dialog. For
     * Google this opens the payment sheet, and the checkout itself starts later in
     * onGooglePaymentDataFetched. The button-press events are not logged on this path.
     */
    fun onOrderForLaterDialogAccepted() {
        when (model.desiredCheckoutType) {
            CheckoutType.Web, CheckoutType.PayPal -> {
                startCheckout(model.desiredCheckoutType)
            }
            CheckoutType.Google -> view.requestPaymentWithGoogle(model.basketTotal)
        }
    }

    fun onFulfilmentTimePressed() {
        nativeCheckoutEventLogger.deliveryTimePressed()
    }

    /**
     * A different address, compared with equals, drops the cached geocoded location so it is not
     * reused for the new address. On a mapping error, the address text is cleared but the address
     * stays selected.
     */
    fun onAddressSelected(address: ConsumerAddress) {
        if (address != model.selectedAddress) {
            model.validatedAddressLocation = null
        }
        model.selectedAddress = address

        val mappingResult = mapAddressToDisplay(address)
        when (mappingResult) {
            is Result.Error -> showAddressError(mappingResult.value)
            is Result.Success -> {
                view.hideMissingAddressFieldError()
                view.setCustomerAddress(mappingResult.value)
            }
        }

        view.showContent()

        model.modifiedFields.add("address")
    }

    /**
     * Requires a geocodable address unless the required geolocation accuracy is DISABLED.
     */
    fun onAddressFieldPressed() {
        nativeCheckoutEventLogger.selectAddress()
        view.gotoAddressBookScreen(
            geolocationRequirement.getRequiredGeolocationAccuracy() != GeolocationAccuracy.DISABLED
        )
        nativeCheckoutEventLogger.trackClickAddress(model.autoFilledFields, model.modifiedFields)
    }

    /**
     * The current address is cleared only when the address book had nothing selectable. Otherwise
     * the previous selection stays.
     */
    fun onAddressBookCanceled(noSelectableAddress: Boolean) {
        if (noSelectableAddress) {
            model.selectedAddress = null
            view.setCustomerAddress("")
        }
        view.showContent()
    }

    fun onAddressDeleted() {
        model.selectedAddress = null
        view.setCustomerAddress("")
        view.showContent()
        model.modifiedFields.add("address")
    }

    /**
     * Google Pay runs in two steps: this opens the payment sheet, and onGooglePaymentDataFetched
     * later starts the checkout with the returned data.
     */
    fun onPayWithGoogleButtonPressed() {
        validateAndCheckout(CheckoutType.Google) {
            view.requestPaymentWithGoogle(model.basketTotal)
            nativeCheckoutEventLogger.payWithGoogleButtonPressed()
        }
    }

    fun onPayWithPayPalButtonPressed() {
        validateAndCheckout(CheckoutType.PayPal) {
            startCheckout(CheckoutType.PayPal)
            nativeCheckoutEventLogger.payWithPayPalButtonPressed()
        }
    }

    fun onContinueCheckoutButtonPressed() {
        validateAndCheckout(CheckoutType.Web) {
            startCheckout(CheckoutType.Web)
            nativeCheckoutEventLogger.continueButtonPressed()
        }
    }

    fun onClearNameFieldButtonPressed() {
        view.clearNameField()
        nativeCheckoutEventLogger.clearName()
        model.modifiedFields.add("name")
    }

    fun onClearPhoneFieldButtonPressed() {
        view.clearPhoneField()
        nativeCheckoutEventLogger.clearPhone()
        model.modifiedFields.add("phone")
    }

    fun onClearNotesFieldButtonPressed() {
        view.clearNotesField()
        nativeCheckoutEventLogger.clearNote()
        model.modifiedFields.add("note")
    }

    /**
     * After a completed checkout, returning to the screen resets the model so the user can check
     * out again. Any progress indicator is replaced with the content.
     */
    fun onResume() {
        if (model.hasAlreadyCheckedOut()) {
            model.resetCheckout()
            view.showContentIfShowingProgress()
        }
    }

    /**
     * The payment data goes into the model before startCheckout requests the checkout.
     */
    fun onGooglePaymentDataFetched(data: PaymentData) {
        model.googlePaymentData = data
        kirk.log(NativePayLogs.ceatePaymentDataFetchedLog(PaymentProvider.PaymentType.GooglePay))
        startCheckout(CheckoutType.Google)
    }

    /**
     * Only logs. The view is not changed, so whatever the screen showed before the sheet stays
     * visible.
     */
    fun onGooglePaymentError(status: Status) {
        kirk.log(NativePayLogs.createPaymentDataErrorLog(PaymentProvider.PaymentType.GooglePay, status))
    }

    fun onGooglePaymentCanceled() {
        kirk.log(NativePayLogs.createCanvasCanceledLog(PaymentProvider.PaymentType.GooglePay))
    }

    fun onFulfilmentTimeSelected(selectedIndex: Int) {
        model.setSelectedFulfilmentTimeByIndex(selectedIndex)
    }

    fun onUpdateConsumerError(error: ConsumerError) {
        handleConsumerError(error)
    }

    /**
     * Name and phone are checked independently, so both field errors can show at once. For the
     * phone, only the first matching category is used: validation, then duplicate, then
     * change-forbidden. The general message is shown even if no field error matched.
     */
    fun onUpdateConsumerValidationError(error: ConsumerUpdate) {
        val nameError = error.errorForName
        if (nameError != null && nameError.isValidationError()) {
            view.showNameValidationError()
            trackApiError("apiNameValidationError")
        }
        val phoneError = error.errorForPhoneNumber
        if (phoneError != null) {
            if (phoneError.isValidationError()) {
                view.showPhoneNumberValidationError()
                trackApiError("apiPhoneValidationError")
            } else if (phoneError.isDuplicateError()) {
                view.showPhoneDuplicateError()
                trackApiError("apiPhoneDuplicateError")
            } else if (phoneError.isChangeForbidden()) {
                view.showPhoneChangeForbiddenError()
                trackApiError("apiPhoneChangeForbiddenError")
            }
        }

        view.showUpdateConsumerValidationErrorMessage()
    }

    fun onFetchFulfilmentTimeSlotError(error: Throwable) {
        showGenericError(error)
    }

    fun onUpdateFulfilmentTimeSlotError(error: Throwable) {
        showGenericError(error)
    }

    fun onFetchPaymentOptionsError(error: Throwable) {
        showGenericError(error)
    }

    fun onRetryLoadData() {
        loadInitialData()

        nativeCheckoutEventLogger.retryButtonPressed()
    }

    fun onUpdateBasketContactDetailsError(error: UpdateContactDetailsError) {
        when (error) {
            is UpdateContactDetailsError.InvalidZipCode -> {
                view.showInvalidPostcodeNotification()
                trackApiError("apiPostcodeNotCovered")
            }
            is UpdateContactDetailsError.UnhandledHttpError -> {
                view.showErrorWithCode(error.code)
                trackApiError("apiBasketHttpError")
            }
            is UpdateContactDetailsError.UnhandledError -> {
                view.showError(error.error.message)
                trackApiError("apiBasketOtherError")
            }
        }
    }

    fun onCreateOrderError(error: CreateOrderError) {
        when (error) {
            is CreateOrderError.StateError -> handleCreateOrderStateError(error)
            is CreateOrderError.UnhandledHttpError -> {
                view.showErrorWithCode(error.code)
                trackApiError("apiCreateOrderHttpError")
            }
            is CreateOrderError.UnhandledError -> {
                view.showError(error.error.message)
                trackApiError("apiCreateOrderUnhandledError")
            }
        }
    }

    /**
     * Web passes the order id even when it is null. Google and PayPal assert that the order id,
     * the selected fulfilment time and their payment data or Braintree token are present. For
     * PayPal, missing address parts become empty strings. Success is tracked for every type,
     * including the ignored ones.
     */
    fun onCheckout(data: CheckoutData) {
        when (data.checkoutType) {
            CheckoutType.Web -> view.gotoWebCheckout(data.orderId)
            CheckoutType.Google ->
                view.gotoPayWithGoogle(
                    data.orderId!!,
                    model.selectedFulfilmentTime!!.time,
                    model.selectedFulfilmentTimeIsAsap,
                    data.paymentData!!
                )
            CheckoutType.PayPal ->
                view.gotoPayWithPayPal(
                    data.orderId!!,
                    model.selectedFulfilmentTime!!.time,
                    model.selectedFulfilmentTimeIsAsap,
                    data.braintreeClientToken!!,
                    model.selectedAddress?.line1 ?: "",
                    model.selectedAddress?.line2 ?: "",
                    model.selectedAddress?.zipCode ?: "",
                    model.selectedAddress?.city ?: "",
                    view.customerName,
                    view.customerPhoneNumber
                )
            else -> { /* ignored */
            }
        }

        nativeCheckoutEventLogger.trackSuccess(model.autoFilledFields, model.modifiedFields)
    }

    /**
     * Only the three basket states close the screen; every other state keeps the user on the form
     * with a message. Each branch logs both a basket-specific event and an API error.
     */
    private fun handleCreateOrderStateError(error: CreateOrderError.StateError) {
        when (error.state) {
            SuccessState.InvalidContactDetails -> {
                view.showInvalidContactDetailsNotification()
                nativeCheckoutEventLogger.createOrderInvalidContactDetails(model.basketId)
                trackApiError("apiCreateOrderInvalidContactDetails")
            }
            SuccessState.PotentialDuplicate -> {
                view.showPotentialDuplicateOrderNotification()
                nativeCheckoutEventLogger.createOrderPotentialDuplicate(model.basketId)
                trackApiError("apiCreateOrderPotentialDuplicate")
            }
            SuccessState.InvalidBasket, SuccessState.BasketNotOrderable, SuccessState.BasketTooBig -> {
                view.showInvalidBasketToast()
                view.finish()
                nativeCheckoutEventLogger.createOrderInvalidBasket(model.basketId)
                trackApiError("apiCreateOrderInvalidBasket")
            }
            else -> {
                view.showOrderStateError(error.state)
                nativeCheckoutEventLogger.createOrderUnhandledError(model.basketId)
                trackApiError("apiCreateOrderUnhandledError")
            }
        }
    }

    private fun trackApiError(error: String) {
        nativeCheckoutEventLogger.trackCheckoutApiOrNetworkError(
            error, model.autoFilledFields, model.modifiedFields
        )
    }

    /**
     * Leaves the view in progress until a later view call, such as showContent in
     * onDisplayDataLoaded or an error display, replaces it.
     */
    private fun loadInitialData() {
        view.showProgress()
        model.loadData()
    }

    /**
     * Name, phone and notes are read from the view at this moment, not from the model. The
     * geolocation accuracy is passed along so the model knows how precise the address location
     * must be.
     */
    private fun startCheckout(checkoutType: CheckoutType) {
        view.showProgress()
        val checkoutDetails = CheckoutDetails(
            view.customerName,
            view.customerPhoneNumber,
            model.basketId,
            view.orderNotes,
            model.serviceType,
            geolocationRequirement.getRequiredGeolocationAccuracy()
        )

        model.requestCheckout(checkoutType, checkoutDetails)

        nativeCheckoutEventLogger.newContinueCheckoutEvent()
        nativeCheckoutEventLogger.checkoutNote(view.orderNotes)
    }

    /**
     * The monitor is re-initialised with the view on every data load. If Google Pay is among the
     * options, the readiness task is handed to the view together with the monitor. Otherwise the
     * monitor is told directly that Google Pay is unavailable.
     */
    private fun initGooglePay(options: List<PaymentOptionNet>?) {
        googlePayButtonMonitor.init(view, false)
        if (hasGooglePayOption(options)) {
            view.showProgress()
            view.registerGooglePayListener(
                googlePayPaymentsUtil.isGooglePayReady(),
                googlePayButtonMonitor
            )
        } else {
            googlePayButtonMonitor.onGooglePayUnavailable()
        }
    }

    /**
     * Needs both the feature flag and a PayPal option from the server. When both hold, the
     * Continue button gives way to the buttons container holding PayPal.
     */
    private fun showPayPalButtonIfAvailable(paymentIntent: List<PaymentOptionNet>?) {
        if (features.hasPayPal() && hasPayPalOption(paymentIntent)) {
            view.hideContinueButton()
            view.showButtonsContainer()
            view.showPayPalButton()
        }
    }

    /**
     * Precedence: hidden when the feature is off, then hidden for collection, then no-address,
     * then double-check. A dismissed notification falls through to the last branch, which leaves
     * the view unchanged.
     */
    private fun updateAddressNotifications(addresses: List<ConsumerAddress>) {
        if (!features.hasInlineNotifications()) {
            view.hideInlineNotifications()
        } else {
            when {
                isCollectionOrder() -> {
                    // Collection order: No notification here
                    view.hideInlineNotifications()
                }
                addresses.isEmpty() && !model.isNotificationDismissed(OUT_OF_DELIVERY_ADDRESS_NOTIFICATION) -> {
                    // Delivery order: No previous address: Suggest user to add an address
                    view.showNoValidAddressesNotification()
                }
                addresses.isNotEmpty() && !model.isNotificationDismissed(DOUBLE_CHECK_YOUR_ADDRESS) -> {
                    // Delivery order: there is previously added address: Suggest user to double check the address
                    view.showDoubleCheckYourAddressNotification()
                }
                else -> {
                    // leave previously visible notification visible.
                }
            }
        }
    }

    /**
     * With no payment options object at all, the Google Pay button is left as it was.
     */
    private fun updateGooglePayButton(paymentOptions: ResponsePaymentOptions?) {
        paymentOptions?.let {
            if (hasGooglePayOption(it.paymentOptions)) {
                view.showGooglePayButton()
            } else {
                view.hideGooglePayButton()
            }
        }
    }

    /**
     * Matches the enum name ignoring case, so a paymentType of "GOOGLEPAY" counts as Google Pay. A
     * null list gives false.
     */
    private fun hasGooglePayOption(options: List<PaymentOptionNet>?) =
        options?.any { PaymentProvider.PaymentType.GooglePay.name.equals(it.paymentType, true) } ?: false

    private fun hasPayPalOption(options: List<PaymentOptionNet>?) =
        options?.any { PaymentProvider.PaymentType.PayPal.name.equals(it.paymentType, true) } ?: false

    /**
     * Null slots hide the picker. An empty list means the restaurant has no times, so the closing
     * dialog is shown. With no time selected in the model, 0L is passed as the selected time.
     */
    private fun bindFulfilmentTimeSlots(fulfilmentTimeSlots: DisplayFulfilmentTimeSlots?) {
        if (fulfilmentTimeSlots != null) {
            if (fulfilmentTimeSlots.times.isEmpty()) {
                view.showRestaurantClosingDialog()
            } else {
                val selectedTime = model.selectedFulfilmentTime?.time ?: 0L
                view.bindFulfilmentTimes(fulfilmentTimeSlots, selectedTime)
            }
        } else {
            view.hideFulfilmentTimes()
        }
    }

    /**
     * A null name or phone is shown as an empty string and is marked auto-filled only when
     * non-empty. The address is prefilled only for delivery baskets, and only a successful mapping
     * marks it auto-filled.
     */
    private fun prefillCustomerDetails() {
        view.setCustomerName(model.customerName.orEmpty())
        view.setCustomerPhoneNumber(model.customerPhoneNumber.orEmpty())

        if (model.customerName?.isNotEmpty() == true) {
            model.autoFilledFields.add("name")
        }

        if (model.customerPhoneNumber?.isNotEmpty() == true) {
            model.autoFilledFields.add("phone")
        }

        if (model.isBasketForDelivery()) {
            model.selectedAddress?.let {
                val mappingResult = mapAddressToDisplay(it)
                when (mappingResult) {
                    is Result.Error -> showAddressError(mappingResult.value)
                    is Result.Success -> {
                        model.autoFilledFields.add("address")
                        view.hideMissingAddressFieldError()
                        view.setCustomerAddress(mappingResult.value)
                    }
                }
            }
        }
    }

    /**
     * Outside the UK, the terms label and the accept-terms button text appear only when the latest
     * terms are not accepted. The checkbox additionally depends on the feature flag.
     */
    private fun setupTermsAndConditions(data: CheckoutDisplayData) {
        if (countryCode != CountryCode.UK && isTermsNotAccepted(data)) {
            view.showTermsLabel()
            if (features.hasTermsAndConditionsCheckBox()) {
                view.showTermsCheckBox()
            }

            view.setupContinueButtonTextForAcceptingTerms()

            nativeCheckoutEventLogger.newTermsAndConditions()
        } else {
            view.setupContinueButtonTextDefault()
        }
    }

    /**
     * A null terms object counts as not accepted.
     */
    private fun isTermsNotAccepted(data: CheckoutDisplayData) =
        (data.terms == null || !data.terms.hasAcceptedLatest)

    private fun isCollectionOrder() = !model.isBasketForDelivery()

    private fun showGenericError(error: Throwable) {
        view.showError(error.message)
        crashLogger.logException(error.toString())
    }

    private fun updateToolbarSubtitle() {
        if (!features.hasToolbarSubtitle()) {
            view.clearToolbarSubtitle()
        } else {
            if (model.isBasketForDelivery()) {
                view.showToolbarSubtitleForDelivery()
            } else {
                view.showToolbarSubtitleForCollection()
            }
        }
    }

    /**
     * Each error subtype gets its own view message, and every one is also sent to the crash logger
     * as a string.
     */
    private fun handleConsumerError(error: ConsumerError) {
        when (error) {
            is ConsumerError.HttpError -> view.showErrorWithCode(error.code)
            is ConsumerError.ConnectionError -> view.showConnectionError()
            is ConsumerError.UnsupportedEndpointError -> view.showError(error.message)
            is ConsumerError.UnknownError -> view.showError()
        }

        crashLogger.logException(error.toString())
    }

    /**
     * The submit event is tracked on every press, before validation. An invalid form logs its
     * inline error fields and goes no further. For an order for later, with the warning feature
     * on, the type is stored and the action is left to onOrderForLaterDialogAccepted.
     */
    private fun validateAndCheckout(checkoutType: CheckoutType, action: () -> Unit) {
        trackSubmitEvent()

        if (view.isValid()) {
            // Ask for confirmation before checking out an order for later
            if (model.isOrderingForLater() && features.hasOrderForLaterWarningDialog()) {
                model.desiredCheckoutType = checkoutType
                view.showOrderForLaterDialog()
            } else {
                action()
            }
        } else {
            nativeCheckoutEventLogger.trackCheckoutFormInlineError(
                view.getInlineErrorFields(), model.autoFilledFields, model.modifiedFields
            )
        }
    }

    private fun trackSubmitEvent() {
        nativeCheckoutEventLogger.trackSubmit(
            model.autoFilledFields, model.modifiedFields
        )
    }

    /**
     * Clears the address text as well, so an address that failed to map is not left on screen.
     */
    private fun showAddressError(error: AddressDisplayError) {
        view.showMissingAddressFieldError(error)
        view.setCustomerAddress("")
    }

    /**
     * These are the ids compared against those passed to onInlineNotificationDismissed and
     * isNotificationDismissed.
     */
    companion object {
        private const val OUT_OF_DELIVERY_ADDRESS_NOTIFICATION = 0
        private const val DOUBLE_CHECK_YOUR_ADDRESS = 1
        private const val GOTO_ORDER_HISTORY_NOTIFICATION = 3
    }
}
