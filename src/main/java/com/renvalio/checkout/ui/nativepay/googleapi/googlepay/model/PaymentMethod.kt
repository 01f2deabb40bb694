/*
 * Gson model of one accepted payment method: its type, its card parameters, and an optional
 * tokenization specification.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
        @SerializedName("type") val type: String,
        @SerializedName("parameters") val parameters: CardParameters,
        @SerializedName("tokenizationSpecification") val tokenizationSpecification: TokenizationSpecification?
)
