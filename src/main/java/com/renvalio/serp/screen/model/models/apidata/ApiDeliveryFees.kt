/*
 * Decoded delivery fee data; minimumOrderValue is required, while a missing restaurantId or bands
 * decodes as null.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.Serializable

@Serializable
class ApiDeliveryFees(

    val restaurantId: String? = null,
    val minimumOrderValue: Int,
    val bands: List<ApiDeliveryFeesBands>? = null

)
