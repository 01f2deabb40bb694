package com.renvalio.serp.screen.model.models.displaydata

const val RESTAURANT_VIEW_TYPE_ID = 0
const val SECTION_HEADER_VIEW_TYPE_ID = 1
const val CHEEKY_TUESDAY_BANNER_VIEW_TYPE_ID = 3

/**
 * One row of the results list; viewTypeId is the adapter's view type for the row (2 is left to
 * the placeholders).
 */
sealed class RestaurantListViewType(val viewTypeId: Int) {
    constructor() : this(RESTAURANT_VIEW_TYPE_ID)
}
