/*
 * One variation inside a reorder deal group, with its quantity and its modifier groups as chosen.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class ReorderDealVariation(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Quantity")
    val quantity: Int,
    @SerializedName("ModifierGroups")
    val modifierGroups: List<ReorderModifierGroup>
)
