/*
 * Declares the state and operations of native payment: mutable fields hold consumer status,
 * payment options, the chosen option, the voucher code and the payment type; read-only fields
 * expose checkout data, basket, order time and order id; and methods load data, apply a voucher
 * and pay with Google or PayPal.
 */
package com.renvalio.checkout.ui.nativepay

import com.renvalio.basketapi.network.model.response.BasketSummary
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.dispatcher.CheckoutDispatcher

interface NativePayModel {

    var consumerStatus: String
    var paymentOptions: ResponsePaymentOptions
    var selectedPaymentOption: PaymentOptionNet
    var voucherCode: String
    var paymentType: PaymentProvider.PaymentType
    val checkoutData: CheckoutDispatcher.DispatcherData
    val basketSummary: BasketSummary
    val orderTimeAsap: Boolean
    val selectedOrderTime: Long
    var placeOrderAttempted: Boolean
    var isUnableToProceed: Boolean
    val basketCache: BasketCache
    val orderId: String

    fun loadData()
    fun applyVoucherCode(voucherCode: String)
    fun payWithGoogle(paymentToken: String)

    /**
     * PayPal payment takes the country, nonce, payer details and device data as separate
     * arguments.
     */
    fun payWithPayPal(countryCode: CountryCode, nonce: String, payerEmail: String, payerId: String, deviceId: String, payPalDeviceData: String)
}
