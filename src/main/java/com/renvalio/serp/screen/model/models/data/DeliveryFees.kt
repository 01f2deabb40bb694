package com.renvalio.serp.screen.model.models.data

/**
 * Amounts are in minor units, as the API sends them.
 */
data class DeliveryFees(
    val minimumOrderValue: Int?,
    val bands: List<DeliveryFeeBand>?
)
