/*
 * Declares everything the native pay screen must be able to show or collect, so that the payment
 * providers and the model-driven code can drive the screen through this interface alone. Most
 * members are one-way display commands. Members that take lambdas hand the screen the action to
 * run for a user event, such as a button press, retry or login result. Amounts and labels arrive
 * as already formatted strings, while the order time for collection arrives as a Long.
 */
package com.renvalio.checkout.ui.nativepay

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.renvalio.basketapi.network.model.response.BasketSummary
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate

/**
 * Extends the login result listener, so whatever renders this screen is also the object that
 * receives login outcomes.
 */
interface NativePayView : LoginActivityResultDelegate.LoginActivityResultListener {

    fun getVoucherCodeText(): String
    fun hideErrorMessage()
    fun hideVoucherContainer()
    fun isVoucherFormValid(): Boolean
    /**
     * Takes the reaction as a lambda, so the caller decides what a press does and the view only
     * wires it up.
     */
    fun onButtonChangeCardPressed(callback: () -> Unit)
    fun onButtonPlaceOrderPressed(callback: () -> Unit)
    fun onOtherPaymentButtonPressed(callback: () -> Unit)
    fun onRetryLoadData(callback: () -> Unit)
    fun onLoginSuccess(callback: () -> Unit)
    fun onLoginCanceled(callback: () -> Unit)
    fun onAddVoucherCodePressed(callback: () -> Unit)
    /**
     * Expanding and collapsing get separate lambdas, so the caller can react differently to each
     * direction.
     */
    fun onVoucherViewExpandChanged(onExpand: () -> Unit, onCollapse: () -> Unit)
    fun showError(errorText: String)
    fun showLoadingError()
    fun showLoading()
    fun showContent()
    fun showPayByOtherPaymentButton()
    fun hidePayByOtherPaymentButton()
    fun gotoLogin()
    fun addReceiptData(products: BasketSummary)
    fun onInvalidOrderId()
    fun onInvalidPaymentData()
    fun onCancelled()
    fun hidePayPalButton()
    fun hidePlaceOrderButton()
    fun enablePayPalButton()
    fun disablePlaceOrderButton()
    fun hideServiceCharge()
    fun disablePayPalButton()
    /**
     * Receives the pending Google Pay task itself rather than its result.
     */
    fun requestChangePaymentMethod(paymentRequestTask: Task<PaymentData>)
    fun showPaymentUnavailableMessageAndExit()
    fun enablePlaceOrderButton()
    fun hideDiscount()
    fun disableVoucherForm()
    fun showVoucherForm()
    fun showVoucherContainer()
    fun showVoucherLoading()
    fun showVoucherApplied(voucherCode: String)
    fun showVoucherSummaryLine(voucherDiscountAmount: String, balanceOutstanding: String)
    fun showVoucherError(errorCodes: List<String>)
    fun showVoucherGenericError(errorCode: String)
    fun hideVoucherSummaryLine()
    /**
     * The screen has exactly three adjustment slots, which matches PayPalPayments keeping only the
     * first three adjustments as line items.
     */
    fun setFirstAdjustment(firstAdjustmentValue: String, firstAdjustmentLabelValue: String)
    fun setSecondAdjustment(secondAdjustmentValue: String, secondAdjustmentLabelValue: String)
    fun setThirdAdjustment(thirdAdjustmentValue: String, thirdAdjustmentLabelValue: String)
    fun setRestaurantInfo(restaurantName: String?, restaurantAddress: String?)
    fun showItemCountForBasket(itemCountForActiveBasket: Int)
    fun setupAsAsapOrderTimeForDelivery()
    fun setupAsAsapOrderTimeForCollection()
    fun setupAsOrderTimeForDelivery(selectedTime: String?)
    fun setupAsOrderTimeForCollection(selectedTime: String?)
    fun showCollectionInformation(selectedTime: Long)
    fun showDeliveryInformation(basketDeliveryCharge: String?)
    fun updateCardDetailsCard(cardDescription: String)
    fun goToWebCheckout(orderId: String?)
    fun goToOrderConfirmation(orderId: String?)
    fun goBack()
    fun showPayPalPaymentMethod()
    fun showGooglePayPaymentMethod()
    fun setServiceCharge(fee: String)
    fun setServiceChargeLabel(label: String)
    fun setTotal(basketTotal: String?)
    fun showDiscount(basketDiscount: String)
    fun setSubTotal(basketSubTotal: String?)
    fun showPayPalButton()
    fun showPlaceOrderButton()
    fun finish()
}
