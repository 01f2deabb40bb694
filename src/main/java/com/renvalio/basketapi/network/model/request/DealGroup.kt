/*
 * One group of a deal with the products picked for it.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class DealGroup(
    @SerializedName("DealGroupId") val id: String,
    @SerializedName("Products") val products: List<AddProduct>
)
