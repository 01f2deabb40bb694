package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * When and how the order is placed: the local time of day, the day name and "delivery",
 * "collection" or "unknown".
 */
data class OrderRequestDetails(
    @SerializedName("Time")
    val time: String,
    @SerializedName("Day")
    val day: String,
    @SerializedName("FulfilmentType")
    val fulfilmentType: String
)
