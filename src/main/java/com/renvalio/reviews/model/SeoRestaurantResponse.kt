package com.renvalio.reviews.model

import com.google.gson.annotations.SerializedName

/**
 * The restaurants whose seo names were asked for.
 */
data class SeoRestaurantResponse(
    @SerializedName("Restaurants") val restaurants: List<SeoRestaurant>
)
