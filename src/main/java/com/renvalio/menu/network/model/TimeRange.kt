package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * Local times of day in "HH:mm".
 */
data class TimeRange(
    @SerializedName("FromLocalTime")
    val fromLocalTime: String,
    @SerializedName("ToLocalTime")
    val toLocalTime: String
)
