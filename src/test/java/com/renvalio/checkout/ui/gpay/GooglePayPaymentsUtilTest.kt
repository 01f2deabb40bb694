/*
 * Checks the Google Pay helper exactly as GooglePayModule wires it, with the wallet's answer set
 * globally on PaymentsClient. With no answer set, the readiness task comes back false. With a
 * payment answer set, the payment request task returns it, and the token and card text are read
 * from its JSON. The amount text is formatted to two decimals before it goes into a request.
 */
package com.renvalio.checkout.ui.gpay

import android.app.Activity
import android.app.Application
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.renvalio.checkout.di.GooglePayModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayPaymentsUtilTest {

    /**
     * Built lazily from an activity that Robolectric creates with get() but never takes through
     * its lifecycle, so the payments client gets an Activity context.
     */
    private val util: GooglePayPaymentsUtil by lazy {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        GooglePayModule.providesGooglePayPaymentsUtil(
            GooglePayModule.providesPaymentsClient(activity),
            GooglePayModule.providesGson()
        )
    }

    @After
    fun resetWallet() {
        // The wallet answer is set on PaymentsClient itself, not on the instance built here, so it
        // must be cleared or it would carry into the next test.
        PaymentsClient.setPaymentData(null)
    }

    @Test
    fun googlePayIsNotOfferedWhenTheWalletIsNotReady() {
        // No answer has been set (each test clears it), so readiness is false; `!!` fails the test
        // if the task holds no result.
        assertFalse(util.isGooglePayReady().result!!)
    }

    @Test
    fun paymentTokenAndCardAreReadFromTheWalletAnswer() {
        PaymentsClient.setPaymentData(
            PaymentData.fromJson(
                """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"description":"Visa •••• 1111",""" +
                    """"tokenizationData":{"type":"PAYMENT_GATEWAY","token":"tok-123"}}}"""
            )
        )
        // The request task resolves with the PaymentData set just above, whatever the amount.
        val paymentData = util.createPaymentRequestTask(util.doubleToString(12.5)).result!!
        // Token comes from paymentMethodData.tokenizationData.token and the description from
        // paymentMethodData.description in that JSON.
        assertEquals("tok-123", util.getPaymentTokenFromPaymentData(paymentData))
        assertEquals("Visa •••• 1111", util.getCardDescriptionFromPaymentData(paymentData))
    }

    @Test
    fun totalsAreSentWithTwoDecimalsRoundedHalfEven() {
        assertEquals("10.00", util.doubleToString(10.0))
        // 0.125 is exact in binary, so the tie goes to the even digit: 0.12.
        assertEquals("0.12", util.doubleToString(0.125))
        // The double nearest 2.675 lies just below it, so it rounds down to 2.67 whatever the tie
        // rule.
        assertEquals("2.67", util.doubleToString(2.675))
    }
}
