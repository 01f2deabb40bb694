package com.renvalio.serp.screen.model.network.api

import com.renvalio.serp.screen.model.models.apidata.ApiSuggestionList
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Predictive dish search on kongApiUrl: the typed term and the outcode go in the body.
 */
interface DishSearchSuggestionsService {

    @POST(GET_DISH_SEARCH_SUGGESTIONS_ENDPOINT)
    suspend fun getDishSearchSuggestions(@Body body: DishSearchSuggestionsBody): ApiSuggestionList

    companion object {
        const val GET_DISH_SEARCH_SUGGESTIONS_ENDPOINT = "search/autocomplete/suggestions"
    }
}
