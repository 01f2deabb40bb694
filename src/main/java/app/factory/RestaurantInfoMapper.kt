/*
 * Assembles RestaurantInfo by combining four sub-mappers. Images, postal address, capabilities and
 * cuisines each go through their own mapper, while the remaining fields are copied or given
 * defaults.
 */
package app.factory

import app.order.RestaurantInfo
import com.renvalio.ordersapi.data.remote.model.RestaurantInfoResponse

class RestaurantInfoMapper(
    private val restaurantImagesMapper: RestaurantImagesMapper,
    private val addressInfoMapper: AddressMapper,
    private val capabilitiesMapper: CapabilitiesMapper,
    private val cuisineMapper: CuisineMapper
) {

    fun map(input: RestaurantInfoResponse): RestaurantInfo = RestaurantInfo(
        id = input.id ?: "",
        name = input.name ?: "",
        displayName = input.displayName ?: "",
        images = input.images?.let(restaurantImagesMapper::map),
        contactNumber = input.contactNumber ?: "",
        timeZone = input.timeZone ?: "",
        nextOpensAt = input.nextOpensAt,
        nextClosesAt = input.nextClosesAt,
        restaurantClosed = input.restaurantClosed,
        postalAddress = addressInfoMapper.map(input.postalAddress),
        capabilities = capabilitiesMapper.map(input.capabilities),
        cuisine = input.cuisine.map(cuisineMapper::map),
        brandId = input.brandId,
        brandName = input.brandName,
        storefrontType = input.storefrontType
    )
}
