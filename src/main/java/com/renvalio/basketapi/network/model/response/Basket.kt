/*
 * Response model for a basket, which Gson fills from the JSON keys named in the annotations.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName
import com.renvalio.basketapi.network.model.shared.OrderDetails
import com.renvalio.basketapi.network.model.shared.User

/**
 * Only createDate and user are declared nullable, but Gson does not enforce Kotlin nullability, so
 * a key missing from the JSON still leaves its property null at runtime.
 */
data class Basket(
    @SerializedName("BasketId") val basketId:String,
    @SerializedName("CreateDate") val createDate: String?,
    @SerializedName("RestaurantId") val restaurantId:Long,
    @SerializedName("MenuGroupId") val menuGroupId:String,
    @SerializedName("ServiceType") val serviceType:String,
    @SerializedName("BasketSummary") val basketSummary: BasketSummary,
    @SerializedName("User") val user: User?,
    @SerializedName("OrderDetails")val orderDetails:OrderDetails,
    @SerializedName("IsOrderable")val isOrderable:Boolean,

)
