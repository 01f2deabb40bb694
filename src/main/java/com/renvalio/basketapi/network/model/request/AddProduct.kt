/*
 * A request line that adds a product with its chosen modifiers and removed ingredients; DealGroup
 * nests the same type for the products inside a deal.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName
import com.renvalio.basketapi.network.model.shared.RemovedIngredient

data class AddProduct(
    @SerializedName("Date") val date: String,
    @SerializedName("ProductId") val id: String,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("ModifierGroups") val modifierGroups: List<ModifierGroup>,
    @SerializedName("RemovedIngredients") val removedIngredients: List<RemovedIngredient>
)
