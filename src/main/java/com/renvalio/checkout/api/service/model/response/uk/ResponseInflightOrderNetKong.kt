/*
 * Kong in-flight order reply; the status sits nested under statusInfo and may be null.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponseInflightOrderNetKong(
    @SerializedName("statusInfo")
    val statusInfo: StatusInfoNetKong
)

data class StatusInfoNetKong(
    @SerializedName("status")
    val status: InFlightOrderStatus?
)
