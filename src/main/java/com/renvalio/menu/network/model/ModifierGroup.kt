/*
 * Gson model for a modifier group: modifiers are held as id strings, with choice limits.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class ModifierGroup(
    @SerializedName("Id")
    val id: String,
    @SerializedName("MaxChoices")
    val maxChoices: Int,
    @SerializedName("MinChoices")
    val minChoices: Int,
    @SerializedName("Modifiers")
    val modifiers: List<String>,
    @SerializedName("Name")
    private val _name: String?
) {
    /**
     * Absent or null Name reads as an empty string.
     */
    val name get() = _name ?: ""
}
