package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * One variation of an item. The ids of its modifier and deal groups point into the item details.
 */
data class Variation(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Type")
    val type: VariationType,
    @SerializedName("BasePrice")
    val basePrice: Double,
    @SerializedName("MenuGroupIds")
    val menuGroupIds: List<String>,
    @SerializedName("ModifierGroupsIds")
    val modifierGroupsIds: List<String>,
    @SerializedName("DealGroupsIds")
    val dealGroupsIds: List<String>
)
