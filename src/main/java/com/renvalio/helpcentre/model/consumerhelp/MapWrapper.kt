package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * Lets Gson read an action's post data back as a map.
 */
data class MapWrapper(
    @SerializedName("data")
    val data: Map<String, Any>
)
