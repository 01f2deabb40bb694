/*
 * Latitude and longitude pair that Gson fills from a tracking message's orderLocation.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.model

import com.google.gson.annotations.SerializedName

data class Location(

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
