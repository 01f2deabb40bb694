package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * The modifier groups, modifiers and deal groups that the items' variations point at, served
 * from the menu CDN at the manifest's itemDetailsUrl.
 */
data class ItemDetails(
    @SerializedName("ModifierGroups")
    val modifierGroups: List<ModifierGroup>,
    @SerializedName("ModifierSets")
    val modifierSets: List<ModifierSet>,
    @SerializedName("DealGroups")
    val dealGroups: List<DealGroup>
)
