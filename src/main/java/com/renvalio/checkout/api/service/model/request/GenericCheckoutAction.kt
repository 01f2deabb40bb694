/*
 * Pairs a checkout action type string with its payment data payload for Gson serialization.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class GenericCheckoutAction(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: GenericCheckoutData
)
