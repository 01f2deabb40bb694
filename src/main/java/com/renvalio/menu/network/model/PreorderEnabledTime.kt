/*
 * Pairs one DayOfWeek value with the TimeRange list under its Times key.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class PreorderEnabledTime(
    @SerializedName("DayOfWeek")
    val dayOfWeek: String,
    @SerializedName("Times")
    val times: List<TimeRange>
)
