/*
 * Collects key/value pairs in insertion order and joins them into one space-separated string of
 * key:value tokens, optionally Base64-encoding each value as it is put. put fills the shared map
 * and build only reads it, so build can be called again after more puts.
 */
package com.renvalio.authorization.api.util

import android.util.Base64
import kotlin.jvm.JvmOverloads

class ACRValuesBuilder {

    /**
     * A LinkedHashMap keeps insertion order, and putting an existing key replaces its value in
     * place.
     */
    private val params = LinkedHashMap<String, String>()
    fun build(): String {
        // For entries a=1 and b=2 the fold gives "a:1 b:2 ", and the trailing space is then cut to
        // give "a:1 b:2". With no entries the result is empty.
        return params.entries.fold(StringBuilder()) { stringBuilder, (key, value) ->
            stringBuilder.append(key)
                .append(":")
                .append(value)
                .append(" ")
        }
            .apply { if (length > 0) setLength(length - 1) }
            .apply { trimToSize() }
            .toString()
    }

    @JvmOverloads
    fun put(key: String, value: String, base64Encode: Boolean = false) {
        try {
            this.params[key] = if (base64Encode) {
                // NO_WRAP keeps the encoded value free of line breaks.
                Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
            } else {
                value
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
