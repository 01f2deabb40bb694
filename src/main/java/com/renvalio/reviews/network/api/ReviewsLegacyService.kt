/*
 * Retrofit endpoints for the legacy reviews API, covering restaurant lookup by SEO names and
 * fetching one page of a restaurant's reviews.
 */
package com.renvalio.reviews.network.api

import com.renvalio.reviews.model.ReviewsResponse
import com.renvalio.reviews.model.SeoRestaurantResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewsLegacyService {

    @GET("restaurants/")
    fun getRestaurantBySeoName(@Query("seonames") seoNames: String): Call<SeoRestaurantResponse>

    /**
     * The page number is sent as query p and the page size as query s.
     */
    @GET("restaurants/{restaurant_id}/reviews")
    fun getReviews(@Path("restaurant_id") restaurantId: String,
                   @Query("p") pageNumber: Int,
                   @Query("s") pageSize: Int
    ): Call<ReviewsResponse>

}
