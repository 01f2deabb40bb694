/*
 * Gson model carrying the merchant name under the merchantName JSON key.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class MerchantInfo(
        @SerializedName("merchantName") val merchantName: String
)
