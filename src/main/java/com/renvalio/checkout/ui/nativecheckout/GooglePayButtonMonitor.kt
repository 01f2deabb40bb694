/*
 * Shows or hides the Google Pay button on a PaymentButtons view and logs whether the method is
 * available. init must run first, since it stores the view in a lateinit field that every later
 * call uses, and it sets the initial visibility. The monitor then serves as the completion
 * listener for a Boolean readiness task, such as the one isGooglePayReady returns.
 */
package com.renvalio.checkout.ui.nativecheckout

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.checkout.ui.nativepay.util.logging.NativePayLogs
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import javax.inject.Inject

class GooglePayButtonMonitor @Inject constructor(
    private val kirk: Kirk,
    private val crashLogger: CrashLogger
) : OnCompleteListener<Boolean> {

    private lateinit var paymentButtonsView: PaymentButtons

    fun init(view: PaymentButtons, visible: Boolean) {
        this.paymentButtonsView = view
        if (visible) {
            paymentButtonsView.showGooglePayButton()
            updateButtonsLayout()
        } else {
            paymentButtonsView.hideGooglePayButton()
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        try {
            // getResult rethrows an ApiException failure, which is handled like a false result but
            // logged as a handled exception instead of a breadcrumb; a null result makes the !!
            // throw NullPointerException, which the catch does not cover.
            if (task.getResult(ApiException::class.java)!!) {
                onGooglePayAvailable()
            } else {
                onGooglePayUnavailable()
                crashLogger.logBreadcrumb("GPay unavailable")
            }
        } catch (exception: ApiException) {
            onGooglePayUnavailable()
            crashLogger.logHandledException(exception)
        }
    }

    fun onGooglePayAvailable() {
        paymentButtonsView.showGooglePayButton()
        updateButtonsLayout()
        kirk.log(
            NativePayLogs.createPaymentMethodAvailableLog(
                    paymentType = PaymentProvider.PaymentType.GooglePay,
                    isAvailable = true
                )
        )
    }

    fun onGooglePayUnavailable() {
        paymentButtonsView.hideGooglePayButton()
        kirk.log(
            NativePayLogs.createPaymentMethodAvailableLog(
                    paymentType = PaymentProvider.PaymentType.GooglePay,
                    isAvailable = false
                )
        )
    }

    /**
     * Showing Google Pay also shows the buttons container and hides the Continue button; hiding
     * Google Pay restores neither.
     */
    private fun updateButtonsLayout() {
        paymentButtonsView.showButtonsContainer()
        paymentButtonsView.hideContinueButton()
    }
}
