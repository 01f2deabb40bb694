/*
 * Gson model of the top-level response: a query id and active experiments.
 */
package com.renvalio.experiment.api

import com.google.gson.annotations.SerializedName

data class ApiExperiments(
    @SerializedName("QueryId")
    val queryId: String,
    @SerializedName("Active")
    val activeExperiments: Map<String, ApiExperiment<*>>
)
