/*
 * Gson-mapped weekly display schedule: each JSON key (Any, Mon through Sun) holds a list of time
 * ranges.
 */
package com.renvalio.offers.api

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON stay null and forEachDay skips them; it reports property names such as
 * monday, not these keys.
 */
data class ApiOffersDisplayTimeResponse(
    @SerializedName("Any") val any: List<ApiOfferDisplayTimeRange>? = null,
    @SerializedName("Mon") val monday: List<ApiOfferDisplayTimeRange>? = null,
    @SerializedName("Tue") val tuesday: List<ApiOfferDisplayTimeRange>? = null,
    @SerializedName("Wed") val wednesday: List<ApiOfferDisplayTimeRange>? = null,
    @SerializedName("Thu") val thursday: List<ApiOfferDisplayTimeRange>? = null,
    @SerializedName("Fri") val friday: List<ApiOfferDisplayTimeRange>? = null,
    @SerializedName("Sat") val saturday: List<ApiOfferDisplayTimeRange>? = null,
    @SerializedName("Sun") val sunday: List<ApiOfferDisplayTimeRange>? = null
)
