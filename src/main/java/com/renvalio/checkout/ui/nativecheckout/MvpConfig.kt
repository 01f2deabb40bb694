/*
 * Wires a checkout presenter to its view and view model. The view's callbacks are pointed at
 * presenter methods, and each view-model LiveData is observed with an owner built from the given
 * lifecycle, so the presenter handlers run only while that lifecycle is active. callIfNotHandled
 * unwraps one-shot events so their action runs at most once. Each call to configure adds a new set
 * of view-model observers, so it should be called once per presenter and lifecycle.
 */
package com.renvalio.checkout.ui.nativecheckout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.renvalio.checkout.ui.ext.LifecycleOwner
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel
import com.renvalio.utilities.livedata.SingleLiveEvent

/**
 * Runs block with the event's content only when getContentIfNotHandled returns non-null; a null
 * result skips the block entirely.
 */
fun <T> SingleLiveEvent<out T>.callIfNotHandled(block: (T) -> Unit) {
    getContentIfNotHandled()?.let { block(it) }
}

/**
 *  Connects a presenter with a view and a view model.
 */
fun NativeCheckoutPresenter.configure(
    lifecycle: Lifecycle,
    view: NativeCheckoutView,
    model: NativeCheckoutViewModel
) {
    // attach event callbacks from the view to the presenter
    view.onButtonContinue(::onContinueCheckoutButtonPressed)
    view.onButtonPayWithGoogle(::onPayWithGoogleButtonPressed)
    view.onButtonPayWithPayPal(::onPayWithPayPalButtonPressed)
    view.onFulfilmentTimeSelected(::onFulfilmentTimeSelected)
    view.onInlineNotificationDismissed(::onInlineNotificationDismissed)
    view.onRestaurantClosingDialogAccepted(::onRestaurantClosingDialogAccepted)
    view.onRestaurantClosingDialogDismissed(::onRestaurantClosingDialogDismissed)
    view.onRetryLoadData(::onRetryLoadData)
    view.onLoginSuccess(::onLoginSuccess)
    view.onLoginCanceled(::onLoginCanceled)
    // The Google Pay outcome is split into three callbacks: data fetched, canceled and error. Each
    // goes to its own presenter handler.
    view.onGooglePaymentDataFetched(::onGooglePaymentDataFetched)
    view.onGooglePaymentCanceled(::onGooglePaymentCanceled)
    view.onGooglePaymentError(::onGooglePaymentError)
    view.onOrderForLaterDialogAccepted(::onOrderForLaterDialogAccepted)
    view.onAddressSelected(::onAddressSelected)
    view.onAddressBookCanceled(::onAddressBookCanceled)
    view.onAddressDeleted(::onAddressDeleted)
    view.onButtonClearPhoneField(::onClearPhoneFieldButtonPressed)
    view.onButtonClearNameField(::onClearNameFieldButtonPressed)
    view.onButtonClearNotesField(::onClearNotesFieldButtonPressed)
    view.onAddressFieldPressed(::onAddressFieldPressed)
    view.onPhoneFieldFocused(::onPhoneFieldFocused)
    view.onNameFieldFocused(::onNameFieldFocused)
    view.onNotesFieldFocused(::onNotesFieldFocused)
    // Text-change callbacks are registered separately from the focus callbacks above, so typing
    // and focusing reach different presenter methods.
    view.onNotesFieldChanged(::onNotesFieldChanged)
    view.onNameFieldChanged(::onNameFieldChanged)
    view.onPhoneFieldChanged(::onPhoneFieldChanged)
    view.onFulfilmentTimePressed(::onFulfilmentTimePressed)

    // attach event callbacks from the view model to the presenter
    model.displayData.observe(LifecycleOwner { lifecycle }, this::onDisplayDataLoaded)
    // These error streams are passed straight to the presenter with no handled check. LiveData
    // redelivers its latest value when the observer becomes active again, so these handlers can
    // run again for an old error.
    model.fetchConsumerError.observe(LifecycleOwner { lifecycle }, this::onFetchConsumerError)
    model.fetchTermsError.observe(LifecycleOwner { lifecycle }, this::onFetchTermsError)
    model.fetchAddressesError.observe(LifecycleOwner { lifecycle }, this::onFetchAddressesError)
    model.fetchFulfilmentTimeSlotError.observe(LifecycleOwner { lifecycle }, this::onFetchFulfilmentTimeSlotError)
    model.fetchPaymentOptionsError.observe(LifecycleOwner { lifecycle }, this::onFetchPaymentOptionsError)
    // The event payload is ignored; the wrapper only gates onAuthorizationError so it fires once
    // per event, even on redelivery.
    model.authorizationError.observe(LifecycleOwner { lifecycle }) { it.callIfNotHandled { onAuthorizationError() } }
    model.acceptTermsError.observe(LifecycleOwner { lifecycle }, this::onAcceptTermsError)
    model.updateConsumerError.observe(LifecycleOwner { lifecycle }, this::onUpdateConsumerError)
    model.updateConsumerValidationError.observe(LifecycleOwner { lifecycle }, this::onUpdateConsumerValidationError)
    model.updateBasketContactDetailsError.observe(
        LifecycleOwner { lifecycle },
        this::onUpdateBasketContactDetailsError
    )
    model.updateFulfilmentTimeSlotError.observe(LifecycleOwner { lifecycle }, this::onUpdateFulfilmentTimeSlotError)
    model.createOrderError.observe(LifecycleOwner { lifecycle }, this::onCreateOrderError)
    // The emitted value is discarded and nothing gates it, so every delivery, redelivery included,
    // calls onGeolocationNotFoundError.
    model.geolocationNotFoundError.observe(LifecycleOwner { lifecycle }) { onGeolocationNotFoundError() }
    model.getGeolocationStatusError.observe(LifecycleOwner { lifecycle }, this::onGetGeolocationStatusError)
    model.getGeolocationUnhandledError.observe(LifecycleOwner { lifecycle }, this::onGetGeolocationUnhandledError)
    // Unwrapped like authorizationError, so redelivery of the last value after a lifecycle restart
    // does not call onCheckout again.
    model.checkout.observe(LifecycleOwner { lifecycle }) { it.callIfNotHandled { onCheckout(it) } }
}
