/*
 * Gson model of a restriction, whose type is nullable and read from "Type".
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class Restriction(
    @SerializedName("Type") val type: RestrictionType?
)
