/*
 * Cuisine filters with the ones that were selected, the chosen global filters, and whether the
 * discounts filter was used, held together as one filters result.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType

data class FiltersResult(
    val displayCuisineTypes: List<DisplayCuisineType>,
    val cuisineFiltersThatWereSelected: List<String>,
    val globalFilters: Set<GlobalFilter>,
    val hasWithDiscountsFilterBeenUsed: Boolean
)
