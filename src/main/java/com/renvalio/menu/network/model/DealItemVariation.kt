/*
 * A variation offered in a deal group. It costs additionPrice on top of the deal and has its own
 * choice limits.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class DealItemVariation(
    @SerializedName("Id")
    val id: String,
    @SerializedName("AdditionPrice")
    val additionPrice: Double,
    @SerializedName("MinChoices")
    val minChoices: Int,
    @SerializedName("MaxChoices")
    val maxChoices: Int
)
