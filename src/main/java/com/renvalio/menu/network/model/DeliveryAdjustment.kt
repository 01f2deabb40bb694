/*
 * Whether the restaurant is busy. isBusy is null when the JSON leaves out IsBusy.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class DeliveryAdjustment(
    @SerializedName("IsBusy")
    val isBusy: Boolean?
)
