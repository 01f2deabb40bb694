/*
 * Adds the common API headers to every outgoing request before passing it on: language, charset,
 * tenant, accept type and version from the network configuration, plus analytics and install
 * identifiers when available. Accept-Language and Accept-Version are added only when the request
 * lacks them, so per-request values win. The other headers go through addHeader, so a request that
 * already has one ends up with two values.
 */
package com.renvalio.network

import android.content.SharedPreferences
import com.renvalio.analytics.gtm.GoogleAnalyticsIds
import com.renvalio.configuration.network.NetworkConfiguration
import java.io.IOException
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

class RestApiHeadersInterceptor(
    private val mNetworkConfiguration: NetworkConfiguration,
    @Named("CommonSharedPreferences") private val mSharedPreferences: SharedPreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers

        val headerBuilder = request.newBuilder()

        if (headers["Accept-Language"] == null) {
            headerBuilder.addHeader(
                "Accept-Language",
                mNetworkConfiguration.apiLanguageHeader
            )
        }

        headerBuilder.addHeader("Accept-Charset", mNetworkConfiguration.apiCharsetHeader)
        headerBuilder.addHeader("Accept-Tenant", mNetworkConfiguration.apiTenantHeader)
        headerBuilder.addHeader("Accept", "application/json,text/json")

        if (headers["Accept-Version"] == null) {
            headerBuilder.addHeader("Accept-Version", mNetworkConfiguration.apiVersion)
        }

        // Each analytics id header is sent only when its id is non-null.
        GoogleAnalyticsIds.gaPropertyId?.let {
            headerBuilder.addHeader("x-je-exp-ga-property-id", it)
        }
        GoogleAnalyticsIds.gaClientId?.let {
            headerBuilder.addHeader("x-je-exp-ga-client-id", it)
        }
        // With the "" default, the let block still runs when no install id is stored, so the
        // header is then sent empty.
        mSharedPreferences.getString("INSTALL_ID", "")?.let {
            headerBuilder.addHeader("x-je-auser", it)
        }

        return chain.proceed(headerBuilder.build())
    }
}
