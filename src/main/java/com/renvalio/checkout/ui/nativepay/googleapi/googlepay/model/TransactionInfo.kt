/*
 * Google Pay transaction info; all four values, including totalPrice, are strings, so the price
 * travels as text rather than as a number.
 */
package com.renvalio.checkout.ui.nativepay.googleapi.googlepay.model

import com.google.gson.annotations.SerializedName

data class TransactionInfo(
        @SerializedName("totalPriceStatus") val totalPriceStatus: String,
        @SerializedName("totalPrice") val totalPrice: String,
        @SerializedName("countryCode") val countryCode: String,
        @SerializedName("currencyCode") val currencyCode: String
)
