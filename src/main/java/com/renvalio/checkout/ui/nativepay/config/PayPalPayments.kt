/*
 * Runs a PayPal checkout. At construction it reads the client token and the user's address and
 * contact details from the intent, then registers a single result callback with the PayPal facade.
 * makePayment builds a PaymentRequest from the model's basket, fees, discounts and adjustments and
 * launches PayPal. The facade's later result is sent to the error, cancel or approval handler.
 * Approval collects device data first and only then submits the nonce and payer details through
 * the model. An unrecoverable error sets model.isUnableToProceed, which updateViewsVisibility
 * reads to keep the PayPal button hidden.
 */
package com.renvalio.checkout.ui.nativepay.config

import android.content.Intent
import android.content.res.Resources
import com.renvalio.authorization.api.ravelin.RavelinIdProvider
import com.renvalio.basketapi.network.model.response.Adjustment
import com.renvalio.checkout.ui.R
import com.renvalio.checkout.ui.nativepay.NativePayModel
import com.renvalio.checkout.ui.nativepay.NativePayView
import com.renvalio.checkout.ui.nativepay.util.logging.NativePayLogs
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.locale
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.ExceptionLog
import com.renvalio.logging.Logger
import com.renvalio.paypal.payment.LineItem
import com.renvalio.paypal.payment.PayPalAddress
import com.renvalio.paypal.payment.PayPalPaymentsFacade
import com.renvalio.paypal.payment.PaymentApproved
import com.renvalio.paypal.payment.PaymentCancelled
import com.renvalio.paypal.payment.PaymentConfiguration
import com.renvalio.paypal.payment.PaymentError
import com.renvalio.paypal.payment.PaymentRequest
import java.util.Currency

