/*
 * Gson model of a reorder reply with camelCase keys, holding basket ID, menu ID, service type and
 * unavailable products at the top level.
 */
package com.renvalio.reorder.api.model

import com.google.gson.annotations.SerializedName

data class ReorderResponse(
    @SerializedName("basketId") val basketId: String,
    @SerializedName("menuId") val menuId: String,
    @SerializedName("serviceType") val serviceType: ServiceType,
    @SerializedName("unavailableProductIds") val unavailableProductIds: List<String>
)
