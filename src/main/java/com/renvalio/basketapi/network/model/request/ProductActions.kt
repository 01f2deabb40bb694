/*
 * Product changes in one update, built like DealActions; both use the same Remove type.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class ProductActions(
    @SerializedName("Add") val add: List<AddProduct>,
    @SerializedName("Remove") val remove: List<Remove>,
    @SerializedName("Update") val update: List<UpdateProduct>
)
