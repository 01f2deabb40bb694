package com.renvalio.serp.screen.model.models.apidata

import com.google.gson.annotations.SerializedName

/**
 * List of search suggestions model [ApiSuggestionList] for HTTP data json response.
 */
data class ApiSuggestionList(
    @SerializedName("suggestions")
    val suggestions: List<ApiSuggestion>?
)
