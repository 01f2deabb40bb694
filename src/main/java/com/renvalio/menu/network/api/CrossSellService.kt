/*
 * Declares the cross-sell recommendations endpoint as a Retrofit interface and builds a dedicated
 * Retrofit instance for it. The factory combines the given OkHttp client, a coroutine adapter that
 * returns calls as Deferred values, and a Gson converter for the JSON body and reply, with
 * crossSellUrl as the base.
 */
package com.renvalio.menu.network.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.menu.network.model.CrossSell
import com.renvalio.menu.network.model.CrossSellBody
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CrossSellService {

    /**
     * The tenant value fills the path segment; wrapping in Response lets callers check the HTTP
     * status before reading the body.
     */
    @POST("recommendations/{tenant}/basketproducts")
    fun getCrossSellItems(
        @Path("tenant") tenant: String,
        @Body crossSellBody: CrossSellBody
    ): Deferred<Response<CrossSell>>

    companion object {

        fun create(client: OkHttpClient, networkConfiguration: NetworkConfiguration): CrossSellService {
            val retrofit = Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(networkConfiguration.crossSellUrl)
                .build()

            return retrofit.create(CrossSellService::class.java)
        }
    }
}
