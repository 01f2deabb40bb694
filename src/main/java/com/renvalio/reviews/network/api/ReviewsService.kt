package com.renvalio.reviews.network.api

import com.renvalio.reviews.model.ReviewsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The reviews API on Kong, used in place of [ReviewsLegacyService] when
 * GlobalReviewsKongMigrationFeature is on.
 */
interface ReviewsService {
    @GET("reviews/{country_code}/{restaurant_id}")
    fun getReviews(
        @Path("country_code") countryCode: String,
        @Path("restaurant_id") restaurantId: String,
        @Query("p") pageNumber: Int,
        @Query("s") pageSize: Int
    ): Call<ReviewsResponse>
}
