/*
 * Wraps a tag key string, serialized as a bare string rather than an object.
 */
package com.renvalio.serp.shared.api.model.restaurantsearch

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ApiTagKey(
    val value: String,
)
