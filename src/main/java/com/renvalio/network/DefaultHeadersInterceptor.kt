/*
 * Adds the application id and version headers from NetworkConfiguration to each request that
 * passes through this OkHttp interceptor, then continues the chain with the rebuilt request.
 * addHeader appends, so any existing headers with these names are kept.
 */
package com.renvalio.network

import com.renvalio.configuration.network.NetworkConfiguration
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class DefaultHeadersInterceptor @Inject constructor(
    private val mNetworkConfiguration: NetworkConfiguration
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request()
            .newBuilder()
            .addHeader("Application-Id", mNetworkConfiguration.renvaLioApplicationId)
            .addHeader("Application-Version", mNetworkConfiguration.versionName)
            .build()
    )
}
