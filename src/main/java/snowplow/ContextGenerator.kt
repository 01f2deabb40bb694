/*
 * Turns a context map into a JSON string of the form {"schema": ..., "data": {...}} when the map
 * carries a String schema; otherwise it logs the whole map to the crash logger and returns null.
 */
package snowplow

import com.google.gson.Gson
import logging.CrashLogger

public class ContextGenerator(private val crashLogger: CrashLogger) {

  private val gson: Gson = Gson()

  fun serializeContext(map: MutableMap<String, Any>): String? {
    val schema = map["schema"]
    if (schema is String) {
      // These removals change the caller's map, so after a successful call it no longer holds
      // these three keys.
      map.remove("eventName")
      map.remove("providerName")
      map.remove("schema")

      // Any value that isn't a String becomes an empty string, so {"a":"x","n":5} gives data
      // {"a":"x","n":""}.
      val data =
        map.mapValues { entry ->
          entry.value as? String ?: ""
        }

      val contextValue = ContextValue(schema, data)
      return gson.toJson(contextValue)
    } else {
      crashLogger.logException(
        Exception(
          buildString {
            append("Snowplow: Tried to generate context but failed, input map: $map")
          }
        )
      )
    }
    return null
  }
}
