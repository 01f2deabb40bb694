package com.renvalio.ordersapi.model

import com.google.gson.annotations.SerializedName

/**
 * Price adjustment read from JSON by Gson, with its name, type, description and price as a Double.
 */
data class Adjustment (
    @SerializedName("name") val name: String,
    @SerializedName("adjustmentType") val adjustmentType: String,
    @SerializedName("description") val description: String,
    @SerializedName("price") val price: Double
)
