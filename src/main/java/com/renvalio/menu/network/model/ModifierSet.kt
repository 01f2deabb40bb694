/*
 * Gson model pairing an id with one embedded Modifier.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class ModifierSet(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Modifier")
    val modifier: Modifier
)
