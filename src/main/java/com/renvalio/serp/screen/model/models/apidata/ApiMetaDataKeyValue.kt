/*
 * Decodes one metadata entry from the JSON strings "Key" and "Value"; both must be present and
 * non-null.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMetaDataKeyValue(
    @SerialName("Key")
    val key: String,
    @SerialName("Value")
    val value: String
)
