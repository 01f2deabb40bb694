/*
 * One page of reviews from the reviews API, parsed by Gson.
 */
package com.renvalio.reviews.model

import com.google.gson.annotations.SerializedName

data class ReviewsResponse(
    @SerializedName("Reviews") val reviews: List<Review>
)
