/*
 * Deal changes carried in one update: lines to add, lines to remove, and lines to change.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class DealActions(
    @SerializedName("Add") val add: List<AddDeal>,
    @SerializedName("Remove") val remove: List<Remove>,
    @SerializedName("Update") val update: List<UpdateDeal>
)
