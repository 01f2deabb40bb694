/*
 * Holds one deal record decoded from JSON with kotlinx.serialization, where capitalized JSON keys
 * map onto Kotlin properties.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Description has no default, so decoding fails when that key is missing; every other field
 * becomes null when absent.
 */
@Serializable
data class ApiDeal(
    @SerialName("RestaurantId")
    val restaurantId: Long? = null,
    @SerialName("Description")
    val description: String,
    @SerialName("DiscountPercent")
    val discountPercent: Double? = null,
    @SerialName("DiscountFixed")
    val discountFixed: Double? = null,
    @SerialName("QualifyingPrice")
    val qualifyingPrice: Double? = null,
    @SerialName("Offer")
    val offer: String? = null,
    @SerialName("OfferType")
    val offerType: String? = null,
)
