package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * How a restaurant tag is shown. The tag with the highest priority wins.
 */
data class TagDetail(
    @SerializedName("Key")
    val key: String,
    @SerializedName("DisplayName")
    val displayName: String,
    @SerializedName("BackgroundColour")
    val backgroundColour: String,
    @SerializedName("Colour")
    val colour: String,
    @SerializedName("Priority")
    val priority: Int
)
