/*
 * Gson request body for dish suggestions, sent with SearchTerm and Location JSON keys.
 */
package com.renvalio.serp.screen.model.network.api

import com.google.gson.annotations.SerializedName

data class DishSearchSuggestionsBody(
    @SerializedName("SearchTerm")
    val dishSearchQuery: String,
    @SerializedName("Location")
    val outcode: String
)
