/*
 * Retrofit endpoint declarations for the help flow: a customisation lookup by country, POST and
 * GET calls to caller-supplied URLs that return flow responses, article actions, and a single
 * action. Each method sends the versioned Accept header and a Personalisation header. The Deferred
 * result needs a coroutine call adapter registered with Retrofit.
 */
package com.renvalio.helpcentre.network

import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.ConsumeHelpApiFlowResponse
import com.renvalio.helpcentre.model.consumerhelp.Customisation
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface KongConsumerHelpApi {
    companion object {
        const val HEADER_KONG_CHAPI = "Accept: application/json; v13"
        const val HEADER_CONTENT_TYPE = "Content-Type: application/json; charset=utf-8"
    }

    /**
     * Encoded path text is inserted unescaped. A null countryCode makes Retrofit throw, while null
     * query values are left out of the URL.
     */
    @GET("customisation/{countryCode}")
    @Headers(HEADER_KONG_CHAPI, "Personalisation: true")
    fun customisation(
        @Path(value = "countryCode", encoded = true) countryCode: String?,
        @Query("orderId") orderId: String?,
        @Query("requestContext") origin: String?,
        @Query("trigger") message: String?
    ): Call<Customisation>

    /**
     * The URL may be absolute or relative to the base URL, and map entries are appended without
     * further encoding.
     */
    @Headers(HEADER_KONG_CHAPI, HEADER_CONTENT_TYPE, "Personalisation: true")
    @POST
    fun post(
        @Url url:String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>,
        @Body body: Any
    ): Call<ConsumeHelpApiFlowResponse>

    @Headers(HEADER_KONG_CHAPI, HEADER_CONTENT_TYPE, "Personalisation: true")
    @POST
    fun post(
        @Url url:String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>
    ): Call<ConsumeHelpApiFlowResponse>

    /**
     * As an operator, this can be called as api[url, params].
     */
    @GET
    @Headers(HEADER_KONG_CHAPI, "Personalisation: true")
    operator fun get(
        @Url url:String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>
    ): Call<ConsumeHelpApiFlowResponse>

    @GET("articles/{countryCode}/{articleId}")
    @Headers(HEADER_KONG_CHAPI, "Personalisation: true")
    fun getArticleActions(
        @Path(value = "articleId", encoded = true) articleId: Long?,
        @Path(value = "countryCode", encoded = true) countryCode: String?
    ): Deferred<Customisation>

    @GET
    @Headers(HEADER_KONG_CHAPI, "Personalisation: true")
    fun getDeferredAction(
        @Url url: String
    ): Call<Action>
}
