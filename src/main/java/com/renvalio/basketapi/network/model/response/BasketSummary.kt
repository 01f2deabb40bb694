/*
 * Gson reads the basket service's response into this tree, matching each property by its
 * capitalised JSON name; prompts is the only member typed nullable.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class BasketSummary(
    @SerializedName("Products") val products: List<Product>,
    @SerializedName("Deals") val deals: List<Deal>,
    @SerializedName("BasketTotals") val basketTotals: BasketTotals,
    @SerializedName("DeliveryCharge") val deliveryCharge: Double,
    @SerializedName("Adjustments") val adjustments: List<Adjustment>,
    @SerializedName("RestaurantOffers") val restaurantOffers: List<RestaurantOffer>,
    @SerializedName("CategoryOffers") val categoryOffers: List<CategoryOffer>,
    @SerializedName("Prompts") val prompts: Prompts?
)
