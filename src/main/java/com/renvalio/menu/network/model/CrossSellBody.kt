package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * basketTypes holds the ids of the products in the basket.
 */
data class CrossSellBody(
    @SerializedName("RestaurantId")
    val restaurantId: String,
    @SerializedName("BasketTypes")
    val basketTypes: List<String>,
    @SerializedName("OrderRequestDetails")
    val orderRequestDetails: OrderRequestDetails
)
