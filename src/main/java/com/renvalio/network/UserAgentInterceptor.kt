package com.renvalio.network

import com.renvalio.configuration.network.NetworkConfiguration
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's user agent (name, version, device and Android release) with every request.
 */
class UserAgentInterceptor(private val networkConfiguration: NetworkConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", networkConfiguration.userAgent)
                .build()
        )
}
