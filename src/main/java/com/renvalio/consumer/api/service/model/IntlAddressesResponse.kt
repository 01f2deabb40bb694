package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * defaultAddress holds the addressId of the default address.
 */
data class IntlAddressesResponse(
    @SerializedName("DefaultAddress") val defaultAddress: Int,
    @SerializedName("Addresses") val addresses: List<IntlAddress>
)
