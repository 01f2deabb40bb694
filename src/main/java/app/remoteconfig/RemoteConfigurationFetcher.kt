/*
 * Fetches remote configuration by running the NetworkSpec request on the given coroutine context.
 * It suspends until the OkHttp callback resumes the coroutine. ResponseCallback maps each outcome
 * onto the continuation: a 200 with a body resumes with a value read from its source, and every
 * other case resumes with an exception that fetch rethrows.
 */
package app.remoteconfig

import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import uk.await

class RemoteConfigurationFetcher(
    private val networkSpec: NetworkSpec,
    private val coroutineContext: CoroutineContext
) {

    suspend fun fetch(): String = withContext(coroutineContext) {
        val call = networkSpec.client.newCall(networkSpec.request)
        call.await { ResponseCallback(it) }
    }

    private class ResponseCallback(private val continuation: CancellableContinuation<String>) : Callback {
        /**
         * A network I/O failure propagates unchanged as the IOException.
         */
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // Status 403 and 503 raise IllegalStateException, and every other code, including any
            // other 2xx, raises UnsupportedOperationException. Each message carries the code and
            // the status message.
            when (response.code) {
                200 -> response.resumeWithBody(continuation)
                403 -> response.use { it.failUnauthorized(continuation) }
                503 -> response.use { it.failUnavailable(continuation) }
                else -> response.use { it.failUnsupported(continuation) }
            }
        }

        private fun Response.resumeWithBody(continuation: CancellableContinuation<String>) {
            val body = body
            // A contentLength of -1, meaning unknown, passes this check, so only a missing body or
            // an explicit zero length fails.
            if (body != null && body.contentLength() != 0L) {
                // The onCancellation lambda closes the response if the coroutine was already
                // cancelled when the value arrives.
                continuation.resume(
                    body.source().T1()
                ) { this.close() }
            } else {
                continuation.resumeWithException(KotlinNullPointerException("Response from Feature Management API was null."))
            }
        }

        private fun Response.failUnavailable(continuation: CancellableContinuation<String>) =
            continuation.resumeWithException(IllegalStateException("HTTP $code $message"))

        private fun Response.failUnauthorized(continuation: CancellableContinuation<String>) =
            continuation.resumeWithException(IllegalStateException("HTTP $code $message"))

        private fun Response.failUnsupported(continuation: CancellableContinuation<String>) =
            continuation.resumeWithException(UnsupportedOperationException("HTTP $code $message"))
    }
}
