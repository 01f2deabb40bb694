package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName
import com.renvalio.basketapi.network.model.shared.OrderDetails

/**
 * The changes to make to a basket. Null parts are left as they are.
 */
data class UpdateBasket(
    @SerializedName("BasketId") val basketId: String,
    @SerializedName("SelectedServiceType") val selectedServiceType: SelectedServiceType?,
    @SerializedName("ProductActions") val productActions: ProductActions,
    @SerializedName("DealActions") val dealActions: DealActions,
    @SerializedName("UpdateOrderDetails") val updateOrderDetails: OrderDetails?,
    @SerializedName("Fees") val fees: List<String>?,
    @SerializedName("Payments") val payments: List<String>?
)
