/*
 * A delivery area's minimum order value and its delivery charges below and above the threshold.
 * Gson reads all three as doubles.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class DeliveryPolicy(
    @SerializedName("MinimumOrderValue")
    val minimumOrderValue: Double,
    @SerializedName("DeliveryChargeBelowThreshold")
    val deliveryChargeBelowThreshold: Double,
    @SerializedName("DeliveryChargeAboveThreshold")
    val deliveryChargeAboveThreshold: Double
)