class PayPalPayments(
    intent: Intent,
    private val view: NativePayView,
    private val model: NativePayModel,
    private val kirk: Kirk,
    private val resources: Resources,
    private val paymentTracker: PaymentTracker,
    private val payPalFacade: PayPalPaymentsFacade,
    private val countryCode: CountryCode,
    private val ravelinIdProvider: RavelinIdProvider
) : PaymentProvider {

    var clientToken: String
    var userAddressLine1: String
    var userAddressLine2: String?
    var userAddressPostcode: String
    var userAddressCity: String
    var userName: String
    var userPhoneNumber: String

    override val paymentType = PaymentProvider.PaymentType.PayPal

    init {
        clientToken = intent.getStringExtra("com.renvalio.app.extras.CLIENT_TOKEN")!!
        userAddressLine1 = intent.getStringExtra("com.renvalio.app.extras.USER_ADDRESS_LINE1")!!
        userAddressLine2 = intent.getStringExtra("com.renvalio.app.extras.USER_ADDRESS_LINE2")
        userAddressPostcode = intent.getStringExtra("com.renvalio.app.extras.USER_ADDRESS_POSTCODE")!!
        userAddressCity = intent.getStringExtra("com.renvalio.app.extras.USER_ADDRESS_CITY")!!
        userName = intent.getStringExtra("com.renvalio.app.extras.USER_NAME")!!
        userPhoneNumber = intent.getStringExtra("com.renvalio.app.extras.USER_PHONE_NUMBER")!!

        // One callback serves every later facade result. PaymentConfiguration results are
        // deliberately ignored.
        payPalFacade.setup(clientToken) { result ->
            when (result) {
                is PaymentError -> handlePaymentError(result)
                is PaymentCancelled -> handlePaymentCancelled()
                is PaymentApproved -> handlePaymentApproved(result)
                is PaymentConfiguration -> Unit
            }
        }
    }

    override fun makePayment() {
        // Disabled before launching; it comes back through enablePaymentButton.
        view.disablePayPalButton()
        payPalFacade.launchPayPal(buildPaymentRequest())
        kirk.log(NativePayLogs.createEventLog(paymentType.name, "OrderPlaced"))
    }

    override fun enablePaymentButton() = view.enablePayPalButton()

    override fun showError(errorText: String) = view.showError(errorText)

    override fun updateViewsVisibility() {
        view.showPayPalPaymentMethod()
        // After an unrecoverable error, refreshing visibility still leaves the PayPal button
        // hidden.
        if (!model.isUnableToProceed) {
            view.showPayPalButton()
        }
    }

    private fun adjustmentLineItems(adjustments: List<Adjustment>): List<LineItem> {
        // Only the first three adjustments become line items, each with quantity "1" at its full
        // value.
        return adjustments.take(3)
            .map { adjustment ->
                LineItem(adjustment.name, "1", adjustment.adjustmentValue)
            }
    }

    private fun buildPayPalAddress(): PayPalAddress {
        val recipientName: String
        val address: String
        val postcode: String
        val city: String
        val phoneNumber: String

        // Delivery orders use the user's address. Other orders use the restaurant's details, with
        // the recipient name prefixed by "S2S".
        if (model.checkoutData.isBasketForDelivery()) {
            recipientName = userName
            address = "$userAddressLine1 ${userAddressLine2 ?: ""}"
            postcode = userAddressPostcode
            city = userAddressCity
            phoneNumber = userPhoneNumber
        } else {
            recipientName = "S2S ${model.checkoutData.restaurantName}"
            address = model.checkoutData.restaurantAddress
            postcode = model.checkoutData.restaurantPostcode
            city = model.checkoutData.restaurantCity
            phoneNumber = model.checkoutData.restaurantPhoneNumber
        }

        return PayPalAddress(
            recipientName,
            address,
            city,
            postcode,
            countryCode.locale.country, // ISO 2 country code (e.g. "GB")
            phoneNumber
        )
    }

    private fun buildPaymentRequest(): PaymentRequest {
        val paymentOptions = model.paymentOptions
        val selectedPaymentOption = model.selectedPaymentOption
        val basket = model.basketSummary
        val deliveryCharge = model.checkoutData.deliveryCharge
        val fee = selectedPaymentOption.fee

        val deliveryChargeLabel = getString(R.string.delivery_charge)
        val serviceChargeLabel =
            if (paymentOptions.feeText.isNullOrEmpty()) getString(R.string.native_pay_label_service_charge)
            else paymentOptions.feeText!!

        // Negated so that reductions show as negative line items; for example, a voucher discount
        // of 2.5 becomes -2.5.
        val voucherAmount = -selectedPaymentOption.voucherDiscountAmount
        val discountAmount = -model.checkoutData.basketDiscount

        val adjustments = model.basketSummary.adjustments

        val lineItems = mutableListOf<LineItem>().apply {
            // The unit price is the line total divided by the quantity; for example, a total of
            // 9.0 for quantity 3 gives 3.0 with quantity "3".
            addAll(basket.products.map { product ->
                LineItem(product.name, product.quantity.toString(), product.totalPrice / product.quantity)
            })

            addAll(basket.deals.map { deal ->
                LineItem(deal.name, deal.quantity.toString(), deal.totalPrice / deal.quantity)
            })

            // A row is added only when its value is not exactly 0.0, so charges and discounts of
            // zero are left out.
            if (discountAmount != 0.0) {
                add(LineItem(getString(R.string.discount_label), "1", discountAmount))
            }

            if (deliveryCharge != 0.0)  {
                add(LineItem(deliveryChargeLabel, "1", deliveryCharge))
            }

            if (voucherAmount != 0.0)  {
                add(LineItem(getString(R.string.voucher_label), "1", voucherAmount))
            }

            if (fee != 0.0) {
                add(LineItem(serviceChargeLabel, "1", fee))
            }

            addAll(adjustmentLineItems(adjustments))
        }

        // The request total is the selected option's outstanding balance, not a sum of the line
        // items.
        val balanceOutstanding = selectedPaymentOption.balanceOutstanding
        val address = buildPayPalAddress()
        // The currency and the request locale both come from the country's locale; for example,
        // en_GB gives "GBP" and "en_GB".
        val currencyCode = Currency.getInstance(countryCode.locale).currencyCode
        val requestLocale = countryCode.locale.toString()

        return payPalFacade.createPaymentRequest(
            balanceOutstanding, address, lineItems, currencyCode, requestLocale
        )
    }

    private fun getString(id: Int) = resources.getString(id)

    private fun handlePaymentCancelled() {
        view.onCancelled()
        paymentTracker.trackPaymentCancelled()
    }

    private fun handlePaymentApproved(approved: PaymentApproved) {
        // The nonce is submitted only inside the device-data callback, so the correlationId from
        // that step goes with the payment. A missing device id is sent as an empty string.
        payPalFacade.collectDeviceData { correlationId ->
            model.payWithPayPal(
                countryCode,
                approved.getNonce(),
                approved.payerEmail,
                approved.payerId,
                ravelinIdProvider.deviceId.orEmpty(),
                correlationId
            )
            // Tracking happens after the payment call has been made.
            paymentTracker.trackPaymentSubmit()
        }
    }

    private fun handlePaymentError(error: PaymentError) {
        // Stored on the model so that a later updateViewsVisibility keeps the PayPal button
        // hidden.
        model.isUnableToProceed = error.isUnableToProceed()
        view.showPayByOtherPaymentButton()

        // An unrecoverable error shows the generic message and removes the PayPal button. Any
        // other error keeps the button and shows the confirmation error. In both cases the error
        // is logged and tracked.
        if (error.isUnableToProceed()) {
            showError(getString(R.string.generic_payment_error_message))
            view.hidePayPalButton()
        } else {
            showError(getString(R.string.native_pay_error_message_confirmation_payment))
        }
        kirk.logException(ExceptionLog(error.exception))
        Logger.e(error.message)
        paymentTracker.trackPaymentError(error.message)
    }
}
