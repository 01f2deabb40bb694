/*
 * Presents the native-pay checkout screen. It sits between a view, a model that holds the checkout
 * state and a payment provider that runs the payment. Loading goes through model.loadData, whose
 * results come back in onDataLoaded or one of the error callbacks. Voucher entry follows the same
 * pattern: onAddVoucherCodePressed calls model.applyVoucherCode, and the answer arrives in
 * onApplyVoucherCodeResult or onApplyVoucherCodeResultError. Placing an order sets
 * model.placeOrderAttempted, then ends in onPaymentResult or onPaymentError. All mutable state
 * lives on the model, which every step reads or updates.
 */
package com.renvalio.checkout.ui.nativepay

import android.content.res.Resources
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.basketapi.network.model.response.Adjustment
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.checkout.api.model.PaymentError
import com.renvalio.checkout.api.model.PaymentOptionsError
import com.renvalio.checkout.api.model.PaymentResult
import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.checkout.ui.R
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.checkout.ui.nativepay.model.NativePayData
import com.renvalio.checkout.ui.nativepay.model.PaymentUpdate
import com.renvalio.checkout.ui.nativepay.util.logging.NativePayLogs
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderEventLogger
import com.renvalio.checkout.ui.nativepay.util.tracking.OrdersInAppCounter
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.formatting.Strings
import java.util.Locale

/**
 * The constructor takes only collaborators and the class declares no fields of its own, so
 * orderId, checkoutData, the selected option and the place-order flag are all read from and
 * written to the model.
 */
