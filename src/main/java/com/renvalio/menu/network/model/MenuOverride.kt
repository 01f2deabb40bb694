/*
 * Gson model for a menu override payload, filled from the PascalCase JSON keys in each
 * SerializedName annotation: offline variation ids, delivery fees and adjustment, offline flag,
 * rating, offers, tags and reorder variations.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class MenuOverride(
    @SerializedName("PopularCategory")
    val popularCategory: PopularCategory,
    @SerializedName("OfflineVariationIds")
    val offlineVariationIds: List<String>,
    @SerializedName("DeliveryFees")
    val deliveryFees: DeliveryFees?,
    @SerializedName("DeliveryAdjustment")
    val deliveryAdjustment: DeliveryAdjustment,
    @SerializedName("IsTemporaryOffline")
    val isTemporaryOffline: Boolean,
    @SerializedName("RestaurantRating")
    val restaurantRating: RestaurantRating,
    @SerializedName("Offers")
    val offers: List<Offer>,
    @SerializedName("TagDetails")
    val tagDetails: List<TagDetail>,
    @SerializedName("ReorderVariations")
    val reorderVariations: ReorderVariations
)
