/*
 * Caches one ApplicationVersion as JSON in shared preferences under a single key, with an expiry
 * five minutes past the injected clock. A read returns an error result when the entry is missing
 * or past its expiry, and the stored data otherwise. The class also acts as a function that
 * returns its own name.
 */
package com.renvalio.appsupport.version.api.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvalio.appsupport.version.api.client.model.ApplicationVersion
import com.renvalio.logging.logDebug
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import java.util.concurrent.TimeUnit

internal const val APP_VERSION_EXPIRATION_TIME = 5L
internal const val ENTRY_APP_INFO = "APPLICATION_VERSION_INFO"

class AppSupportCache(private val preferences: SharedPreferencesWrapper,
                               private val gson: Gson,
                               private val elapsedMillis: () -> Long) : () -> String {

    fun getApplicationVersionInfo(): Result<Throwable, ApplicationVersion> {
        logDebug { "getApplicationVersionInfo" }

        val json = preferences.get(ENTRY_APP_INFO)
        if (json.isEmpty()) {
            logDebug { "\tThere's no data" }
            return error(EmptyData())
        }

        // The anonymous TypeToken keeps the generic argument, so Gson builds data as an
        // ApplicationVersion and not a generic map.
        val cacheType = object : TypeToken<CacheEntry<ApplicationVersion>>() {}.type
        val cacheEntry = gson.fromJson<CacheEntry<ApplicationVersion>>(json, cacheType)
        // An expiry equal to the current clock still counts as a hit: clock 1000 with expiry 1000
        // succeeds.
        return if (cacheEntry.expirationDate < elapsedMillis()) {
            logDebug { "\tThe data is stale" }
            error(StaleData())
        } else {
            logDebug { "\tWe've got a hit gents: ($cacheEntry)"}
            success(cacheEntry.data)
        }
    }

    fun saveApplicationVersionInfo(item: ApplicationVersion): Result<Throwable, ApplicationVersion> {
        logDebug { "saveApplicationVersionInfo: ($item)" }

        // Saves the information
        val expiration = elapsedMillis() + TimeUnit.MINUTES.toMillis(APP_VERSION_EXPIRATION_TIME)
        // Example: a clock of 10000 ms gives an expiry of 310000, five minutes later.
        val json = gson.toJson(CacheEntry(expiration, item))
        preferences.save(ENTRY_APP_INFO, json)
        return success(item)
    }

    override fun invoke(): String = "AppSupportCache"
}
