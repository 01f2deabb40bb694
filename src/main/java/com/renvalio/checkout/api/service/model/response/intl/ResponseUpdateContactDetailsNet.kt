/*
 * Gson model of the contact details update reply; a missing Orderable key leaves isOrderable null.
 */
package com.renvalio.checkout.api.service.model.response.intl

import com.google.gson.annotations.SerializedName

data class ResponseUpdateContactDetailsNet(
    @SerializedName("Orderable")
    val isOrderable: Boolean?,
)
