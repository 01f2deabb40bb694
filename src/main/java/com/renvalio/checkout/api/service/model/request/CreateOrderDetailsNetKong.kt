/*
 * Request body that Gson serializes to create an order from a basket, carrying customer notes plus
 * the calling application's id and version and the device's id and name.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class CreateOrderDetailsNetKong(
    @SerializedName("basketId")
    val basketId: String,
    @SerializedName("customerNotes")
    val customerNotes: CustomerNotesNet,
    @SerializedName("applicationId")
    val applicationId: Int,
    @SerializedName("applicationVersion")
    val applicationVersion: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceName")
    val deviceName: String
)
