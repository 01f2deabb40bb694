/*
 * Kong order creation result, holding only the new order id.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponseCreateOrderNetKong(
    @SerializedName("orderId")
    val orderId: String
)
