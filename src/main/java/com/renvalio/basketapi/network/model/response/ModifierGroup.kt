/*
 * A group of modifiers on a product; minimumChoices is the fewest modifiers the group asks for.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class ModifierGroup(
    @SerializedName("ModifierGroupId") val modifierGroupId: String,
    @SerializedName("MinimumChoices") val minimumChoices: Int,
    @SerializedName("Modifiers") val modifiers: List<Modifier>
)
