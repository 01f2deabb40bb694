/*
 * Builds the client and request used to fetch remote configuration. The client is a copy of the
 * given client limited to HTTP/1.1, and the request targets v1/productId/environment under the
 * base URL, tagged with RemoteConfigTag.
 */
package app.remoteconfig

import nk.NetworkProperties
import nk.RemoteConfigTag
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

class NetworkSpec(
    properties: NetworkProperties,
    client: OkHttpClient,
    baseUrl: HttpUrl
) {
    val client: OkHttpClient = client.newBuilder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()

    val request: Request = Request.Builder()
        .url(
            baseUrl.newBuilder()
                .addPathSegments("v1/${properties.productId}/${properties.environment}")
                .build()
        )
        .tag(RemoteConfigTag::class)
        .build()

    companion object
}
