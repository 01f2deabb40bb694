package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * Analytics data of a flow step, merged into the help centre's sticky data.
 */
data class Event(
    @SerializedName("dataLayer")
    val dataLayer: MutableMap<String, Any>?
)
