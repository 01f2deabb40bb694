package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class CreateOrderDetails(
    @SerializedName("BasketId")
    val basketId: String,
    @SerializedName("OrderNotes")
    val orderNotes: String,
    @SerializedName("ApplicationVersion")
    val applicationVersion: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("DeviceName")
    val deviceName: String,
    @SerializedName("DeviceType")
    val deviceType: String,
    @SerializedName("TermsAndConditionsId")
    val termsAndConditionsId: String
)

/**
 * The Kong request carries the order notes as a note for the restaurant; device type and terms
 * are not sent.
 */
fun CreateOrderDetails.toKong(applicationId: Int) = CreateOrderDetailsNetKong(
    basketId = basketId,
    customerNotes = CustomerNotesNet(noteForRestaurant = orderNotes),
    applicationId = applicationId,
    applicationVersion = applicationVersion,
    deviceId = deviceId,
    deviceName = deviceName
)
