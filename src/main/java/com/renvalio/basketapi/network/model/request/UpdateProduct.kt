/*
 * Request body for changing a product line in the basket, sending the new quantity, the chosen
 * modifier groups and the removed ingredients; Gson writes each property under its annotated key.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName
import com.renvalio.basketapi.network.model.shared.RemovedIngredient

data class UpdateProduct (
    @SerializedName("Date")
    val date : String,
    @SerializedName("BasketProductId")
    val basketProductId : String,
    @SerializedName("Quantity")
    val quantity : Quantity,
    @SerializedName("ModifierGroups")
    val modifierGroups : List<ModifierGroup>,
    @SerializedName("RemovedIngredients")
    val removedIngredients : List<RemovedIngredient>
)
