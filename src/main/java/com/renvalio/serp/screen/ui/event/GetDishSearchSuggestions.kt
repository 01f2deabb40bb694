/*
 * A UiEvent carrying the dish text to fetch search suggestions for.
 */
package com.renvalio.serp.screen.ui.event

data class GetDishSearchSuggestions(val dishSearchQuery: String) : UiEvent()
