/*
 * Orders restaurants by service type using its own compareTo, after mapping
 * DELIVERY_AND_COLLECTION to DELIVERY_ONLY.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class ServiceTypeCollectionOnlyComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {

        // The mapping makes those two types tie, so a restaurant offering both ranks exactly as a
        // delivery-only one would.
        val restaurant1Type = when (restaurant1.serviceType) {
            Restaurant.ServiceType.DELIVERY_AND_COLLECTION -> Restaurant.ServiceType.DELIVERY_ONLY
            else -> restaurant1.serviceType
        }
        val restaurant2Type = when (restaurant2.serviceType) {
            Restaurant.ServiceType.DELIVERY_AND_COLLECTION -> Restaurant.ServiceType.DELIVERY_ONLY
            else -> restaurant2.serviceType
        }
        return restaurant1Type.compareTo(restaurant2Type)
    }
}
