/*
 * Contact details request body for the Kong call, in camelCase JSON names. It holds the address as
 * a list of lines and requires a geo coordinate, unlike the other two contact bodies.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName
import com.renvalio.checkout.api.service.model.GeoPosition

data class ContactDetailsUkNetKong(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("postcode")
    val postcode: String,
    @SerializedName("address")
    val address: List<String>,
    @SerializedName("geoCoordinate")
    val geoCoordinate: GeoPosition,
    @SerializedName("addressForm")
    val addressForm: String?,
    @SerializedName("place")
    val place: String,
    @SerializedName("postcodeAreaCode")
    val postcodeAreaCode: String
)
