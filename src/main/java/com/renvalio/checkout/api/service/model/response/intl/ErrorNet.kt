/*
 * Gson model of one error entry; every field is nullable because a missing JSON key leaves it
 * null.
 */
package com.renvalio.checkout.api.service.model.response.intl

import com.google.gson.annotations.SerializedName

data class ErrorNet(
    @SerializedName("Property")
    val property: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Message")
    val message: String?,
)
