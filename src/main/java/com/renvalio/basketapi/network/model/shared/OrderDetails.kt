/*
 * Gson model of order details: an optional address list, a required location and an optional order
 * time.
 */
package com.renvalio.basketapi.network.model.shared

import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("Address") val address: List<String>?,
    @SerializedName("Location") val location: Location,
    @SerializedName("OrderTime") val orderTime: String?
)
