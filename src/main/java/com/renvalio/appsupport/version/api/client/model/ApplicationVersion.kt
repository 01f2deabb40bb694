/*
 * Gson-mapped version requirements returned by ApplicationVersionService: supported, recommended
 * and nullable SDK versions as strings, plus offline status entries.
 */
package com.renvalio.appsupport.version.api.client.model

import com.google.gson.annotations.SerializedName

data class ApplicationVersion(
    @SerializedName("minimumSDKVersion")
    val minimumSDKVersion: String?,

    @SerializedName("minimumSupportedVersion")
    val minimumSupportedVersion: String,

    @SerializedName("minimumRecommendedVersion")
    val minimumRecommendedVersion: String,

    @SerializedName("offlineStatuses")
    val offlineStatus: List<OfflineStatus>
)
