package com.renvalio.configuration.flags

import android.content.res.Resources
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvalio.configuration.api.R
import java.io.InputStream
import kotlin.text.Charsets

object FlagsFactory {

    /**
     * UPPER_CAMEL_CASE maps a field such as countryFeatureFlags to the JSON name
     * "CountryFeatureFlags".
     */
    val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()

    var featureFlagValues: FlagValues? = null

    var experimentFlagValues: FlagValues? = null

    /**
     * Returns a [FlagValues] object from a resource file
     * @param resources Android resources to read the file with
     * @param fileId The id of a resource file. It must be 'R.raw.features'
     * @return a [FlagValues] object with feature flags
     */
    fun getFlagValues(resources: Resources, fileId: Int): FlagValues? =
        if (fileId == R.raw.features) {
            // The first call reads and parses the file. Later calls return the cached object
            // without touching resources again.
            featureFlagValues?.let {
                it
            } ?: run {
                featureFlagValues = loadFlagValues(resources, fileId)
                featureFlagValues
            }
        } else {
            // Only R.raw.features is accepted; any other id throws instead of loading.
            throw IllegalArgumentException("Flag values must be read from features.json ")
        }


    private fun loadFlagValues(resources: Resources?, resource: Int): FlagValues {
        requireNotNull(resources) { "Resources cannot be null in FlagsFactory" }
        return gson.fromJson<FlagValues>(readRawResourceText(resources, resource), FlagValues::class.java)
    }

    private fun readRawResourceText(resources: Resources, id: Int?): String {
        var stream: InputStream? = null
        var text = ""
        try {
            stream = id?.let { resources.openRawResource(it) }
            if (stream != null) {
                text = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            }
        } catch (exception: Exception) {
            exception.message
        } finally {
            // Closes the stream when it opened but reading never ran or threw.
            stream?.close()
        }
        return text
    }
}
