/*
 * Gson model of a PubNub order message with tenant, order id, message type and untyped data; only
 * the type "OrderStatusChanged" counts as a status change.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate

import com.google.gson.annotations.SerializedName

data class PNOrderStatus (

    @SerializedName("tenant")
    val tenant: String,

    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("messageType")
    val messageType: String,

    @SerializedName("data")
    val data: Any
){
    fun isCorrectType() = "OrderStatusChanged" == messageType
}
