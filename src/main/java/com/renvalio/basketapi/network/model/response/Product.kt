package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * A product line of the basket. productId is the menu variation id, basketProductIds the ids of
 * the line in this basket. totalPrice covers the whole quantity with its modifiers.
 */
data class Product(
    @SerializedName("ProductId") val productId: String,
    @SerializedName("BasketProductIds") val basketProductIds: List<String>,
    @SerializedName("CategoryId") val categoryId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Variation") val variation: String?,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("TotalPrice") val totalPrice: Double,
    @SerializedName("ModifierGroups") val modifierGroups: List<ModifierGroup>?
)
