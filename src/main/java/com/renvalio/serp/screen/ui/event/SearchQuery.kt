package com.renvalio.serp.screen.ui.event

import com.renvalio.serp.otherfilters.model.GlobalFilter

/**
 * A search as it reaches the results screen: a postcode, or a position, with the selections a
 * deep link may carry. title is what the toolbar shows.
 */
data class SearchQuery(
    val postcode: String,
    val position: Position? = null,
    val preFilter: String? = null,
    val dishQuery: String? = null,
    val selectedCuisines: List<String>? = null,
    val selectedFilters: List<GlobalFilter>? = null,
    val selectedSort: SortingType? = null,
    val title: String = postcode
)
