/*
 * Declares everything the checkout presenter can do to the screen and every event the screen
 * reports back. Functions named on… take a callback that the implementer calls when that user
 * action or result happens. The remaining functions are commands and queries: showing, hiding,
 * filling, validating and navigating. It also takes in the payment-button operations and the
 * listeners for login, Google Pay and address-book results.
 */
package com.renvalio.checkout.ui.nativecheckout

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.renvalio.checkout.api.model.SuccessState
import com.renvalio.checkout.ui.activityresultdelegates.AddressBookActivityResultDelegate
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultListener
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate
import com.renvalio.checkout.ui.nativecheckout.model.DisplayFulfilmentTimeSlots
import com.renvalio.consumer.api.repository.model.ConsumerAddress

/**
 * Specifies actions and events for Native Checkout view.
 */
interface NativeCheckoutView : PaymentButtons, LoginActivityResultDelegate.LoginActivityResultListener, GooglePayActivityResultListener, AddressBookActivityResultDelegate.AddressBookActivityResultListener {

    /**
     * Opens the Google Pay sheet for the basket total. The outcome comes back through the Google
     * payment callbacks registered below.
     */
    fun requestPaymentWithGoogle(basketTotal: Double)

    fun showProgress()

    /**
     * The default null message lets callers show a generic error when the failure carries no
     * message.
     */
    fun showError(message: String? = null)

    fun showErrorWithCode(code: Int)

    fun showInvalidBasketToast()
    fun showGooglePayErrorToast()

    /**
     * Each callback is called when the matching field gains focus. The presenter uses these only
     * for analytics.
     */
    fun onNameFieldFocused(callback: () -> Unit)
    fun onPhoneFieldFocused(callback: () -> Unit)
    fun onNotesFieldFocused(callback: () -> Unit)

    fun onAddressDeleted(callback: () -> Unit)
    fun onLoginSuccess(callback: () -> Unit)
    fun onLoginCanceled(callback: () -> Unit)
    fun onAddressFieldPressed(callback: () -> Unit)
    fun onButtonContinue(callback: () -> Unit)
    fun onButtonPayWithPayPal(callback: () -> Unit)
    fun onButtonPayWithGoogle(callback: () -> Unit)
    /**
     * The callback receives the address chosen in the address book. The presenter compares it with
     * the current selection to decide whether to drop the validated location.
     */
    fun onAddressSelected(callback: (ConsumerAddress) -> Unit)
    fun onAddressBookCanceled(callback: (Boolean) -> Unit)

    fun onGooglePaymentDataFetched(callback: (PaymentData) -> Unit)
    fun onGooglePaymentError(callback: (Status) -> Unit)
    fun onGooglePaymentCanceled(callback: () -> Unit)
    fun onRetryLoadData(callback: () -> Unit)

    fun onFulfilmentTimePressed(callback: () -> Unit)
    fun onFulfilmentTimeSelected(callback: (Int) -> Unit)

    fun onOrderForLaterDialogAccepted(callback: () -> Unit)
    fun onOrderForLaterDismissed(callback: () -> Unit)
    fun onRestaurantClosingDialogAccepted(callback: () -> Unit)
    fun onRestaurantClosingDialogDismissed(callback: () -> Unit)

    fun onButtonClearNameField(callback: () -> Unit)
    fun onButtonClearPhoneField(callback: () -> Unit)
    fun onButtonClearNotesField(callback: () -> Unit)

    /**
     * Each callback receives the field's full current text after a change.
     */
    fun onNameFieldChanged(callback: (name: String) -> Unit)
    fun onPhoneFieldChanged(callback: (phoneNumber: String) -> Unit)
    fun onNotesFieldChanged(callback: (notes: String) -> Unit)

    /**
     * The callback receives the id of the dismissed notification. The presenter compares it with
     * its own notification ids.
     */
    fun onInlineNotificationDismissed(callback: (Int) -> Unit)

