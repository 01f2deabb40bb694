/*
 * Callback contract for Google Pay outcomes; GooglePayActivityResultDelegate invokes one of these
 * methods for each handled result. NO_OP is the default, so the delegate can run before a real
 * listener is attached.
 */
package com.renvalio.checkout.ui.activityresultdelegates

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData

interface GooglePayActivityResultListener {

    fun onPaymentDataFetched(data: PaymentData)

    fun onPaymentCanceled()

    fun onPaymentError(status: Status)

    companion object {
        val NO_OP = object : GooglePayActivityResultListener {
            override fun onPaymentDataFetched(data: PaymentData) {

            }

            override fun onPaymentCanceled() {

            }

            override fun onPaymentError(status: Status) {

            }
        }
    }
}
