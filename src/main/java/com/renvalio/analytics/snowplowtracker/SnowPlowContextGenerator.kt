/*
 * Turns a flat event map that holds a String schema into a ContextValue JSON string; when the
 * schema is missing or not a String it logs the whole map and returns null.
 */
package com.renvalio.analytics.snowplowtracker

import com.google.gson.Gson
import com.renvalio.logging.CrashLogger
import javax.inject.Inject

class SnowPlowContextGenerator @Inject constructor(private val crashLogger: CrashLogger) {

    private val gson = Gson()

    fun generateContextMaybe(map: MutableMap<String, Any?>): String? =
        when (val schema = map[SCHEMA_KEY]) {
            is String -> {
                // These removals change the caller's map, not a copy.
                map.remove("eventName")
                map.remove("providerName")
                map.remove(SCHEMA_KEY)
                // Every remaining entry is kept, and non-String values become empty strings; for
                // example, count=3 gives count to "".
                val data = map.asSequence().associate {
                    it.key to (it.value as? String ?: "")
                }
                val contextValue = ContextValue(schema, data)
                gson.toJson(contextValue)
            }
            else -> {
                crashLogger.logHandledException(Exception("Snowplow: Tried to generate context but failed, input map: $map"))
                null
            }
        }
}
