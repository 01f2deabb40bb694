package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * An offer the basket qualifies for once it reaches qualifyingValue.
 */
data class Offer(
    @SerializedName("OfferType") val offerType: String,
    @SerializedName("DiscountValue") val discountValue: Double,
    @SerializedName("QualifyingValue") val qualifyingValue: Double
)
