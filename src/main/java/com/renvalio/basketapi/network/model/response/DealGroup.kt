/*
 * One group of a deal, holding the products picked for it.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class DealGroup(
    @SerializedName("DealGroupId") val dealGroupId: String,
    @SerializedName("Products") val products: List<DealProduct>
)
