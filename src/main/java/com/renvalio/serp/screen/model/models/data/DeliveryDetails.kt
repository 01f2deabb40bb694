/*
 * Minimum order value and the lowest and highest delivery charge, held in
 * Restaurant.deliveryDetails.
 */
package com.renvalio.serp.screen.model.models.data

data class DeliveryDetails(
    val minimumDeliveryValue: Double,
    val deliveryChargeMin: Double,
    val deliveryChargeMax: Double
)
