package com.renvalio.home.data

/**
 * A carousel of restaurants under a title, with the search its "see all" opens, if any.
 */
data class DisplayRestaurantsRow(
    val componentId: String,
    val conversationId: String,
    val title: String?,
    val subtitle: String?,
    val seeAllSearchTarget: DisplayViewSearchTarget?,
    val restaurants: List<DisplayRestaurant>,
    val focusedProperties: List<String>,
    val trackingId: String?
)
