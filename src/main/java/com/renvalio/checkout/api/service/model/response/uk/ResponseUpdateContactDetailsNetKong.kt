/*
 * Kong reply to updating contact details. It echoes the sent fields in camelCase JSON names and
 * adds the polygon name and orderable flag; every field may be null. JSON address maps to
 * addressLines, and geoCoordinate to geoPosition.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName
import com.renvalio.checkout.api.service.model.GeoPosition

data class ResponseUpdateContactDetailsNetKong(
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("postcode")
    val postcode: String?,
    @SerializedName("address")
    val addressLines: List<String>?,
    @SerializedName("geoCoordinate")
    val geoPosition: GeoPosition?,
    @SerializedName("polygonName")
    val polygonName: String?,
    @SerializedName("isOrderable")
    val isOrderable: Boolean?
)
