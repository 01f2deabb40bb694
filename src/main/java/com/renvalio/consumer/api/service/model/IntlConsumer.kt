package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in consumer as the INTL service sends it. phoneNumber may be missing.
 */
data class IntlConsumer(
    @SerializedName("Name") val name: String,
    @SerializedName("Email") val email: String,
    @SerializedName("CanChangePhoneNumber") val canChangePhoneNumber: Boolean,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("WantsNewsletter") val wantsNewsletter: Boolean,
    @SerializedName("ConsumerStatus") val consumerStatus: String
)
