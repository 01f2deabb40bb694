package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

/**
 * times holds local date-times; when firstIsAsap is set, the first of them stands for "as soon as
 * possible".
 */
data class ResponseGetFulfilmentTimeSlots(
    @SerializedName("FirstIsAsap")
    val firstIsAsap: Boolean,
    @SerializedName("Times")
    val times: List<String>?,
    @SerializedName("DeliveryTimeInfo")
    val deliveryTimeInfo: Int?
)
