/*
 * Gson reply to adding an address. The new id may be missing.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlAddNewAddressResponse(
    @SerializedName("AddressId") val addressId: Int?
)
