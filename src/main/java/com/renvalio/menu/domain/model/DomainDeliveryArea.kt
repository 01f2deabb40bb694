package com.renvalio.menu.domain.model

/**
 * The delivery policy of the area the customer is in, or the menu's default policy.
 */
data class DomainDeliveryArea(
    val minimumOrderValue: Double,
    val deliveryChargeBelowThreshold: Double,
    val deliveryChargeAboveThreshold: Double
)
