/*
 * One entry of the update reply's errors: the property named, a status and text.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlConsumerUpdateResponseError(
    @SerializedName("Property") val property: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("Message") val message: String
)
