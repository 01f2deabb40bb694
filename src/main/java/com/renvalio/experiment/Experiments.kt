/*
 * Holds a query id and the active experiments keyed by string.
 */
package com.renvalio.experiment

import com.google.gson.annotations.SerializedName

data class Experiments(
    @SerializedName("QueryId")
    val queryId: String,
    @SerializedName("Active")
    val activeExperiments: Map<String, Experiment<*>>
)
