/*
 * An entry is valid only if it is non-null and its lifetime has not yet elapsed.
 */
@file:JvmName("CacheEntryKt")

package com.renvalio.location.api.autocomplete.cache.model

fun <T> CacheEntry<T>?.isValid(): Boolean {
    return this != null && ((creationDateInMillis + timeToLiveInMillis) > System.currentTimeMillis())
}
