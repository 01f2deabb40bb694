/*
 * A product chosen inside a deal group; like a basket line but without basket or category ids, and
 * its modifier groups may be null.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class DealProduct(
    @SerializedName("ProductId") val productId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Variation") val variation: String?,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("TotalPrice") val totalPrice: Double,
    @SerializedName("ModifierGroups") val modifierGroups: List<ModifierGroup>?
)
