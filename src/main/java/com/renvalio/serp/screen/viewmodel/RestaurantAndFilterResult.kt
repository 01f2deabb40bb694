package com.renvalio.serp.screen.viewmodel

/**
 * The latest restaurants and filters results together; either is null until it first arrives.
 */
data class RestaurantAndFilterResult(
    val restaurantsResult: Result<SerpResult>?,
    val filtersResult: FiltersResult?
)
