/*
 * Gson response model for a user prompt; both fields are nullable because the JSON may omit either
 * key.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

internal data class UserPromptNet(
    @SerializedName("DefaultMessage")
    val defaultMessage: String?,
    @SerializedName("StatusCode")
    val statusCode: String?
)
