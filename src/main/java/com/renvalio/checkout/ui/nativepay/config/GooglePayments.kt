/*
 * Carries out a Google Pay checkout for the native pay screen. It holds the PaymentData passed in
 * through the launching intent, shows that data's card description, and on makePayment hands the
 * token extracted from it to the model. Results coming back through the activity-result listener
 * either replace the held data, in onPaymentDataFetched, or send errors and cancellation to both
 * the view and the payment tracker.
 */
package com.renvalio.checkout.ui.nativepay.config

import android.content.Intent
import android.content.res.Resources
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.renvalio.checkout.ui.R
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultListener
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativepay.NativePayModel
import com.renvalio.checkout.ui.nativepay.NativePayView
import com.renvalio.checkout.ui.nativepay.util.logging.NativePayLogs
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature
import com.renvalio.kirk.Kirk

class GooglePayments(
    intent: Intent,
    private val view: NativePayView,
    private val model: NativePayModel,
    private val kirk: Kirk,
    private val resources: Resources,
    private val paymentTracker: PaymentTracker,
    private val googlePayPaymentsUtil: GooglePayPaymentsUtil,
    private val googlePaymentsVoucherFeature: GooglePayVoucherFeature
) : PaymentProvider, GooglePayActivityResultListener {

    /**
     * The intent must carry this extra, because !! throws during construction if it is absent.
     * onPaymentDataFetched replaces the value, so makePayment uses the card the user chose most
     * recently.
     */
    var googlePayData: PaymentData = intent.getParcelableExtra<PaymentData>("com.renvalio.app.extras.EXTRA_GOOGLE_PAY_DATA")!!

    override val paymentType = PaymentProvider.PaymentType.GooglePay

    override fun makePayment() {
        // Disabled before paying, so a second tap cannot submit the same token again.
        // enablePaymentButton turns it back on.
        view.disablePlaceOrderButton()
        model.payWithGoogle(paymentToken())
        kirk.log(NativePayLogs.createEventLog(paymentType.name, "OrderPlaced"))
    }

    override fun enablePaymentButton() = view.enablePlaceOrderButton()

    override fun isVoucherEnabled() = googlePaymentsVoucherFeature.isFeatureEnabled

    /**
     * The numeric status code is sent both into the message and to the tracker as text; for
     * example, code 8 becomes "8".
     */
    override fun onPaymentError(status: Status) {
        val errorText = resources.getString(
            R.string.native_pay_error_message_confirmation_payment_with_code,
            status.statusCode.toString()
        )
        showError(errorText)
        paymentTracker.trackPaymentError(status.statusCode.toString())
    }

    override fun showError(errorText: String) {
        // Every error also offers another payment method, and onPaymentDataFetched hides that
        // option again once new card data arrives.
        view.showPayByOtherPaymentButton()
        view.showError(errorText)
    }

    override fun onPaymentCanceled() {
        view.onCancelled()
        paymentTracker.trackPaymentCancelled()
    }

    override fun onPaymentDataFetched(data: PaymentData) {
        val description = googlePayPaymentsUtil.getCardDescriptionFromPaymentData(data)
        view.updateCardDetailsCard(description)
        view.hideErrorMessage()
        view.hidePayByOtherPaymentButton()
        googlePayData = data
    }

    override fun updateViewsVisibility() {
        view.showGooglePayPaymentMethod()
        view.showPlaceOrderButton()
        val description = googlePayPaymentsUtil.getCardDescriptionFromPaymentData(googlePayData)
        view.updateCardDetailsCard(description)
    }

    /**
     * !! throws if no token can be extracted from the held payment data.
     */
    private fun paymentToken() = googlePayPaymentsUtil.getPaymentTokenFromPaymentData(googlePayData)!!
}
