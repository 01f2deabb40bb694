/*
 * The rating figures of a restaurant, each nullable so a missing figure stays absent rather than
 * zero.
 */
package com.renvalio.serp.screen.model.models.data

data class Rating(
    val ratingStars: Double?,
    val numberOfRatings: Int?,
    val usersAverageRating: Double?
)
