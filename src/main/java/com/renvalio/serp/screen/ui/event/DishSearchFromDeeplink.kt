/*
 * Sent by SearchResultsActivity when the query mapped from its intent has a dishQuery.
 */
package com.renvalio.serp.screen.ui.event

data class DishSearchFromDeeplink(val searchQuery: SearchQuery) : UiEvent()
