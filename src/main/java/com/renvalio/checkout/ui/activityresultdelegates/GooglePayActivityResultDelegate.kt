/*
 * Turns the Google Pay load-payment-data activity result into a listener call. OK passes on the
 * parsed PaymentData, canceled reports a cancellation, and the AutoResolveHelper error code
 * reports a failure status. Other request codes and other result codes trigger no callback.
 */
package com.renvalio.checkout.ui.activityresultdelegates

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import javax.inject.Inject

class GooglePayActivityResultDelegate @Inject constructor() {

    var listener: GooglePayActivityResultListener = GooglePayActivityResultListener.NO_OP

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // request code used when loading the Google Pay payment data
        if (requestCode == GooglePayPaymentsUtil.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val paymentData = PaymentData.getFromIntent(data!!)!!
                    listener.onPaymentDataFetched(paymentData)
                }
                Activity.RESULT_CANCELED -> listener.onPaymentCanceled()

                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    listener.onPaymentError(
                        status = status ?: Status.RESULT_INTERNAL_ERROR
                    )
                }
            }
        }
    }
}
