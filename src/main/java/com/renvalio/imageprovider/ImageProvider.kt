package com.renvalio.imageprovider

/**
 * Gives the URI of each kind of image, sized for the view of the request.
 */
interface ImageProvider {
    suspend fun cuisineIconUri(request: CuisineIconRequest): String

    suspend fun cuisineImageUri(request: CuisineImageRequest): String

    suspend fun dishImageUri(request: DishImageRequest): String

    suspend fun restaurantImageUri(request: RestaurantImageRequest): String

    suspend fun dishImageUri(request: LegacyDishImageRequest): String
}
