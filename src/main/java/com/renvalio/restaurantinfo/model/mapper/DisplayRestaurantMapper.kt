/*
 * Maps a manifest Restaurant into the display model. It copies the name and the location fields
 * and delegates the menus' opening times to DisplayOpeningTimesByServiceMapper.
 */
package com.renvalio.restaurantinfo.model.mapper

import com.renvalio.restaurantinfo.model.DisplayRestaurant
import com.renvalio.restaurantinfo.model.DisplayRestaurantInfo
import com.renvalio.restaurantinfo.model.DisplayRestaurantLocation
import com.renvalio.restaurantinfo.network.model.Restaurant
import javax.inject.Inject

class DisplayRestaurantMapper @Inject constructor(
    private val openingTimesByServiceMapper: DisplayOpeningTimesByServiceMapper
) {
    fun map(restaurant: Restaurant): DisplayRestaurant {
        // restaurantInfo is non-nullable in the model, so its fields are read directly.
        val details = restaurant.restaurantInfo
        // The nullable description and alcohol licence become empty strings through orEmpty;
        // restaurantId is not carried over.
        return DisplayRestaurant(
            name = details.name,
            location = DisplayRestaurantLocation(
                latitude = details.location.latitude,
                longitude = details.location.longitude,
                address = details.location.address,
                city = details.location.city,
                postcode = details.location.postcode
            ),
            info = DisplayRestaurantInfo(
                description = details.description.orEmpty(),
                alcoholLicenseId = details.alcoholLicenseId.orEmpty(),
                openingTimesByService = openingTimesByServiceMapper.map(restaurant.menus)
            )
        )
    }
}
