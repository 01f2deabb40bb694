/*
 * Gson model of an order offer: its type label, discount value and the discount amount applied.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class RestaurantOffer(
    @SerializedName("OfferType") val offerType: String,
    @SerializedName("DiscountValue") val discountValue: Double,
    @SerializedName("DiscountApplied") val discountApplied: Double
)
