package com.renvalio.serp.screen.model.network.serialization

import android.util.Log
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

/**
 * Decodes the restaurants one by one, so a restaurant that fails to decode is left out instead of
 * failing the whole search. Each failure is kept in the preferences, and the search client reports
 * and clears them after the call.
 */
object RestaurantsJsonSerializer : KSerializer<List<ApiRestaurant>> {

    private val listSerializer = ListSerializer(ApiRestaurant.serializer())

    override val descriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<ApiRestaurant> {
        val jsonDecoder = decoder as JsonDecoder
        val parsingErrors = mutableSetOf<String>()
        val restaurants = jsonDecoder.decodeJsonElement().jsonArray.mapNotNull { element ->
            try {
                jsonDecoder.json.decodeFromJsonElement(ApiRestaurant.serializer(), element)
            } catch (e: SerializationException) {
                parsingErrors.add(Log.getStackTraceString(e))
                null
            }
        }
        if (parsingErrors.isNotEmpty()) {
            val preferences = RenvaLioPreferences.getInstance()
            preferences.updateSearchParsingErrors(preferences.searchParsingErrors + parsingErrors)
        }
        return restaurants
    }

    override fun serialize(encoder: Encoder, value: List<ApiRestaurant>) {
        listSerializer.serialize(encoder, value)
    }
}
