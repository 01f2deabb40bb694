/*
 * Pairs cached data with its expiry millis under fixed JSON field names, plus a factory that
 * builds the same entry.
 */
package com.renvalio.appsupport.version.api.cache

import com.google.gson.annotations.SerializedName

internal data class CacheEntry<T>(@SerializedName("expiration_date") val expirationDate: Long, @SerializedName("data") val data: T)

internal fun <T> cacheEntry(expirationDate: Long, data: T): CacheEntry<T> = CacheEntry(expirationDate, data)
