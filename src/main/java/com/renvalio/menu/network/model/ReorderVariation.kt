package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * A variation the customer ordered before, with the choices made then.
 */
data class ReorderVariation(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Attributes")
    val attributes: ReorderVariationAttributes
)