    fun setupContinueButtonTextDefault()

    /**
     * Describes the [DisplayFulfilmentTimeSlots] to display appropriately within the UI.
     */
    fun bindFulfilmentTimes(slots: DisplayFulfilmentTimeSlots, selectedTime: Long)

    /**
     * Read directly when the checkout request is built and when PayPal starts, so it must return
     * the field's current text.
     */
    val customerName: String

    val customerPhoneNumber: String

    val orderNotes: String

    fun gotoOrderHistoryScreen()

    /**
     * The order id may be null here, unlike the Google Pay and PayPal routes.
     */
    fun gotoWebCheckout(orderId: String?)

    fun gotoPayWithGoogle(orderId: String, selectedTime: Long, orderAsap: Boolean, paymentData: PaymentData)

    /**
     * The address arguments arrive as empty strings when no address is selected.
     */
    fun gotoPayWithPayPal(
        orderId: String,
        selectedTime: Long,
        orderAsap: Boolean,
        clientToken: String,
        userAddressLine1: String,
        userAddressLine2: String?,
        userAddressPostcode: String,
        userAddressCity: String,
        userName: String,
        userPhoneNumber: String
    )

    /**
     * Gates every checkout button; when it returns false, getInlineErrorFields supplies the fields
     * to report.
     */
    fun isValid(): Boolean

    fun showOrderStateError(state: SuccessState)

    fun getInlineErrorFields(): Set<String>

    fun setCustomerName(name: String)
    fun showNameValidationError()

    fun setCustomerPhoneNumber(phoneNumber: String)
    fun showPhoneNumberValidationError()
    fun showPhoneDuplicateError()
    fun showPhoneChangeForbiddenError()

    fun setDeliveryNotesHint(text: String)
    fun setDeliveryNotesTitle(text: String)
    fun showMaxNoteLengthBreachedError(maxLength: Int)
    fun hideMaxNoteLengthBreachedError()

    fun hideFulfilmentTimes()

    fun disableAndHideTermsCheckBox()
    fun hideYourDetailsSectionTitle()

    /**
     * An empty string clears the displayed address.
     */
    fun setCustomerAddress(customerAddress: String)

    fun disableAndHideAddress()
    fun showMissingAddressFieldError(addressDisplayError: AddressDisplayError)
    fun hideMissingAddressFieldError()

    fun clearNameField()

    fun clearPhoneField()

    fun clearNotesField()
    fun finish()

    fun hideNotesField()

    fun showInvalidPostcodeNotification()
    fun setupContinueButtonTextForAcceptingTerms()

    fun hideInlineNotifications()
    fun showContent()
    fun showDoubleCheckYourAddressNotification()
    fun showNoValidAddressesNotification()
    fun showConnectionError()

    fun showPotentialDuplicateOrderNotification()
    fun showInvalidContactDetailsNotification()

    fun showOrderForLaterDialog()
    fun showRestaurantClosingDialog()
    fun gotoLoginScreen()
    fun gotoSerpScreen()

    fun showTermsLabel()

    fun showTermsCheckBox()
    fun showToolbarSubtitleForDelivery()
    fun showToolbarSubtitleForCollection()
    fun clearToolbarSubtitle()

    fun hideGooglePay()

    /**
     * Called on resume after a finished checkout so a leftover progress state gives way to the
     * form.
     */
    fun showContentIfShowingProgress()

    fun hideExtendedDeliveryTimeNotice()
    /**
     * Opens the address selection flow for the given address. The two flags say whether a
     * geocodable address is required and whether a geocoding error should be shown.
     */
    fun gotoAddressScreen(selectedAddress: ConsumerAddress?, requireGeocodeableAddress: Boolean, displayGeocodingError: Boolean)
    fun showUpdateConsumerValidationErrorMessage()
    fun gotoAddressBookScreen(requireGeocodeableAddress: Boolean)
}
