/*
 * Gateway name and merchant id for gateway tokenization in Google Pay.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class TokenizationSpecificationParameters(
        @SerializedName("gateway") val gateway: String,
        @SerializedName("gatewayMerchantId") val gatewayMerchantId: String
)
