/*
 * Serializable status flags; nextAvailability defaults to null, so decoded input may omit it.
 */
package com.renvalio.serp.shared.api.model.restaurantsearch

import kotlinx.serialization.Serializable

@Serializable
data class ApiStatus(
    val isOpen: Boolean,
    val canPreOrder: Boolean,
    val isTemporarilyOffline: Boolean,
    val nextAvailability: ApiNextAvailability? = null,
)
