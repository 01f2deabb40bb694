package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * The new quantity of a basket line. change is 0 when quantity is the line's new total.
 */
data class Quantity(
    @SerializedName("Change") val change: Int,
    @SerializedName("Quantity") val quantity: Int
)
