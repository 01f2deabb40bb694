/*
 * Routes payment-provider UI events to analytics tracking and, for a provider click, also to the
 * payment partners view model. Idle and Loading events are received but do nothing.
 */
package checkout.paymentpartners.events

import paymentpartners.PaymentPartnersViewModel
import paymentprovider.PaymentProviderUiEvent
import tracking.BasketController

class PaymentProviderUiEventHandler(
    private val paymentPartnersViewModel: PaymentPartnersViewModel,
    private val checkoutEventTracker: BasketController,
) {

    fun handleUiEvent(
        paymentProviderUiEvent: PaymentProviderUiEvent
    ) {

        // Only Failed, Selected, Back and Provider produce side effects, and Provider is the only
        // case that reaches the view model.
        when (paymentProviderUiEvent) {
            is PaymentProviderUiEvent.Idle -> {
            }
            is PaymentProviderUiEvent.Loading -> {
            }
            is PaymentProviderUiEvent.Failed -> checkoutEventTracker.trackFailedToLoadPaymentPartners(
                paymentProviderUiEvent.error
            )
            is PaymentProviderUiEvent.Selected -> checkoutEventTracker.trackPaymentProviderSelected(paymentProviderUiEvent.paymentProvider)
            is PaymentProviderUiEvent.Back -> {
                checkoutEventTracker.trackBackPressed()
            }
            is PaymentProviderUiEvent.Provider -> {
                // The view model gets the click first, then the same provider is passed to
                // tracking, in this order.
                paymentPartnersViewModel.onPaymentProviderClicked(paymentProviderUiEvent.paymentProvider)
                checkoutEventTracker.trackPaymentProviderClicked(paymentProviderUiEvent.paymentProvider)
            }
        }
    }
}
