/*
 * Error body of a failed Kong order creation, in camelCase names. errorCode is the only field
 * typed non-null; the other fields may be absent.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponseCreateOrderNetErrorKong(
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("version")
    val version: String?
)
