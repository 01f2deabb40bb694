/*
 * Builds Google Pay requests from Gson-serialised model objects, converts them into Wallet SDK
 * requests, and reads results back from the PaymentData JSON. The readiness check and the payment
 * request share one card payment method built from GooglePayConstants, so both advertise the same
 * networks and gateway. doubleToString yields the price string that createPaymentRequestTask
 * takes, and the two extract methods read the card description and token from a completed payment.
 */
package com.renvalio.checkout.ui.gpay

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import com.renvalio.checkout.ui.gpay.GooglePayConstants.ALLOWED_AUTH_METHODS
import com.renvalio.checkout.ui.gpay.GooglePayConstants.ALLOWED_CARD_NETWORKS
import com.renvalio.checkout.ui.gpay.GooglePayConstants.ALLOWED_PAYMENT_TYPE
import com.renvalio.checkout.ui.gpay.GooglePayConstants.COUNTRY_CODE
import com.renvalio.checkout.ui.gpay.GooglePayConstants.CURRENCY_CODE
import com.renvalio.checkout.ui.gpay.GooglePayConstants.MAJOR_API_VERSION
import com.renvalio.checkout.ui.gpay.GooglePayConstants.MERCHANT_ID
import com.renvalio.checkout.ui.gpay.GooglePayConstants.MINOR_API_VERSION
import com.renvalio.checkout.ui.gpay.GooglePayConstants.PROVIDER_ADYEN
import com.renvalio.checkout.ui.gpay.GooglePayConstants.TOKENISATION_SPEC_TYPE
import com.renvalio.checkout.ui.gpay.GooglePayConstants.TOTAL_PRICE_STATUS_FINAL
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.CardParameters
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.GoogleIsReadyToPayRequest
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.GooglePaymentDataRequest
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.GooglePaymentDataResponse
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.MerchantInfo
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.PaymentMethod
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.TokenizationSpecification
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.TokenizationSpecificationParameters
import com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model.TransactionInfo
import java.math.BigDecimal
import java.math.RoundingMode

class GooglePayPaymentsUtil(
    private val paymentsClient: PaymentsClient,
    private val gson: Gson
) {

    /**
     * Returns one CARD method allowing PAN_ONLY and CRYPTOGRAM_3DS over Mastercard, Visa and Amex,
     * tokenised through the Adyen gateway with the configured merchant id.
     */
    private fun buildPaymentMethods(): List<PaymentMethod> {
        val tokenizationSpecParams = TokenizationSpecificationParameters(
            PROVIDER_ADYEN,
            MERCHANT_ID
        )
        val tokenizationSpec = TokenizationSpecification(
            TOKENISATION_SPEC_TYPE,
            tokenizationSpecParams
        )
        val cardParameters = CardParameters(
            ALLOWED_AUTH_METHODS,
            ALLOWED_CARD_NETWORKS,
            true
        )
        return listOf(
            PaymentMethod(
                ALLOWED_PAYMENT_TYPE,
                cardParameters,
                tokenizationSpec
            )
        )
    }

    private fun buildPaymentDataRequest(totalPrice: String): PaymentDataRequest {
        val paymentMethods: List<PaymentMethod> = buildPaymentMethods()
        val merchantInfo = MerchantInfo(
            "Sample Foods"
        )
        // FINAL marks totalPrice as the settled amount; the string is passed through unchanged, so
        // it must already be formatted, as doubleToString does.
        val transactionInfo = TransactionInfo(
            TOTAL_PRICE_STATUS_FINAL,
            totalPrice,
            COUNTRY_CODE,
            CURRENCY_CODE
        )

        val paymentDataRequest = GooglePaymentDataRequest(
            MAJOR_API_VERSION,
            MINOR_API_VERSION,
            merchantInfo,
            paymentMethods,
            transactionInfo
        )

        // Serialising with Gson and reparsing with PaymentDataRequest.fromJson turns the data
        // classes into the SDK type, so their serialised field names must match the Google Pay
        // request JSON.
        return gson.toJson(paymentDataRequest).let {
            PaymentDataRequest.fromJson(it)
        }
    }

    fun createPaymentRequestTask(totalPrice: String): Task<PaymentData> {
        return paymentsClient.loadPaymentData(buildPaymentDataRequest(totalPrice))
    }

    /**
     * BigDecimal(Double) keeps the double's exact binary value before rounding to two places, so
     * ties round to even only when the value is exactly representable: 2.125 gives "2.12", while
     * 2.675, stored slightly below, gives "2.67".
     */
    fun doubleToString(total: Double): String {
        return BigDecimal(total).setScale(2, RoundingMode.HALF_EVEN).toString()
    }

    /**
     * Parses the result's JSON into the response model and returns the card description provided
     * for display.
     */
    fun getCardDescriptionFromPaymentData(paymentData: PaymentData): String {
        val googlePayData = gson.fromJson(
            paymentData.toJson(),
            GooglePaymentDataResponse::class.java
        )
        return googlePayData.paymentMethodData.description
    }

    /**
     * Parses the JSON again on its own rather than sharing the description parse, and returns the
     * gateway token from tokenizationData, typed as nullable.
     */
    fun getPaymentTokenFromPaymentData(paymentData: PaymentData): String? {
        return gson.fromJson(
            paymentData.toJson(),
            GooglePaymentDataResponse::class.java
        ).paymentMethodData.tokenizationData.token
    }

    /**
     * Uses the same payment methods as the payment request, so readiness reflects exactly the
     * cards that request would offer.
     */
    fun isGooglePayReady(): Task<Boolean> {
        val paymentMethods = buildPaymentMethods()
        val req = GoogleIsReadyToPayRequest(MAJOR_API_VERSION, MINOR_API_VERSION, paymentMethods)
        return paymentsClient.isReadyToPay(gson.toJson(req).let { IsReadyToPayRequest.fromJson(it) })
    }

    companion object {
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 2213
    }
}
