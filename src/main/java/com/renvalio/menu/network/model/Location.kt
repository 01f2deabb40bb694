/*
 * Gson model of a restaurant's address, postcode, city and coordinates, read from the JSON keys
 * named in each SerializedName.
 */
package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("Address")
    val address: String,
    @SerializedName("PostCode")
    val postcode: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double
)
