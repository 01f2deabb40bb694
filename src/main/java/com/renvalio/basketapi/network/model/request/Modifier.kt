/*
 * One chosen modifier option and how many of it are chosen.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class Modifier(
    @SerializedName("ModifierId") val id: String,
    @SerializedName("Quantity") val quantity: Int
)
