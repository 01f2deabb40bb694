/*
 * Carries the client details sent when asking for experiments; Gson writes language under the key
 * Culture, other fields under capitalized forms of their names.
 */
package com.renvalio.experiment

import com.google.gson.annotations.SerializedName

data class ExperimentsRequest(
    @SerializedName("Client")
    val client: String,
    @SerializedName("ClientVersion")
    val clientVersion: String,
    @SerializedName("Culture")
    val language: String,
    @SerializedName("UserBucket")
    val userBucket: String,
    @SerializedName("IsBetaClient")
    val isBetaClient: Boolean,
    @SerializedName("UserAgent")
    val userAgent: String
)
