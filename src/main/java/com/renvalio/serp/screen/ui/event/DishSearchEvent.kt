/*
 * A dish search term together with the DishSearchQuerySource it came from.
 */
package com.renvalio.serp.screen.ui.event

data class DishSearchEvent(
    val dishSearchQuery: String,
    val dishSearchQuerySource: DishSearchQuerySource
) : UiEvent()
