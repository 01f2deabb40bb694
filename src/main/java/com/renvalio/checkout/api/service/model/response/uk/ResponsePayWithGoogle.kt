/*
 * Reply to a Google Pay payment, carrying one integer code.
 */
package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

data class ResponsePayWithGoogle(
    @SerializedName("Code")
    val code: Int
)
