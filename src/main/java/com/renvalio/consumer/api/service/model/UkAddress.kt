package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * UK addresses carry no id and at most three lines.
 */
data class UkAddress(
    @SerializedName("AddressName") val addressName: String?,
    @SerializedName("Line1") val line1: String?,
    @SerializedName("Line2") val line2: String?,
    @SerializedName("Line3") val line3: String?,
    @SerializedName("City") val city: String,
    @SerializedName("ZipCode") val zipCode: String,
    @SerializedName("IsDefault") val isDefault: Boolean?
)
