package com.renvalio.authorization.api.accounts.service.uk.model

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed password change: the reasons, each by its code.
 */
data class ChangePasswordErrorResponse(
    @SerializedName("errors") val errors: List<Error>?
) {
    data class Error(
        @SerializedName("errorCode") val errorCode: String?
    )
}
