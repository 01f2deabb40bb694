/*
 * Wraps a restaurant count as an Int, serialized as a plain number.
 */
package com.renvalio.serp.shared.api.model.restaurantsearch

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ApiRestaurantsNumber(
    val value: Int
)
