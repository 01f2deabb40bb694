package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * The opening times of one day. dayOfWeek is the English day name, such as "Monday".
 */
data class Schedule(
    @SerializedName("DayOfWeek")
    val dayOfWeek: String,
    @SerializedName("BaseWorkingTimeMinutes")
    val baseWorkingTimeMinutes: Int,
    @SerializedName("Times")
    val times: List<TimeRange>
)
