/*
 * A modifier id with the quantity taken of it.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class ReorderModifier(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Quantity")
    val quantity: Int
)
