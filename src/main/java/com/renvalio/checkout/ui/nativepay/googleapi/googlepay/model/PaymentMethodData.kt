/*
 * Google Pay payment method data as read by Gson; the tokenization type and token are both
 * nullable.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodData(
        @SerializedName("description") val description: String,
        @SerializedName("tokenizationData") val tokenizationData: TokenizationData
)

data class TokenizationData(
        @SerializedName("type") val type: String?,
        @SerializedName("token") val token: String?
)
