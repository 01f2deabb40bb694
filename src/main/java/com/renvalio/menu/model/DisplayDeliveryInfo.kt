package com.renvalio.menu.model

import app.menu.model.ServiceType

/**
 * The delivery fees of the menu's service type; null fees when the restaurant sent none.
 */
data class DisplayDeliveryInfo(
    val fees: DisplayDeliveryFees?,
    val serviceType: ServiceType
)
