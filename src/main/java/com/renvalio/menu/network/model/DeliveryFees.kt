package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts are in pence.
 */
data class DeliveryFees(
    @SerializedName("MinimumOrderValue")
    val minimumOrderValue: Int,
    @SerializedName("Bands")
    val bands: List<DeliveryFeeBand>
)
