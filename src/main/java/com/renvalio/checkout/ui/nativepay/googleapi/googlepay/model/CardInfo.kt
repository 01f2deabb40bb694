/*
 * Gson model of a card's network and details, with JSON keys matching the property names.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class CardInfo(
        @SerializedName("cardNetwork") val cardNetwork: String,
        @SerializedName("cardDetails") val cardDetails: String
)
