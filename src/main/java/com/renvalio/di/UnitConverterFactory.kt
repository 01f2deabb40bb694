package com.renvalio.di

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Lets a service method return Unit: its response body is closed and not parsed. Any other type
 * goes on to the next converter.
 */
object UnitConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == Unit::class.java) {
            Converter<ResponseBody, Unit> { body -> body.close() }
        } else {
            null
        }
}
