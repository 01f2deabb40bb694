/*
 * Stores strings and Gson-serialised objects in SharedPreferences under string keys, writing with
 * apply so the disk write happens asynchronously. Reads treat an absent key as an empty string.
 * getFromJson returns null for empty or unparsable values.
 */
package com.renvalio.location.api.autocomplete.cache

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.reflect.KClass

internal class DiskCache(private val preferences: SharedPreferences, private val gson: Gson) {

    fun get(key: String): String {
        return preferences.getString(key, "")!!
    }

    fun <T: Any> getFromJson(key: String, clazz: KClass<T>): T? {
        return get(key)
            .takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    gson.fromJson(it, clazz.java)
                } catch (e: JsonSyntaxException) {
                    // Drops a value that no longer parses, so later reads return null without
                    // parsing it again.
                    remove(key)
                    null
                }
            }
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun save(key: String, value: String) {
        preferences.edit()
            .putString(key, value)
            .apply()
    }

    fun <T> saveAsJson(key: String, value: T) {
        gson.toJson(value).also {
            save(key, it)
        }
    }
}
