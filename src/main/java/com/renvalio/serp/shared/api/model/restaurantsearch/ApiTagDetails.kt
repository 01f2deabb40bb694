/*
 * Groups a tag's display name, key and priority, each its own wrapper type.
 */
package com.renvalio.serp.shared.api.model.restaurantsearch

import kotlinx.serialization.Serializable

@Serializable
data class ApiTagDetails(
    val displayName: ApiTagName,
    val key: ApiTagKey,
    val priority: ApiTagPriority,
)