class NativePayPresenter(
    private val paymentProvider: PaymentProvider,
    private val view: NativePayView,
    private val model: NativePayModel,
    private val crashLogger: CrashLogger,
    private val moneyFormatter: MoneyFormatter,
    private val prettyDateFormatter: PrettyDateFormatter,
    private val kirk: Kirk,
    private val ordersInAppCounter: OrdersInAppCounter,
    private val orderEventLogger: OrderEventLogger,
    private val resources: Resources,
    private val renvaLioPreferences: RenvaLioPreferences,
    private val googlePayUtil: GooglePayPaymentsUtil,
    private val paymentTracker: PaymentTracker
) {

    /**
     * Renders the static part of the summary from model.checkoutData, not from the loaded data
     * object. The city and the postcode are appended through the Strings helper, so the separator
     * handling lives there.
     */
    private fun showCheckoutSummary() {
        val fullAddress = model.checkoutData.restaurantAddress
            .plus(Strings.checkIfNotEmptyAndReturnWithSeparator(model.checkoutData.restaurantCity))
            .plus(Strings.checkIfNotEmptyAndReturnWithSeparator(model.checkoutData.restaurantPostcode))

        view.setRestaurantInfo(model.checkoutData.restaurantName, fullAddress)
        view.showItemCountForBasket(model.checkoutData.basketItemCount)
        view.setSubTotal(moneyFormatter.formatMoney(model.checkoutData.basketSubTotal).toString())

        // The discount row is shown only for a strictly positive amount, and a minus sign is put
        // before the formatted value. A discount of 2.5 becomes "-" followed by the formatter's
        // output. A zero or negative discount hides the row.
        if (model.checkoutData.basketDiscount > 0) {
            val discount = moneyFormatter.formatMoney(model.checkoutData.basketDiscount)
            view.showDiscount("-$discount")
        } else {
            view.hideDiscount()
        }

        // Delivery baskets show the delivery charge, while collection baskets show the selected
        // order time instead.
        if (model.checkoutData.isBasketForDelivery()) {
            view.showDeliveryInformation(moneyFormatter.formatMoney(model.checkoutData.deliveryCharge).toString())
        } else {
            view.showCollectionInformation(model.selectedOrderTime);
        }

        val isAsap = model.orderTimeAsap
        val forDeliver = model.checkoutData.isBasketForDelivery()
        // The time is formatted even for ASAP orders but used only in the scheduled branches.
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale.
        val orderTime =prettyDateFormatter.formatLocalDateTime(model.selectedOrderTime)
            .lowercase(Locale.ENGLISH)
        // The four branches cover every combination of the two flags, so exactly one setup call
        // runs.
        when {
            isAsap && forDeliver -> view.setupAsAsapOrderTimeForDelivery()
            !isAsap && forDeliver -> view.setupAsOrderTimeForDelivery(orderTime)
            isAsap && !forDeliver -> view.setupAsAsapOrderTimeForCollection()
            !isAsap && !forDeliver -> view.setupAsOrderTimeForCollection(orderTime)
        }

        // The pay button is enabled only after the whole summary has been pushed to the view.
        paymentProvider.enablePaymentButton()
    }

    /**
     * Renders the price-dependent part of the screen from the chosen option. It is called both on
     * the first load and after a voucher result, so it must redraw everything that a voucher can
     * change.
     */
    private fun showPaymentOptions(paymentOptions: ResponsePaymentOptions,
                                   chosenPaymentOption: PaymentOptionNet,
                                   adjustments: List<Adjustment>) {
        // The fee text is used only when it is present and non-empty. A null or "" value falls
        // back to the default service charge label.
        val serviceChargeLabel = paymentOptions.feeText?.let {
            if (it.isEmpty()) {
                resources.getString(R.string.native_pay_label_service_charge)
            } else {
                paymentOptions.feeText!!
            }
        } ?: resources.getString(R.string.native_pay_label_service_charge)

        val serviceCharge = chosenPaymentOption.fee

        view.setTotal(moneyFormatter.formatMoney(chosenPaymentOption.total).toString())

        // This is an exact comparison with 0.0, so any non-zero fee shows the row, including a
        // negative one.
        if (serviceCharge != 0.0) {
            val formattedFee = moneyFormatter.formatMoney(serviceCharge).toString()
            view.setServiceCharge(formattedFee)
            view.setServiceChargeLabel(serviceChargeLabel)
        } else {
            view.hideServiceCharge()
        }

        // Only the first three adjustments have view slots, and any beyond index 2 are ignored.
        // With fewer than three, the unused slots are not touched here.
        adjustments.forEachIndexed { index, adjustment ->
            when (index) {
                0 -> {
                    val feeFormat = moneyFormatter.formatMoney(adjustment.adjustmentValue).toString()
                    view.setFirstAdjustment(feeFormat, adjustment.name)
                }
                1 -> {
                    val feeFormat = moneyFormatter.formatMoney(adjustment.adjustmentValue).toString()
                    view.setSecondAdjustment(feeFormat, adjustment.name)
                }
                2 -> {
                    val feeFormat = moneyFormatter.formatMoney(adjustment.adjustmentValue).toString()
                    view.setThirdAdjustment(feeFormat, adjustment.name)
                }
            }
        }

        // Voucher errors take precedence over an applied code. With no errors and no code, the
        // empty form is shown.
        if (paymentProvider.isVoucherEnabled()) {
            view.showVoucherContainer()
            // A null or empty voucher code counts as no voucher applied.
            val voucherWasApplied = !paymentOptions.voucherCode.isNullOrEmpty()
            when {
                !paymentOptions.voucherErrorKeys.isNullOrEmpty() -> {
                    showVoucherErrors(paymentOptions.voucherErrorKeys!!)
                }
                voucherWasApplied -> {
                    showAppliedVoucher(
                        paymentOptions.voucherCode!!,
                        chosenPaymentOption.voucherDiscountAmount,
                        chosenPaymentOption.balanceOutstanding
                    )
                }
                else -> {
                    view.showVoucherForm()
                    view.hideVoucherSummaryLine()
                }
            }
        } else {
            view.hideVoucherContainer()
            view.hideVoucherSummaryLine()
        }
    }

    /**
     * The discount is shown negated next to the balance still outstanding after the voucher.
     */
    private fun showAppliedVoucher(voucherCode: String, discount: Double, balanceOutstanding: Double) {
        view.showVoucherApplied(voucherCode)

        val voucherDiscount = moneyFormatter.formatMoney(discount)
        val voucherBalance = moneyFormatter.formatMoney(balanceOutstanding).toString()

        view.showVoucherSummaryLine("-$voucherDiscount", voucherBalance)
    }

    /**
     * The form is reopened together with the errors so the user can correct the code and try
     * again.
     */
    private fun showVoucherErrors(errors: List<String>) {
        view.showVoucherForm()
        view.showVoucherError(errors)
    }

    /**
     * Every value is read from the model. onPaymentResult calls this before it clears the basket
     * cache.
     */
    private fun logOrderReceived() {
        with(model) {
            orderEventLogger.trackOrderReceived(
                paymentType.name,
                orderId,
                checkoutData.basketRestaurantId,
                checkoutData.basketItemCount,
                checkoutData.basketTotal,
                checkoutData.basketSubTotal,
                checkoutData.basketTotalTipAmount,
                checkoutData.deliveryCharge,
                consumerStatus
            )
        }
    }

    /**
     * The flag set in onPlaceOrderButtonPressed is cleared here, so each press produces at most
     * one tracked error. Errors that arrive while the flag is false are not tracked.
     */
    private fun trackPlaceOrderError(error: String) {
        if (model.placeOrderAttempted) {
            paymentTracker.trackPaymentError(error)
            model.placeOrderAttempted = false
        }
    }

    private fun logVoucherApplied(voucherCode: String, paymentOption: PaymentOptionNet) {
        kirk.log(NativePayLogs.createVoucherAppliedLog(paymentProvider.paymentType.name))
        paymentTracker.trackVoucherApplied(model.orderId, voucherCode, paymentOption.voucherDiscountAmount)
    }

    private fun logVoucherDenied(error: String) {
        kirk.log(NativePayLogs.createVoucherDeniedLog(paymentProvider.paymentType.name, error))
        // The reason is prefixed with "error_" under Locale.ROOT. Keys ["A","B"], joined by the
        // caller with a pipe, give "error_A|B".
        val voucherErrorPaymentEvent = String.format(Locale.ROOT, "error_%s", error)
        paymentTracker.trackVoucherError(voucherErrorPaymentEvent, model.orderId)
    }

    /**
     * Nothing happens unless the view reports a valid form. The form stays disabled and the loader
     * stays visible while the model applies the code.
     */
    fun onAddVoucherCodePressed() {
        if (view.isVoucherFormValid()) {
            view.disableVoucherForm()
            view.showVoucherLoading()
            val voucherCode = view.getVoucherCodeText()
            model.applyVoucherCode(voucherCode)
            paymentTracker.trackStartVoucherQuery(model.orderId, voucherCode)
        }
    }

    /**
     * The model is updated before rendering, so later actions such as placing the order see the
     * option with the voucher applied.
     */
    fun onApplyVoucherCodeResult(data: PaymentUpdate) {
        model.voucherCode = data.appliedVoucherCode
        model.paymentOptions = data.paymentOptions
        model.selectedPaymentOption = data.selectedPaymentOption

        logVoucherApplied(data.appliedVoucherCode, data.selectedPaymentOption)

        showPaymentOptions(data.paymentOptions, data.selectedPaymentOption, data.adjustments)
    }

    /**
     * Only a VoucherCodeError that carries keys shows per-key errors in the form. Keys of null, or
     * any other error type, fall back to the generic unspecified-error message. Every path logs
     * the denial first.
     */
    fun onApplyVoucherCodeResultError(error: PaymentOptionsError) {
        when (error) {
            is PaymentOptionsError.VoucherCodeError -> {
                val errorKeys = error.voucherErrorKeys

                if (errorKeys != null) {
                    val errorMessage = Strings.join("|", errorKeys)
                    logVoucherDenied(errorMessage)

                    showVoucherErrors(errorKeys)
                } else {
                    val errorMessage = resources.getString(R.string.native_pay_unspecified_error)
                    logVoucherDenied(errorMessage)

                    view.showVoucherGenericError(errorMessage)
                }
            }
            else -> {
                val errorMessage = resources.getString(R.string.native_pay_unspecified_error)
                logVoucherDenied(errorMessage)

                view.showVoucherGenericError(errorMessage)
            }
        }
    }

    /**
     * Every basket error leads to the same loading-error state.
     */
    fun onBasketError(basketError: BasketError) {
        view.showLoadingError()
    }

    /**
     * The basket total is converted to a string for the Google Pay request task, which the view
     * then launches to let the user pick another card.
     */
    fun onChangeCardButtonPressed() {
        val basketTotalString = googlePayUtil.doubleToString(model.checkoutData.basketTotal)
        val paymentDataRequestTask = googlePayUtil.createPaymentRequestTask(basketTotalString)
        view.requestChangePaymentMethod(paymentDataRequestTask)
        paymentTracker.trackChangeCard()
    }

    /**
     * A 401 from the consumer call sends the user to login, where success reloads the data and
     * cancelling closes the screen. Any other error shows the loading error.
     */
    fun onConsumerError(error: ConsumerError) {
        if (error is ConsumerError.HttpError && error.code == 401) {
            view.gotoLogin()
        } else {
            view.showLoadingError()
        }
    }

    /**
     * Loading starts only when init is true. Otherwise nothing is requested here.
     */
    fun onCreated(init: Boolean) {
        if (init) {
            view.showLoading()
            model.loadData()
        }
    }

    /**
     * Both render calls run before consumerStatus and the payment options are stored on the model.
     * Provider view visibility is updated before the content is revealed.
     */
    fun onDataLoaded(data: NativePayData) {
        showCheckoutSummary()
        showPaymentOptions(data.paymentOptions,
            data.selectedPaymentOption,
            data.basket.basketSummary.adjustments)
        view.addReceiptData(data.basket.basketSummary)

        model.consumerStatus = data.consumer.consumerStatus
        model.paymentOptions = data.paymentOptions
        model.selectedPaymentOption = data.selectedPaymentOption

        paymentProvider.updateViewsVisibility()
        view.showContent()
        paymentTracker.trackNativePayScreen()
    }

    fun onLoginCanceled() {
        view.finish()
    }

    fun onLoginSuccess() {
        view.hideErrorMessage()
        view.showLoading()
        model.loadData()
    }

    fun onOtherPaymentButtonPressed() {
        paymentTracker.trackClickTryAnotherPaymentMethod()
        view.goBack()
    }

    /**
     * Handles each payment error subtype in its own branch, and each branch ends in
     * trackPlaceOrderError. Only ErrorWithCode is also reported to the crash logger, the debug log
     * and Kirk. The tracked value is the numeric code for ErrorWithCode and a localized message
     * for the other branches. A subtype that matches no branch is ignored.
     */
    fun onPaymentError(error: PaymentError) {
        if (error is PaymentError.ErrorWithCode) {
            val paymentTypeName = paymentProvider.paymentType.name
            val errorMessage =
                resources.getString(
                    R.string.native_pay_error_format,
                    paymentTypeName,
                    error.code
                )
            crashLogger.logHandledException(Exception(errorMessage))
            Logger.d(paymentTypeName, errorMessage)
            kirk.log(NativePayLogs.createEventWithErrorLog(paymentTypeName, "OrderConfirmedError", errorMessage))
            val message = resources.getString(
                R.string.native_pay_error_message_confirmation_payment_with_code,
                error.code.toString()
            )
            paymentProvider.showError(message)
            trackPlaceOrderError(error.code.toString())

        } else if (error is PaymentError.UnhandledError) {
            // The tracked text differs from the message the user sees. The exception itself goes
            // only to the crash logger.
            val errorMessage = resources.getString(R.string.native_pay_unspecified_error)
            crashLogger.logHandledException(Exception(error.exception))
            val message = resources.getString(R.string.native_pay_error_message_confirmation_payment)
            paymentProvider.showError(message)
            trackPlaceOrderError(errorMessage)

        } else if (error is PaymentError.UnhandledOrderStatus) {
            val errorMessage =
                resources.getString(
                    R.string.native_pay_unhandled_order_status_format,
                    error.inFlightOrderStatus.name
                )
            paymentProvider.showError(errorMessage)
            trackPlaceOrderError(errorMessage)

        } else if (error is PaymentError.OrderNotFound) {
            val errorMessage =
                resources.getString(R.string.native_pay_order_not_found_error)
            paymentProvider.showError(errorMessage)
            trackPlaceOrderError(errorMessage)

        } else if (error is PaymentError.HttpError) {
            val errorMessage =
                resources.getString(
                    R.string.native_pay_unhandled_error_format,
                    error.code
                )

            // A 401 sends the user to login rather than showing an error, and the failure is still
            // tracked below.
            if (error.code == 401) {
                view.gotoLogin()
            } else {
                val message =
                    resources.getString(R.string.native_pay_error_message_confirmation_payment)
                paymentProvider.showError(message)
            }
            trackPlaceOrderError(errorMessage)
        }
    }

    /**
     * Only a missing-options error is also reported to the crash logger. Every options error ends
     * in the same loading-error state.
     */
    fun onPaymentOptionsError(error: PaymentOptionsError) {
        if (error is PaymentOptionsError.MissingPaymentOptionsError) {
            crashLogger.logHandledException(
                IllegalStateException("Missing PaymentOptions" +
                        " from ResponsePaymentOptions")
            )
        }

        view.showLoadingError()
    }

    /**
     * The order is logged while the checkout data is still on the model, before the basket cache
     * is cleared.
     */
    fun onPaymentResult(result: PaymentResult) {
        logOrderReceived()

        paymentTracker.trackPaymentSuccess()

        model.basketCache.clearBasket()

        // The count is incremented before it is read. A first-ever order takes the count from 0 to
        // 1, and that is what triggers the first-purchase event.
        ordersInAppCounter.incrementAppOrderCount()
        // The allergy reminder is switched off once an order has succeeded.
        renvaLioPreferences.updateShouldShowAllergyReminder(false)

        view.goToOrderConfirmation(model.orderId)

        if (ordersInAppCounter.getAppOrderCount() == 1) {
            orderEventLogger.logFacebookFirstPurchaseEvent()
        }

        kirk.log(NativePayLogs.createEventLog(paymentProvider.paymentType.name, "OrderConfirmed"))
    }

    /**
     * The other-payment button is hidden and a loader shown while the provider pays. Setting
     * placeOrderAttempted arms trackPlaceOrderError for the result of this attempt.
     */
    fun onPlaceOrderButtonPressed() {
        view.hideErrorMessage()
        view.hidePayByOtherPaymentButton()
        view.showLoading()
        paymentProvider.makePayment()
        paymentTracker.trackClickPayButton()
        model.placeOrderAttempted = true
    }

    /**
     * Retry repeats the same load as onLoginSuccess, but leaves the error message in place.
     */
    fun onRetryLoadData() {
        view.showLoading()
        model.loadData()
    }

    /**
     * Voucher open and cancel events are keyed by the model's orderId.
     */
    fun onVoucherViewCollapsed() {
        paymentTracker.trackVoucherCancel(model.orderId)
    }

    fun onVoucherViewExpanded() {
        paymentTracker.trackVoucherOpen(model.orderId)
    }

}
