/*
 * Watches every response passing through OkHttp and, for each header whose name starts with the
 * experiment prefix, hands the stripped name and the header value to the logging use case, which
 * records pairs in a shared in-memory set. Each checked response pushes the expiry forward, and
 * the set is cleared only once that expiry has passed, so a pair is reported again only after a
 * full cache duration with no checked responses. Responses whose path contains the
 * active-experiments path are returned untouched.
 */
package com.renvalio.network

import androidx.annotation.VisibleForTesting
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

private const val EXPERIMENT_HEADER_PREFIX = "x-je-exp-"
private const val API_EXPERIMENT_PATH = "experiments/active"

class ExperimentsUsedResponseInterceptor(
    isDebugModeOn: Boolean,
    private val currentTime: () -> Long = { System.currentTimeMillis() },
    private val logExperimentAndAddToCacheUseCase: LogExperimentAndAddToCacheUseCase
) : Interceptor {

    // 5 minutes (300000 ms) in debug mode, 45 minutes (2700000 ms) otherwise.
    private val cacheDurationInMillis =
        if (isDebugModeOn) TimeUnit.MINUTES.toMillis(5) else TimeUnit.MINUTES.toMillis(45)

    @VisibleForTesting
    internal val experimentCache = mutableSetOf<Pair<String, String>>()

    @VisibleForTesting
    internal var cacheExpiryTimeInMillis: Long = 0

    private fun refreshCacheExpiry() {
        val currentTime = currentTime()
        // The expiry slides: with a 300000 ms duration, a call at 1000 sets expiry to 301000, and
        // a call at 200000 keeps the set and moves expiry to 500000. The initial 0 makes the first
        // call clear the still-empty set.
        if (cacheExpiryTimeInMillis < currentTime) {
            experimentCache.clear()
        }
        cacheExpiryTimeInMillis = currentTime + cacheDurationInMillis
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (request.url.encodedPath.contains(API_EXPERIMENT_PATH)) {
            return response
        }
        val headers = response.headers
        // Locking the set serializes concurrent calls, so the clear, the expiry update and the use
        // case's additions never interleave.
        synchronized(experimentCache) {
            refreshCacheExpiry()
            for (headerIndex in 0 until headers.size) {
                val headerPrefixedName = headers.name(headerIndex)
                val headerValue = headers.value(headerIndex)
                if (headerPrefixedName.startsWith(EXPERIMENT_HEADER_PREFIX)) {
                    if (headerValue.contains("not_applied")) {
                        continue
                    }
                    // replace strips every occurrence of the prefix, not just the leading one; for
                    // example, "x-je-exp-search" becomes "search".
                    val cleanResponse = headerPrefixedName.replace(EXPERIMENT_HEADER_PREFIX, "")

                    logExperimentAndAddToCacheUseCase.invoke(
                        cleanResponse,
                        headerValue,
                        experimentCache
                    )
                }
            }
        }
        return response
    }
}
