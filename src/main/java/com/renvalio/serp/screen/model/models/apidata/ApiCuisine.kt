/*
 * Maps the "SeoName" key of a JSON object to a Kotlin property through kotlinx.serialization.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCuisine(@SerialName("SeoName") val seoName: String)
