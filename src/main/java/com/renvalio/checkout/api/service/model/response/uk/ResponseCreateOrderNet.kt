/*
 * Holds the create-order reply as Gson reads it; orderId may be null.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponseCreateOrderNet(
    @SerializedName("OrderId")
    val orderId: String?,
    @SerializedName("SuccessState")
    val successState: String
)
