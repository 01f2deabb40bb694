/*
 * Chooses a Retrofit converter for each endpoint from its annotations, and falls back to Gson.
 * Builder.add registers a converter factory under an annotation's simple class name, and build
 * pairs that map with a Gson instance. Each converter method scans the given annotations in order
 * and delegates to the first registered factory it finds. Endpoints with no registered annotation
 * get a GsonConverterFactory built from the supplied Gson.
 */
package com.renvalio.network

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AnnotatedConverterFactory private constructor(
    private val gson: Gson,
    private val factoriesByAnnotation: Map<String, Converter.Factory>
) : Converter.Factory() {

    /**
     * Only method annotations are matched here, and parameter annotations are just passed on to
     * the chosen factory.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {

        methodAnnotations.forEach { annotation ->
            factoriesByAnnotation[annotation.annotationClass.java.simpleName]?.let {
                return it.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            }
        }

        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        annotations.forEach { annotation ->
            factoriesByAnnotation[annotation.annotationClass.java.simpleName]?.let {
                return it.responseBodyConverter(type, annotations, retrofit)
            }
        }

        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit)
    }

    /**
     * Retrofit uses this for values such as query, path and header parameters, with the same
     * lookup and fallback.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {

        annotations.forEach { annotation ->
            factoriesByAnnotation[annotation.annotationClass.java.simpleName]?.let {
                return it.stringConverter(type, annotations, retrofit)
            }
        }

        return GsonConverterFactory.create(gson).stringConverter(type, annotations, retrofit)
    }

    class Builder {

        /**
         * Keys are simple class names, so a second add under the same name replaces the first.
         */
        private val factories = mutableMapOf<String, Converter.Factory>()

        fun add(cls: Class<out Annotation>, factory: Converter.Factory) =
            apply { factories[cls.simpleName] = factory }

        fun build(gson: Gson) =
            AnnotatedConverterFactory(gson, factories)
    }
}
