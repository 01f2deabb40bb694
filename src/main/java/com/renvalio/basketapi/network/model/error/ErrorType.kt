/*
 * Basket API error kinds read from Error's ErrorType field. Gson maps each SerializedName string
 * to its constant, and a string not listed becomes null, which Error's nullable field allows.
 */
package com.renvalio.basketapi.network.model.error

import com.google.gson.annotations.SerializedName

enum class ErrorType {
    @SerializedName("UpdateFailed") UPDATE_FAILED,
    @SerializedName("PartialProductsUpdateFailed") PARTIAL_PRODUCTS_UPDATE_FAILED,
    @SerializedName("DoesNotDeliverToLocation") DOES_NOT_DELIVER_TO_LOCATION,
    @SerializedName("InvalidCreateBasketRequest") INVALID_CREATE_BASKET_REQUEST,
    @SerializedName("OrderItemNotFound") ORDER_ITEM_NOT_FOUND,
    @SerializedName("OrderItemNotUpdated") ORDER_ITEM_NOT_UPDATED,
    @SerializedName("MaxSizeReached") MAX_SIZE_REACHED
}
