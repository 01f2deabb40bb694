/*
 * A deal group from the item details, read by Gson. The customer picks numberOfChoices of its
 * dealItemVariations.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class DealGroup(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("NumberOfChoices")
    val numberOfChoices: Int,
    @SerializedName("DealItemVariations")
    val dealItemVariations: List<DealItemVariation>
)
