/*
 * Rebuilds typed event data and contexts from a flat map of prefixed keys. eventsMap takes each
 * data_ key, strips the prefix and converts its value by the matching type_ key. contexts parses
 * each context_ value as ContextValue JSON and passes its data back through eventsMap. A context
 * that fails to parse is logged and skipped.
 */
package com.renvalio.analytics.snowplowtracker

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renvalio.logging.CrashLogger
import javax.inject.Inject

class SnowPlowUnstructuredEventParser @Inject constructor(private val crashLogger: CrashLogger) {
    private val gson = Gson()

    /**
     * Strings that don't parse as numbers give null, and so does any other type, such as Int.
     */
    private fun asDouble(v: Any) = when (v) {
        is Double -> v
        is String -> v.toDoubleOrNull()
        else -> null
    }

    private fun logException(exception: Exception) =
        null.also { crashLogger.logHandledException(exception) }

    private fun parseContext(value: Any?): Pair<String, Map<String, Any>>? {
        return try {
            // Each caught exception is logged and becomes null, so one bad context value is
            // dropped instead of failing contexts().
            val contextValue = gson.fromJson(value as String, ContextValue::class.java)
            Pair(contextValue.schema, eventsMap(contextValue.data))
        } catch (e: NullPointerException) {
            logException(e)
        } catch (e: IllegalArgumentException) {
            logException(e)
        } catch (e: IllegalStateException) {
            logException(e)
        } catch (e: JsonSyntaxException) {
            logException(e)
        } catch (e: ClassCastException) {
            logException(e)
        }
    }

    private fun castByType(type: String?, v: Any) = when (type) {
        "number" -> asDouble(v)
        "string" -> v as? String
        "boolean" -> v as? Boolean
        else -> null
    }

    /**
     * Returns null only when the data_ value is absent or null; a missing, unknown or failed type
     * keeps the raw value. For example, data_n="3.5" with type_n="number" gives n to 3.5, while
     * type_n="boolean" keeps "3.5".
     */
    private fun buildEntry(it: Map<String, Any?>, key: String): Pair<String, Any>? {
        val type = it[TYPE_PREFIX + key]
        return it[DATA_PREFIX + key]?.let { v ->
            when (type) {
                is String ->
                    castByType(type, v)?.let {
                        Pair(key, it)
                    } ?: Pair(key, v)
                else -> Pair(key, v)
            }
        }
    }

    fun contexts(
        map: Map<String, Any?>
    ): List<Pair<String, Map<String, Any>>> =
        map.asSequence().filter {
            it.key.startsWith(CONTEXT_PREFIX)
        }.mapNotNull {
            parseContext(it.value)
        }.toList()

    fun eventsMap(map: Map<String, Any?>): Map<String, Any> =
        map.asSequence()
            .filter {
                it.key.startsWith(DATA_PREFIX)
            }
            .map {
                it.key.removePrefix(DATA_PREFIX)
            }
            .mapNotNull {
                buildEntry(map, it)
            }
            .toMap()
}
