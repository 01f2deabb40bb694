/*
 * One paycode failure in the apply reply: numeric code and message.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlPaycodeError(
    @SerializedName("Code") val code: Int,
    @SerializedName("Message") val message: String
)
