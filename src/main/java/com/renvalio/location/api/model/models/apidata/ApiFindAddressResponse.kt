/*
 * Wraps the JSON Items array as a list of address-find items.
 */
package com.renvalio.location.api.model.models.apidata

import com.google.gson.annotations.SerializedName

data class ApiFindAddressResponse(
    @SerializedName("Items")
    val results: List<ApiFindAddressItem>
)
