/*
 * Google Pay tokenization specification: a type string plus the gateway parameters below.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class TokenizationSpecification(
        @SerializedName("type") val type: String,
        @SerializedName("parameters") val parameters: TokenizationSpecificationParameters
)
