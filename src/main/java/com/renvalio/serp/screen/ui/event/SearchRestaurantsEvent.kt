/*
 * Sent by SearchResultsActivity for an intent whose query has no dishQuery.
 */
package com.renvalio.serp.screen.ui.event

data class SearchRestaurantsEvent(val searchQuery: SearchQuery) : UiEvent()
