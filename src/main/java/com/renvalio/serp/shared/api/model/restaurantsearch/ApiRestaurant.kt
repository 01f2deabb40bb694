/*
 * Describes one restaurant as a kotlinx.serialization data class, with most values wrapped in
 * their own Api types.
 */
package com.renvalio.serp.shared.api.model.restaurantsearch

import kotlinx.serialization.Serializable

/**
 * Drive distance, delivery ETA and banner URL default to null, so input lacking those keys still
 * decodes; every other property must be present or decoding fails.
 */
@Serializable
data class ApiRestaurant(
    val id: ApiRestaurantId,
    val name: ApiRestaurantName,
    val uniqueName: ApiRestaurantUniqueName,
    val address: ApiRestaurantAddress,
    val rating: ApiRestaurantRating,
    val isNew: Boolean,
    val driveDistanceMeters: ApiRestaurantDriveDistanceMeters? = null,
    val deliveryEtaMinutes: ApiDeliveryEtaMinutes? = null,
    val defaultDisplayRank: Int,
    val isPremier: Boolean,
    val logoUrl: ApiRestaurantLogo,
    val bannerUrl: ApiRestaurantBannerUrl? = null,
    val deals: List<ApiDeal>,
    val tags: List<ApiTagKey>,
    val cuisines: List<ApiCuisine>,
    val availability: ApiAvailability
)
