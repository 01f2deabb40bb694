/*
 * Wires a NativePayPresenter to its view and view model: view events are routed to presenter
 * handlers through function references, and each view-model stream is observed with an owner tied
 * to the given lifecycle, so data, errors and payment outcomes reach the matching presenter
 * methods.
 */
package com.renvalio.checkout.ui.nativepay

import androidx.lifecycle.Lifecycle
import com.renvalio.checkout.ui.ext.LifecycleOwner
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel

fun NativePayPresenter.configure(
    lifecycle: Lifecycle,
    view: NativePayView,
    model: NativePayViewModel
) {

    // Each view event goes to the presenter method of matching purpose through a bound function
    // reference.
    view.onButtonPlaceOrderPressed(::onPlaceOrderButtonPressed)
    view.onButtonChangeCardPressed(::onChangeCardButtonPressed)
    view.onOtherPaymentButtonPressed(::onOtherPaymentButtonPressed)
    view.onAddVoucherCodePressed(::onAddVoucherCodePressed)
    // The voucher view takes two handlers, one for expanding and one for collapsing.
    view.onVoucherViewExpandChanged(::onVoucherViewExpanded, ::onVoucherViewCollapsed)
    view.onRetryLoadData(::onRetryLoadData)
    view.onLoginSuccess(::onLoginSuccess)
    view.onLoginCanceled(::onLoginCanceled)

    // each observer gets an owner bound to the given lifecycle
    model.data.observe(LifecycleOwner { lifecycle }, ::onDataLoaded)

    model.basketError.observe(LifecycleOwner { lifecycle }, ::onBasketError)
    model.consumerError.observe(LifecycleOwner { lifecycle }, ::onConsumerError)
    model.paymentOptionsError.observe(LifecycleOwner { lifecycle }, ::onPaymentOptionsError)
    model.applyVoucherResult.observe(LifecycleOwner { lifecycle }, ::onApplyVoucherCodeResult)
    model.applyVoucherError.observe(LifecycleOwner { lifecycle }, ::onApplyVoucherCodeResultError)

    model.paymentResult.observe(LifecycleOwner { lifecycle }, ::onPaymentResult)
    model.paymentError.observe(LifecycleOwner { lifecycle }, ::onPaymentError)
}
