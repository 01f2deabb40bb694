/*
 * Registers one Gson adapter that writes ZonedDateTime and parses it back with the same
 * ISO_ZONED_DATE_TIME formatter, so a value written by Gson reads back with the same offset and
 * zone.
 */
package com.renvalio.utilities.date.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Type

/**
 * Gson converters for the ThreeTenBP date types. Values are written and read as ISO-8601 strings
 * that keep their zone.
 */
class Converters {

    companion object {
        /**
         * Returns the builder it was given, so the call can be chained. It must run before create
         * for the Gson instance to use the adapter.
         */
        fun registerAll(builder: GsonBuilder): GsonBuilder =
            builder.registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter())
    }

    private class ZonedDateTimeConverter : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

        /**
         * Writes the offset and, for zones that are more than a fixed offset, the zone id in
         * brackets.
         */
        override fun serialize(src: ZonedDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonPrimitive(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(src))

        /**
         * A string with no offset fails here with DateTimeParseException.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime =
            ZonedDateTime.parse(json.asString, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }
}
