/*
 * Decodes the TagDetails and District JSON keys via kotlinx.serialization into a tag-detail list
 * and a district string.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMetadata(
    @SerialName("TagDetails")
    val tagDetails: List<ApiTagDetail>,
    @SerialName("District")
    val district: String,
)
