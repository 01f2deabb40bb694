/*
 * A request line that adds a deal; each DealGroup holds the products chosen for one group of the
 * deal.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class AddDeal(
    @SerializedName("Date") val date: String,
    @SerializedName("ProductId") val id: String,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("DealGroups") val dealGroups: List<DealGroup>
)
