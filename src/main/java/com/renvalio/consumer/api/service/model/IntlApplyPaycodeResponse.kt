/*
 * Gson reply to applying a paycode: the credited amount, plus an optional message and errors.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlApplyPaycodeResponse(
    @SerializedName("Amount") val amount: Float,
    @SerializedName("Message") val message: String?,
    @SerializedName("Errors") val errors: List<IntlPaycodeError>?
)
