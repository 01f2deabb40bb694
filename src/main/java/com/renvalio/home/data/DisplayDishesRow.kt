package com.renvalio.home.data

/**
 * A carousel of recommended dishes under a title.
 */
data class DisplayDishesRow(
    val componentId: String,
    val title: String?,
    val subtitle: String?,
    val dishes: List<DisplayDish>,
    val trackingId: String?,
    val conversationId: String
)
