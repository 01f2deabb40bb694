/*
 * Decides whether a promotion action may rewrite a restaurant list, and returns the list unchanged
 * when it may not. checkPreconditions turns the parameter's filters and queries into flags, then
 * passes them to runIfPreconditionsMet with the restaurants and the nullable limit and ranked IDs.
 */
package com.renvalio.serp.promotedplacement

import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.models.data.Restaurant

fun checkPreconditions(
    param: PromotedPlacementParameter,
    actionIfChecksPassed: (List<Restaurant>, List<Long>, Int) -> List<Restaurant>
): List<Restaurant> {
    // A set holding only GlobalFilter.NONE counts as inactive, the same as an empty set.
    val isGlobalFilterActive = param.globalFilters.isNotEmpty() && param.globalFilters != setOf(GlobalFilter.NONE)
    val hasActiveCuisineFilters = param.cuisineFilters.any { it.isSelected }
    val isSearchByNameActive = param.filterByNameQuery.isNotBlank()
    // This flag is true when the dish query is blank, so any dish search skips promotion.
    val isSearchByDishBlank = param.dishSearchQuery.isBlank()

    return runIfPreconditionsMet(
        isGlobalFilterActive,
        hasActiveCuisineFilters,
        isSearchByNameActive,
        isSearchByDishBlank,
        param.restaurants,
        param.promotedPlacement?.filteredSearchPromotedLimit,
        param.promotedPlacement?.rankedIds,
        actionIfChecksPassed
    )
}

private fun runIfPreconditionsMet(
    isGlobalFilterActive: Boolean,
    hasActiveCuisineFilters: Boolean,
    isSearchByNameActive: Boolean,
    isSearchByDishBlank: Boolean,
    restaurants: List<Restaurant>,
    filteredSearchPromotedLimit: Int?,
    filteredSearchPromotedIds: List<Long?>?,
    actionIfChecksPassed: (List<Restaurant>, List<Long>, Int) -> List<Restaurant>
): List<Restaurant> {
    // At least one filter or name search must be active; a limit of 0 still passes, while a null
    // limit or null ID list returns the input.
    return if (
        (isGlobalFilterActive || hasActiveCuisineFilters || isSearchByNameActive) &&
        isSearchByDishBlank &&
        restaurants.isNotEmpty() &&
        filteredSearchPromotedIds != null &&
        filteredSearchPromotedLimit != null &&
        filteredSearchPromotedLimit >= 0
    ) {
        // Null ranked IDs are dropped before the action sees them.
        actionIfChecksPassed(
            restaurants,
            filteredSearchPromotedIds.filterNotNull(),
            filteredSearchPromotedLimit
        )
    } else {
        restaurants
    }
}
