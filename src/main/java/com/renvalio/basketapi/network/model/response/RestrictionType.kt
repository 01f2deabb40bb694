/*
 * Restriction kinds Gson can read; only the JSON string "Alcohol" maps to a constant.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

enum class RestrictionType {
    @SerializedName("Alcohol") ALCOHOL
}
