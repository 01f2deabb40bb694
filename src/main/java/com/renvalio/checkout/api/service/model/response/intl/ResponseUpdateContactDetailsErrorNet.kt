/*
 * Gson model of a contact details update error response, holding ErrorNet entries, a numeric code
 * and message fields.
 */
package com.renvalio.checkout.api.service.model.response.intl

import com.google.gson.annotations.SerializedName

data class ResponseUpdateContactDetailsErrorNet(
    @SerializedName("Errors")
    val errors: List<ErrorNet>?,
    @SerializedName("Code")
    val code: Int?,
    @SerializedName("CodeType")
    val codeType: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Uri")
    val uri: String? = null,
) {
    /**
     * Only a code equal to CODE_INVALID_ZIPCODE returns true; a null code returns false.
     */
    fun isInvalidZipcode() = code?.let { it == CODE_INVALID_ZIPCODE } ?: false
}
