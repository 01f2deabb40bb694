/*
 * Gson request body bundling the API version, merchant, accepted payment methods and transaction
 * details. apiVersionMajor and paymentMethods serialize under the keys apiVersion and
 * allowedPaymentMethods.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class GooglePaymentDataRequest(
        @SerializedName("apiVersion") val apiVersionMajor: Int,
        @SerializedName("apiVersionMinor") val apiVersionMinor: Int,
        @SerializedName("merchantInfo") val merchantInfo: MerchantInfo?,
        @SerializedName("allowedPaymentMethods") val paymentMethods: List<PaymentMethod>,
        @SerializedName("transactionInfo") val transactionInfo: TransactionInfo
)
