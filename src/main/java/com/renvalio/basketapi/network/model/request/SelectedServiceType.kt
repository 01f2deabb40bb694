/*
 * The service type to switch to in an UpdateBasket, with its Date sent as a string.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class SelectedServiceType(
    @SerializedName("Date") val date: String,
    @SerializedName("ServiceType") val serviceType: String
)
