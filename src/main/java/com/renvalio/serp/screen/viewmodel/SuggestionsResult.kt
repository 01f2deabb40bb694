package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.data.SuggestionResponse
import com.renvalio.utilities.result.Result

/**
 * Dish search suggestions, or an error carrying Unit when they could not be fetched.
 */
typealias SuggestionsResult = Result<Unit, SuggestionResponse>
