/*
 * Gson shape of the UK address list, which flags the default per address.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class UkAddressesResponse(
    @SerializedName("Addresses") val addresses: List<UkAddress>
)
