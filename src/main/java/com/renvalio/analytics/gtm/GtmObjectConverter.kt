/*
 * Serializes objects into a flat text form by reflection and parses that form back into string
 * maps. Each property becomes name==value, properties are joined with ##, and objects are joined
 * with ||. Parsing reverses this, but keeps every value as a String and names objects object0,
 * object1 and so on by position.
 */
package com.renvalio.analytics.gtm

import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

object GtmObjectConverter {
    const val OBJECT_SEPARATOR = "||"
    const val PROPERTIES_SEPARATOR = "##"
    const val KEY_VALUE_SEPARATOR = "=="
    const val EMPTY_STRING = ""

    inline fun <reified T : Any> objectToString(obj: T): String {
        var description = EMPTY_STRING
        T::class.memberProperties.forEach {
            it.isAccessible = true
            // A null property value is written as the text null.
            description += "${it.name}$KEY_VALUE_SEPARATOR${it.get(obj)}$PROPERTIES_SEPARATOR"
        }

        return description.removeSuffix(PROPERTIES_SEPARATOR)
    }

    inline fun <reified T : Any> objectsToString(objects: List<T>): String {
        val members = StringBuilder()
        objects.forEach { obj ->
            var description = EMPTY_STRING
            T::class.memberProperties.forEach {
                it.isAccessible = true
                description += "${it.name}$KEY_VALUE_SEPARATOR${it.get(obj)}$PROPERTIES_SEPARATOR"
            }
            members.append(description.removeSuffix(PROPERTIES_SEPARATOR))
                .append(OBJECT_SEPARATOR)
        }
        return members.removeSuffix(OBJECT_SEPARATOR).toString()
    }

    fun stringToObjectProperties(objectString: String): Map<String, String> =
        objectString.split(PROPERTIES_SEPARATOR).fold(mapOf<String, String>()) { acc, property ->
            val pair = property.split(KEY_VALUE_SEPARATOR)
            // A segment without == makes pair[1] throw; any further == parts are dropped, and a
            // repeated name keeps its last value.
            acc + Pair(pair[0], pair[1])
        }

    fun stringToObjects(objectsString: String): Map<String, Map<String, String>> =
        objectsString.split(OBJECT_SEPARATOR)
            .foldIndexed(mapOf<String, Map<String, String>>()) { index, acc, obj ->
                acc + Pair("object$index", stringToObjectProperties(obj))
            }
}
