/*
 * Drives Braintree's PayPal one-time payment flow for one activity. setup must run first, since it
 * assigns the lateinit fragment that collectDeviceData and launchPayPal use, and they throw if it
 * is unassigned. SDK events reach the caller's listener as PaymentResult subtypes through
 * PaymentListener.
 */
package com.renvalio.paypal.payment

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.InvalidArgumentException

class PayPalPaymentsFacade(val activity: Activity) {

    lateinit var fragment: BraintreeFragment

    fun setup(clientToken: String, listener: (PaymentResult) -> Unit) {
        try {
            // The cast throws ClassCastException for a non-AppCompat activity; only
            // InvalidArgumentException is caught, leaving fragment unassigned and reporting
            // PaymentError.
            fragment = BraintreeFragment.newInstance(activity as AppCompatActivity, clientToken)
            fragment.addListener(PaymentListener(listener))
        } catch (e: InvalidArgumentException) {
            listener(PaymentError(e))
        }
    }

    fun collectDeviceData(block: (String) -> Unit) {
        DataCollector.collectDeviceData(fragment) { deviceData -> block(deviceData) }
    }

    fun createPaymentRequest(
        paymentAmount: Double,
        address: PayPalAddress,
        lineItems: List<LineItem>,
        currencyCode: String,
        localeCode: String
    ): PaymentRequest {
        return PaymentRequest(
            activity.resources, paymentAmount, address, lineItems, currencyCode, localeCode
        )
    }

    fun launchPayPal(request: PaymentRequest) {
        request.innerRequest.apply {
            // Forces the authorize intent and turns off PayPal Credit offers, overriding whatever
            // the request had set.
            intent("authorize")
            offerCredit(false)
        }
        PayPal.requestOneTimePayment(fragment, request.innerRequest)
    }
}
