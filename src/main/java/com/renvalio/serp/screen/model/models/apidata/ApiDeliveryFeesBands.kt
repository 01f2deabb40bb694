/*
 * One fee band: a required minimumAmount paired with its integer fee.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.Serializable

@Serializable
class ApiDeliveryFeesBands(

    val minimumAmount: Int,
    val fee: Int
)
