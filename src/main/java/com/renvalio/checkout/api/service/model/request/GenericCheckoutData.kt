/*
 * Payment payload of a checkout action: a nonce, the payer's email and id, a device id and
 * Braintree device data, all as non-null strings.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class GenericCheckoutData(
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("payerEmail")
    val payerEmail: String,
    @SerializedName("payerId")
    val payerId: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("braintreeDeviceData")
    val braintreeDeviceData: String
)
