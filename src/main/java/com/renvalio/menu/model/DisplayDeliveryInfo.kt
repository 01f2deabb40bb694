package com.renvalio.menu.model

import app.menu.model.ServiceType

/**
 * The delivery fees of the menu's service type; null deliveryFees when the restaurant sent none.
 */
data class DisplayDeliveryInfo(
    val deliveryFees: DisplayDeliveryFees?,
    val serviceType: ServiceType
)
