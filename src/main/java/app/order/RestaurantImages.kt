/*
 * Three optional images for a restaurant: thumbnail, banner and banner fallback.
 */
package app.order

data class RestaurantImages(
    val thumbnail: Image?,
    val restaurantBanner: Image?,
    val restaurantBannerFallback: Image?
)
