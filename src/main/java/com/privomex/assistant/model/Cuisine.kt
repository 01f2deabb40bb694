package com.privomex.assistant.model

import kotlinx.serialization.Serializable

/**
 * A cuisine a retailer serves, as the assistant names it.
 */
@Serializable
data class Cuisine(
    val name: String,
    val id: String
)
