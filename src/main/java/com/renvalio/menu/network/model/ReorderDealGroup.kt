/*
 * A reorder deal group: its id and the deal variations chosen in it.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class ReorderDealGroup(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Variations")
    val variations: List<ReorderDealVariation>
)
