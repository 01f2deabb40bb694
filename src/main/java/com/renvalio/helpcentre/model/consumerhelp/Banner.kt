/*
 * Header and body lines of a banner, which Gson fills from JSON.
 */
package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: List<String>
)
