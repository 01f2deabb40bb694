/*
 * Wraps a cached value with its creation time, which defaults to now, and a lifetime in
 * milliseconds.
 */
package com.renvalio.location.api.autocomplete.cache.model

import com.google.gson.annotations.SerializedName

data class CacheEntry<T>(
    @SerializedName("value")val value: T,
    @SerializedName("creationDateInMillis")val creationDateInMillis: Long = System.currentTimeMillis(),
    @SerializedName("timeToLiveInMillis") val timeToLiveInMillis: Long
)
