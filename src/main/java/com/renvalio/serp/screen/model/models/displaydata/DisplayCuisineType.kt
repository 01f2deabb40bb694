package com.renvalio.serp.screen.model.models.displaydata

/**
 * One cuisine filter: how many of the loaded restaurants serve it, whether it is selected, and its
 * rank among the top cuisines (null for the others).
 */
data class DisplayCuisineType(
    val id: Long,
    val name: String,
    val seoName: String?,
    val numberOfRestaurants: Int,
    var isSelected: Boolean,
    val topCuisinePriority: Int? = null
) {
    /**
     * Copies every field, so the copy can be selected without touching the original.
     */
    constructor(displayCuisineType: DisplayCuisineType) : this(
        displayCuisineType.id,
        displayCuisineType.name,
        displayCuisineType.seoName,
        displayCuisineType.numberOfRestaurants,
        displayCuisineType.isSelected,
        displayCuisineType.topCuisinePriority
    )
}
