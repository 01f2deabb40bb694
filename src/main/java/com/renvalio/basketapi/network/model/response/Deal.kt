/*
 * A deal line of the basket, shaped like a product line except that its chosen items are grouped
 * by deal group instead of modifier group.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class Deal(
    @SerializedName("ProductId") val productId: String,
    @SerializedName("BasketProductIds") val basketProductIds: List<String>,
    @SerializedName("CategoryId") val categoryId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Variation") val variation: String?,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("TotalPrice") val totalPrice: Double,
    @SerializedName("DealGroups") val dealGroups: List<DealGroup>
)
