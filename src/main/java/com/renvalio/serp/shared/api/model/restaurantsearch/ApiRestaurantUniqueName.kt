/*
 * Wraps a restaurant's unique-name string, which serializes as a bare string.
 */
package com.renvalio.serp.shared.api.model.restaurantsearch

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ApiRestaurantUniqueName(
    val value: String,
)
