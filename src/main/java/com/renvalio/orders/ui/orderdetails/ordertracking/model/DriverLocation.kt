package com.renvalio.orders.ui.orderdetails.ordertracking.model

import com.google.gson.annotations.SerializedName

/**
 * One courier position as published on the order's tracking channel.
 */
data class DriverLocation(

    @SerializedName("messageType")
    val messageType: String,

    @SerializedName("locationTimeStamp")
    val locationTimeStamp: String,

    @SerializedName("orderLocation")
    val orderLocation: Location?
) {
    /**
     * The literal is on the left, so a null messageType left by Gson gives false rather than
     * throwing.
     */
    fun isCorrectType() = "DriverLocationChanged" == messageType
}
