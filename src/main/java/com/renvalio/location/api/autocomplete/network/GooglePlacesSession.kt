/*
 * Keeps one random UUID token in the disk cache under a fixed key, with a three-minute time to
 * live. getSession reuses the cached token while isValid accepts the entry, and otherwise creates,
 * saves and returns a new one. consumeSession hands the token back and deletes it, so the next
 * getSession starts a fresh session.
 */
package com.renvalio.location.api.autocomplete.network

import com.renvalio.location.api.autocomplete.cache.DiskCache
import com.renvalio.location.api.autocomplete.cache.model.CacheEntry
import com.renvalio.location.api.autocomplete.cache.model.isValid
import java.util.UUID
import java.util.concurrent.TimeUnit

private const val sessionKey: String = "google_places_session"

internal class GooglePlacesSession(private val cache: DiskCache) {

    private fun createSession(): CacheEntry<String> {
        val session = UUID.randomUUID().toString()
        return CacheEntry(session, timeToLiveInMillis = TimeUnit.MINUTES.toMillis(3))
    }

    private fun loadCachedEntry(): CacheEntry<String>? {
        return cache.getFromJson(sessionKey, CacheEntry::class) as CacheEntry<String>?
    }

    fun consumeSession() : String {
        // The entry is removed whether or not it is still valid, and its value is returned without
        // an isValid check; if nothing is cached the result is an empty string.
        val session = loadCachedEntry().also { cache.remove(sessionKey) }?.value
        return session ?: ""
    }

    fun getSession(): String {
        val entry = loadCachedEntry()
        if (entry.isValid()) {
            return entry!!.value
        } else {
            return  createSession().also { cache.saveAsJson(sessionKey, it) }.value
        }
    }
}
