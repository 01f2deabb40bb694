/*
 * In-flight orders, each an id with a status. A status Gson cannot match to an InFlightOrderStatus
 * constant is left null.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponseInFlightOrders(
    @SerializedName("InFlightOrders")
    val inFlightOrders: List<InFlightOrderNet>
)

data class InFlightOrderNet(
    @SerializedName("OrderId")
    val orderId: String,
    @SerializedName("CurrentStatusInFlight")
    val currentStatusInFlight: InFlightOrderStatus?
)
