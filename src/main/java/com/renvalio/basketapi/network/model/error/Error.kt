package com.renvalio.basketapi.network.model.error

import com.google.gson.annotations.SerializedName

/**
 * The body of a basket API error response. An update that fails as a whole names the failing
 * items in innerErrors.
 */
data class Error(
    @SerializedName("ErrorType") val errorType: ErrorType?,
    @SerializedName("InnerErrors") val innerErrors: List<Error>
)
