/*
 * Gson model of the basket inside a legacy reorder reply; zipCode may be null.
 */
package com.renvalio.reorder.api.model

import com.google.gson.annotations.SerializedName

data class Basket(
    @SerializedName("Id") val id: String,
    @SerializedName("ServiceType") val serviceType: ServiceType,
    @SerializedName("MenuId") val menuId: Long,
    @SerializedName("ZipCode") val zipCode: String?
)
