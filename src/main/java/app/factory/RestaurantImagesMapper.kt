/*
 * Converts the three optional restaurant images, thumbnail, banner info and banner, through
 * ImageResponseMapper.
 */
package app.factory

import app.order.RestaurantImages
import com.renvalio.ordersapi.data.remote.model.RestaurantImagesResponse

class RestaurantImagesMapper(
    private val imageResponseMapper: ImageResponseMapper
) {

    fun map(input: RestaurantImagesResponse): RestaurantImages = RestaurantImages(
        thumbnail = input.thumbnail?.let(imageResponseMapper::map),
        restaurantBannerInfo = input.restaurantBannerInfo?.let(imageResponseMapper::map),
        restaurantBanner = input.restaurantBanner?.let(imageResponseMapper::map)
    )
}
