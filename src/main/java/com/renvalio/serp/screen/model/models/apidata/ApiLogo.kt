/*
 * Decodes a logo's standard-resolution URL from JSON, and the key must be present.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiLogo(
    @SerialName("StandardResolutionURL")
    val standardResolutionURL: String
)
