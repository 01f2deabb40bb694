package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One band of the delivery charge: below basketThresholdPrice the charge is
 * deliveryChargeBelowThreshold.
 */
@Serializable
data class ApiDeliveryChargeBand(
    @SerialName("BasketThresholdPrice") val basketThresholdPrice: Double? = null,
    @SerialName("DeliveryChargeBelowThreshold") val deliveryChargeBelowThreshold: Double? = null,
)
