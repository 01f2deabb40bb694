package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Removes the basket line [basketId]. id is the time of the action.
 */
data class Remove(
    @SerializedName("Date") val id: String,
    @SerializedName("BasketProductId") val basketId: String
)
