/*
 * Turns prefixed entries of a configuration map into typed Bundle parameters.
 * selectParamsToExtract reads the entries into a table from source key to Triple, and
 * extractParameters applies that table to each parsed object to build one Bundle per object.
 * getParamValue fetches a single string value, and all three return failures as Either.Left
 * through attempt.
 */
package com.renvalio.analytics.gtm

import android.os.Bundle
import arrow.core.Either
import kotlin.Triple
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

object ParametersExtractor {
    private fun <T : Any> addExtractedParamToBundle(
        bundle: Bundle,
        key: String,
        value: String,
        kc: KClass<out T>
    ) = bundle.let {
        // Dispatches on the boxed Java class name, so Int and Integer classes both match
        // "Integer"; a text such as "abc" that fails to convert throws.
        when (kc.javaObjectType.simpleName) {
            "Integer" -> it.putInt(key, value.toInt())
            "Long" -> it.putLong(key, value.toLong())
            "Boolean" -> it.putBoolean(key, value.toBoolean())
            "Double" -> it.putDouble(key, value.toDouble())
            else -> it.putString(key, value)
        }
        it
    }

    internal fun getKClassForTypeName(typeName: String): KClass<out Any> =
        when (typeName) {
            "Integer" -> Integer::class
            "Long" -> Long::class
            "Boolean" -> Boolean::class
            "Double" -> Double::class
            else -> String::class
        }

    fun extractParameters(
        objectsParams: Map<String, Map<String, String>>,
        paramsToExtract: Map<String, Triple<String, KClass<out Any>, String>>
    ): Either<Throwable, List<Bundle>> = attempt {
        objectsParams.entries.fold(listOf<Bundle>()) { acc, objectParams ->
            acc + paramsToExtract.keys.fold(Bundle()) { bundle, key ->
                paramsToExtract.getValue(key).let { (keyParam, defaultValue, type) ->
                    addExtractedParamToBundle(
                        bundle,
                        type,
                        objectParams.value[key] ?: keyParam,
                        defaultValue
                    )
                }
            }
        }
    }

    fun getParamValue(gtmMap: Map<String, Any>, prefix: String): Either<Throwable, String> = attempt {
        // Takes the first matching key in map iteration order; no match makes [0] throw and a
        // non-String value fails the cast, both returned as Left.
        gtmMap.keys.filter { it.startsWith(prefix) }[0].let {
            gtmMap.getValue(it) as String
        }
    }

    // Keys look like "<prefix><delimiter><paramName><delimiter><type>",
    // values like "<sourceKey><delimiter><defaultValue>".
    @JvmOverloads
    fun selectParamsToExtract(
        gtmMap: Map<String, Any>,
        prefix: String,
        delimiter: String = "."
    ): Either<Throwable, Map<String, Triple<String, KClass<out Any>, String>>> = attempt {
        gtmMap.keys.filter { key ->
            key.startsWith(prefix)
        }.fold(mapOf<String, Triple<String, KClass<out Any>, String>>()) { acc, key ->
            val typeName = key.split(delimiter).drop(1)
            val paramName = typeName[0]
            val paramType = typeName[1]
            val extractedValues = (gtmMap[key] as String).split(delimiter, limit = 2)
            val keyParam = extractedValues[0]
            val defaultValue = extractedValues[1]
            val kc = getKClassForTypeName(paramType)
            // Example: key restaurant.price.Double with value cost.0 gives cost to Triple("0",
            // Double::class, "price"); a source key of default becomes defaultprice, so several
            // default entries don't overwrite each other.
            acc + ((if (keyParam == "default") "$keyParam$paramName" else keyParam) to
                Triple(
                    defaultValue,
                    kc,
                    paramName
                ))
        }
    }
}
