/*
 * Body of the create-basket POST: the restaurant and menu group, the service type, the first
 * products and deals, and the order details. Currency is the only nullable field, and Gson leaves
 * null fields out of the JSON by default.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName
import com.renvalio.basketapi.network.model.shared.OrderDetails

data class CreateBasket(
    @SerializedName("RestaurantSeoName") val restaurantSeoName: String,
    @SerializedName("MenuGroupId") val menuGroupId: String,
    @SerializedName("ServiceType") val serviceType: String,
    @SerializedName("AddProducts") val addProducts: List<AddProduct>,
    @SerializedName("AddDeals") val addDeals: List<AddDeal>,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("OrderDetails") val orderDetails: OrderDetails
)
