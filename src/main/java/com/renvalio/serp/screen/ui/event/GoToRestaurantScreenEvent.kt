package com.renvalio.serp.screen.ui.event

/**
 * The chosen restaurant with what its menu screen shows before it loads.
 */
data class GoToRestaurantScreenEvent(
    val restaurantId: Long,
    val seoName: String,
    val searchQuery: SearchQuery,
    val deliveryPostcode: String?,
    val restaurantName: String,
    val restaurantLogo: String?,
    val cuisineTypes: String,
    val ratingAverage: Double?,
    val ratingCount: Int?,
    val isSponsored: Boolean
) : NavigationEvent()
