/*
 * A delivery area's id, with the delivery policy that applies in that area.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class DeliveryArea(
    @SerializedName("AreaId")
    val areaId: String,
    @SerializedName("DeliveryPolicy")
    val deliveryPolicy: DeliveryPolicy
)
