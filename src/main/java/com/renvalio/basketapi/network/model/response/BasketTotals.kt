/*
 * The basket's subtotal and total, read by Gson from SubTotal and Total.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class BasketTotals(
    @SerializedName("SubTotal") val subTotal: Double,
    @SerializedName("Total") val total: Double
)
