package com.renvalio.menu.domain.mapper

import app.menu.model.ServiceRequirement
import javax.inject.Inject

/**
 * Maps the service type of a basket to the requirement the menu is loaded with, so the menu opens
 * on the basket's service. An unknown service type only prefers delivery.
 */
class ServiceTypeHintMapper @Inject constructor() {

    fun map(serviceType: String?): ServiceRequirement =
        ServiceRequirement.values().firstOrNull { it.rawValue.equals(serviceType, ignoreCase = true) }
            ?: ServiceRequirement.PREFER_DELIVERY
}
