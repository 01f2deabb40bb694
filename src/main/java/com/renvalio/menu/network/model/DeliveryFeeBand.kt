package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * The fee charged from a basket amount of minimumAmount on. Amounts are in pence.
 */
data class DeliveryFeeBand(
    @SerializedName("MinimumAmount")
    val minimumAmount: Int,
    @SerializedName("Fee")
    val fee: Int
)
