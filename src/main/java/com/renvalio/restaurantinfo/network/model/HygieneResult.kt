package com.renvalio.restaurantinfo.network.model

import com.google.gson.annotations.SerializedName

/**
 * A restaurant's food hygiene rating. lastInspectionDate is an ISO-8601 date-time with its zone.
 */
data class HygieneResult(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Rating")
    val rating: String,
    @SerializedName("AlternativeText")
    val alternativeText: String,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("MoreInfoUrl")
    val moreInfoUrl: String,
    @SerializedName("LastInspectionDate")
    val lastInspectionDate: String
)
