package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlConsumerUpdateRequest(
    @SerializedName("Name") val name: String,
    @SerializedName("Email") val email: String,
    @SerializedName("PhoneNumber") val phoneNumber: String,
    @SerializedName("WantsNewsletter") val wantsNewsletter: Boolean
)
