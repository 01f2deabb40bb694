/*
 * Gson body for applyPaycode, repeating the code sent in the path.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlApplyPaycodeRequest(
    @SerializedName("Paycode") val paycode: String
)
