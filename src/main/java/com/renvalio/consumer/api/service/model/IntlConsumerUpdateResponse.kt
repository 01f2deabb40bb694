package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * Everything but shouldRefreshToken may be missing from the reply.
 */
data class IntlConsumerUpdateResponse(
    @SerializedName("ShouldRefreshToken") val shouldRefreshToken: Boolean,
    @SerializedName("Code") val code: Int?,
    @SerializedName("CodeType") val codeType: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Uri") val uri: String?,
    @SerializedName("Errors") val errors: List<IntlConsumerUpdateResponseError>?
)
