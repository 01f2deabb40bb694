/*
 * Builds a telemetry request from an app id and base64 data and sends it through the HTTP client,
 * returning a flow of Unit.
 */
package app.telemetry.http

import app.network.HttpClient
import app.network.RequestBuilder
import app.network.requests.handle
import app.network.requests.send
import app.telemetry.TelemetryException
import kotlinx.coroutines.flow.Flow

class TelemetrySender(
    private val client: HttpClient,
    private val requestBuilder: RequestBuilder,
) {
    fun sendTelemetry(
        appId: String,
        base64TelemetryData: String,
    ): Flow<Unit> {
        // The request is built when sendTelemetry is called, before the flow is collected.
        val request = requestBuilder.buildRequest(appId, base64TelemetryData)

        // Errors that handle reports become a TelemetryException that carries the request.
        return client.send(request)
            .handle(onError = { throw TelemetryException(request, it) }, onSuccess = {})
    }
}
