package com.renvalio.menu.domain.mapper

import app.menu.model.ServiceType
import javax.inject.Inject

/**
 * Maps a service type as the manifest and the basket spell it. An unknown one is delivery.
 */
class ServiceTypeMapper @Inject constructor() {

    fun map(serviceType: String): ServiceType =
        ServiceType.values().firstOrNull { it.rawValue.equals(serviceType, ignoreCase = true) } ?: ServiceType.DELIVERY
}
