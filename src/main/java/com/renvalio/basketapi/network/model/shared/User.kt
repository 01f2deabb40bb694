/*
 * Wraps one user id, read from UserId, which may be null.
 */
package com.renvalio.basketapi.network.model.shared

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("UserId") val userId: String?
)
