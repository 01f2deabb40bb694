package com.renvalio.helpcentre.model.bot

import com.google.gson.annotations.SerializedName

/**
 * The id Direct Line gives an activity it accepted.
 */
class ResourceResponse(
        @SerializedName("id")
        val id: String? = null
)
