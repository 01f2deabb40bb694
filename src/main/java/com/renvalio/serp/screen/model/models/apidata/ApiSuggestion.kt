package com.renvalio.serp.screen.model.models.apidata

import com.google.gson.annotations.SerializedName

/**
 * Search suggestions term model [ApiSuggestion] for HTTP data json response.
 */
data class ApiSuggestion(
    @SerializedName("suggestedTerm")
    val suggestedTerm: String,
    @SerializedName("category")
    val category: String
)
