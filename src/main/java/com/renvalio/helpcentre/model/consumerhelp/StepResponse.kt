package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * One step of the help flow: its template and the data that fills it.
 */
data class StepResponse(
    @SerializedName("type")
    val type: ResponseType,
    @SerializedName("data")
    val data: Data
)
