/*
 * Response entry for one named price adjustment; Gson reads its numeric amount from the JSON key
 * "Adjustment".
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class Adjustment (
    @SerializedName("Name"                  ) val name            : String,
    @SerializedName("Adjustment"            ) val adjustmentValue : Double,
    @SerializedName("Description"           ) val description     : String
)
