/*
 * One chosen modifier of a product line, with its id, name, quantity and total price.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class Modifier(
    @SerializedName("ModifierId") val modifierId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("TotalPrice") val totalPrice: Double
)
