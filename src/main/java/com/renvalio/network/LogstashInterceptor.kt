/*
 * Times each HTTP call and sends a summary of it to Kirk as an HttpCallLog, covering method,
 * status code, URL, response time, network type and an optional screen name. The screen_name
 * request header is read and stripped before the request goes out, so it only travels as log data.
 * For status codes of 400 and above, the log also carries up to CHAR_LIMIT bytes of the response
 * body and the request body. Lower codes keep only the status message. The response itself is
 * returned unchanged.
 */
package com.renvalio.network

import android.net.ConnectivityManager
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.HttpCallLog
import com.renvalio.utilities.formatting.Strings
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LogstashInterceptor(private val mKirk: Kirk, private val mConnectivityManager: ConnectivityManager) : Interceptor {

    companion object {
        /**
         * This is a byte count passed to peekBody; after UTF-8 decoding it may yield fewer
         * characters.
         */
        private const val CHAR_LIMIT = 2048L
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val screenName = originalRequest.headers["screen_name"]
        val request = originalRequest.newBuilder().removeHeader("screen_name").build()
        // Only the downstream proceed call is timed, and the nanoseconds are truncated to
        // milliseconds, so 2500000 ns gives 2 ms.
        val t1 = System.nanoTime()
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        val responseTime = TimeUnit.NANOSECONDS.toMillis(t2 - t1)

        val builder: HttpCallLog.Builder = HttpCallLog.Builder()
            .setHttpMethod(originalRequest.method)
            .setHttpStatusCode(response.code)
            .setUrl(originalRequest.url.toString())
            .setHttpResponseTime(responseTime)

        val responseMessage = response.message

        // Both branches need a non-empty status message, so a response with an empty message
        // carries no response text, even on errors.
        if (!responseMessage.isNullOrEmpty()) {
            if (response.code >= 400) {
                builder.setHttpResponse(readResponseBody(response))
                builder.setHttpRequestBody(readRequestBody(originalRequest))
            } else {
                builder.setHttpResponse(responseMessage)
            }
        }

        val networkTypeName = getNetworkTypeName(mConnectivityManager)
        if (!networkTypeName.isNullOrEmpty()) {
            builder.setNetworkType(networkTypeName)
        }

        if (screenName != null) {
            builder.setScreenName(screenName)
        }

        mKirk.logHttpCall(builder.build())
        return response
    }

    private fun getNetworkTypeName(connectivityManager: ConnectivityManager): String? {
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null) {
            if (!Strings.isNullOrEmpty(networkInfo.subtypeName)) {
                // Gives, for example, "MOBILE-LTE", and falls back to the type name alone when
                // there is no subtype.
                return java.lang.String.format("%s-%s", networkInfo.typeName, networkInfo.subtypeName)
            } else {
                return networkInfo.typeName
            }
        }

        return null
    }

    private fun readResponseBody(response: Response): String {
        // peekBody copies at most CHAR_LIMIT bytes without consuming the real body, so the caller
        // can still read the full response.
        val source = response.peekBody(CHAR_LIMIT).source()
        source.request(CHAR_LIMIT)
        return source.buffer.readString(StandardCharsets.UTF_8)
    }

    private fun readRequestBody(request: Request): String {
        return try {
            // The body is written into a separate Buffer. A request with no body gives an empty
            // string, and so does an IOException during the write.
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }
}
