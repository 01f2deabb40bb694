/*
 * Average star rating as a Float and the number of ratings as a Long.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class RestaurantRating(
    @SerializedName("RatingAverageStars")
    val ratingAverageStars: Float,
    @SerializedName("RatingCount")
    val ratingCount: Long
)
