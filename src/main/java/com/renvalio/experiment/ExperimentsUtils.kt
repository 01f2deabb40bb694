/*
 * Parses a JSON object string into a String-keyed map of Experiment values with Gson.
 */
package com.renvalio.experiment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

object ExperimentsUtils {

    @JvmStatic
    fun getExperimentsFromJsonString(experimentsJson: String?, gson: Gson): Map<String, Experiment<*>> =
        if (experimentsJson.isNullOrBlank()) {
            // Null, empty or blank input returns an empty map without calling Gson.
            emptyMap()
        } else {
            // The anonymous TypeToken keeps the generic map type at runtime.
            gson.fromJson(experimentsJson, object : TypeToken<HashMap<String, Experiment<*>>>() {}.type)
        }
}
