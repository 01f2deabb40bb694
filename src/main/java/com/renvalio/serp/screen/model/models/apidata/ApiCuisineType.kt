/*
 * Holds one cuisine entry decoded from JSON, mapping its capitalized keys to Kotlin property
 * names.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "IsTopCuisine" key decodes as false, while the other three keys are required.
 */
@Serializable
data class ApiCuisineType(
    @SerialName("Id")
    val id: Int,
    @SerialName("Name")
    val name: String,
    @SerialName("SeoName")
    val seoName: String,
    @SerialName("IsTopCuisine")
    val isTopCuisine: Boolean = false,
)
