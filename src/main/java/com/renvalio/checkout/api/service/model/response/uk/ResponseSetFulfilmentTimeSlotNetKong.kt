/*
 * Kong reply to setting a time slot: the chosen date-time, whether it is asap, and an optional UTC
 * order time.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponseSetFulfilmentTimeSlotNetKong(
    @SerializedName("dateTime")
    val dateTime: String,
    @SerializedName("isOrderable")
    val isOrderable: Boolean?,
    @SerializedName("isAsap")
    val isAsap: Boolean,
    @SerializedName("utcOrderTime")
    val utcOrderTime: String?
)
