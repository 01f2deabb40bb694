/*
 * Reads and writes strings in the injected named SharedPreferences; a missing key reads as empty,
 * and each save is applied asynchronously.
 */
package com.renvalio.appsupport.version.api.cache

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class SharedPreferencesWrapper @Inject constructor(@param:Named("CommonSharedPreferences") private val preferences: SharedPreferences) {
    fun get(key: String): String = preferences.getString(key, "")!!

    fun save(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
