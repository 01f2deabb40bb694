/*
 * Gson model of card constraints: accepted authentication methods, accepted card networks, and
 * whether prepaid cards are allowed. Each maps to a same-named JSON key.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class CardParameters(
        @SerializedName("allowedAuthMethods") val allowedAuthMethods: List<String>,
        @SerializedName("allowedCardNetworks") val allowedCardNetworks: List<String>,
        @SerializedName("allowPrepaidCards") val allowPrepaidCards: Boolean
)
