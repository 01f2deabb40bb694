/*
 * Gson model for parsing a payment data reply. The JSON key apiVersion fills apiVersionMajor, and
 * paymentMethodData holds the returned method.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class GooglePaymentDataResponse(
        @SerializedName("apiVersion") val apiVersionMajor: Int,
        @SerializedName("apiVersionMinor") val apiVersionMinor: Int,
        @SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData
)
