package com.renvalio.restaurantinfo.domain.mapper

import com.renvalio.restaurantinfo.domain.model.ServiceType
import java.util.Locale
import javax.inject.Inject

class ServiceTypeMapper @Inject constructor() {

    /**
     * Maps the manifest's "delivery"/"collection", in any case; any other service type gives null.
     */
    fun map(serviceType: String): ServiceType? =
        when (serviceType.lowercase(Locale.ROOT)) {
            "delivery" -> ServiceType.DELIVERY
            "collection" -> ServiceType.COLLECTION
            else -> null
        }
}
