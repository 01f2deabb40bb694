/*
 * Gson-mapped display time range; Start or End may be null.
 */
package com.renvalio.offers.api

import com.google.gson.annotations.SerializedName

data class ApiOfferDisplayTimeRange(
    @SerializedName("Start") val start: String?,
    @SerializedName("End") val end: String?
)
