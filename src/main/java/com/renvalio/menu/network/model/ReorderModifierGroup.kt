/*
 * A modifier group id with the reorder modifiers chosen in it.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class ReorderModifierGroup(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Modifiers")
    val modifiers: List<ReorderModifier>
)
