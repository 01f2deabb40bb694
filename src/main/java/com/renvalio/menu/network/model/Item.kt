/*
 * A menu item as Gson reads it from JSON. description may be null. labels arrive as plain strings,
 * while the display rows carry Labels.Type values.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Labels")
    val labels: List<String>,
    @SerializedName("ImageSources")
    val imageSources: List<ImageSource>,
    @SerializedName("HasVariablePrice")
    val hasVariablePrice: Boolean,
    @SerializedName("Variations")
    val variations: List<Variation>
)
