/*
 * Gson body for adding an address. City name, label and postcode are required, while the four
 * lines may be null, and Gson by default leaves null ones out.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlAddNewAddressRequest(
    @SerializedName("CityDisplayName") val cityDisplayName: String,
    @SerializedName("AddressName") val addressName: String,
    @SerializedName("Line1") val line1: String?,
    @SerializedName("Line2") val line2: String?,
    @SerializedName("Line3") val line3: String?,
    @SerializedName("Line4") val line4: String?,
    @SerializedName("ZipCode") val zipCode: String
)
