package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * A null field is left out of the body, so only what changed is sent.
 */
data class IntlConsumerUpdateRequest(
    @SerializedName("Name") val name: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("WantsNewsletter") val wantsNewsletter: Boolean?
)
