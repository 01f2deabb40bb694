package com.renvalio.reviews.model

import com.google.gson.annotations.SerializedName

/**
 * One customer review. rateDate is a UTC date time; restaurantComments is empty when the
 * restaurant did not reply.
 */
data class Review(
    @SerializedName("CustomerName") val customerName: String,
    @SerializedName("CustomerComments") val customerComments: String,
    @SerializedName("RateDate") val rateDate: String,
    @SerializedName("RatingAverage") val ratingAverage: Double,
    @SerializedName("RestaurantComments") val restaurantComments: String
)
