package com.renvalio.serp.screen.ui.event

/**
 * The restaurant id and the list position its card was seen at.
 */
data class RestaurantImpressionEvent(val restaurantId: Long, val position: Int) : UiEvent()
