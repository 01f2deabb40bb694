/*
 * Decodes Price as a Long and FullName as a String via kotlinx.serialization; neither field has a
 * default.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiProduct(
    @SerialName("Price")
    val price: Long,
    @SerialName("FullName")
    val fullName: String,
)
