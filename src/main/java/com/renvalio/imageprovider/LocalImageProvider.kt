package com.renvalio.imageprovider

import android.content.res.AssetManager
import com.renvalio.configuration.CountryCode
import com.renvalio.utilities.extensions.toLowerCaseString

/**
 * Serves images bundled in the app's assets, in the folders the Cloudinary provider uses, so UI
 * tests need no network. An image missing from the assets gives an empty URI.
 */
class LocalImageProvider(
    countryCode: CountryCode,
    private val assets: AssetManager
) : ImageProvider {

    private val lowerCaseCountryCode = countryCode.toLowerCaseString()

    override suspend fun cuisineIconUri(request: CuisineIconRequest) =
        assetUri("cuisine-icons", request.seoName)

    override suspend fun cuisineImageUri(request: CuisineImageRequest) =
        assetUri("cuisines", "${request.seoName}-0")

    override suspend fun dishImageUri(request: DishImageRequest) =
        assetUri("dishes", request.urlTemplate.substringAfterLast('/'))

    override suspend fun restaurantImageUri(request: RestaurantImageRequest) =
        assetUri("restaurants", request.restaurantId.toString())

    override suspend fun dishImageUri(request: LegacyDishImageRequest) =
        assetUri("dishes/${request.restaurantId}", request.dishSeoName)

    private fun assetUri(folder: String, name: String): String {
        val directory = "$lowerCaseCountryCode/$folder"
        val fileName = assets.list(directory)?.firstOrNull { it.substringBeforeLast('.') == name }
        return if (fileName == null) "" else "file:///android_asset/$directory/$fileName"
    }
}
