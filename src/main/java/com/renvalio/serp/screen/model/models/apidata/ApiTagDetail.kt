/*
 * Decodes a tag's key, label, colours and priority from JSON that uses capitalised field names.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class ApiTagDetail(
    @SerialName("Key")
    val key: String,
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("Colour")
    val colour: String,
    @SerialName("BackgroundColour")
    val backgroundColor: String,
    @SerialName("Priority")
    val priority: Int
)
