/*
 * Gson body for a readiness check. apiVersionMajor serializes under the key apiVersion, and
 * paymentMethods under allowedPaymentMethods.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class GoogleIsReadyToPayRequest(
        @SerializedName("apiVersion") val apiVersionMajor: Int,
        @SerializedName("apiVersionMinor") val apiVersionMinor: Int,
        @SerializedName("allowedPaymentMethods") val paymentMethods: List<PaymentMethod>
)
