package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * The analytics event sent when its action button is clicked.
 */
data class ButtonEvent(
    @SerializedName("category")
    val category: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: Any?
)
