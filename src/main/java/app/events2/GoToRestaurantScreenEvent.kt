/*
 * Immutable app event holding a restaurant's identity, display details, rating, search context,
 * list positions, service type and sponsorship flag. Nullable fields mark details that may be
 * absent, and data-class equality compares all seventeen fields.
 */
package app.events2

import app.fulfilment.FulfilmentType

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
    val dishVariationId: String?,
    val isSortApplied: Boolean,
    val resultMode: String,
    val positionInRestaurantList: Int,
    val positionInCandidateList: Int?,
    val isFavoriteAndFromReorder: Boolean,
    val serviceType: FulfilmentType?,
    val isSponsored: Boolean
) : AppEvent()
