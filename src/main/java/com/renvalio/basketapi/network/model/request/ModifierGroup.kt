/*
 * A product's modifier group with the options chosen within it.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class ModifierGroup(
    @SerializedName("ModifierGroupId") val id: String,
    @SerializedName("Modifiers") val modifiers: List<Modifier>
)
