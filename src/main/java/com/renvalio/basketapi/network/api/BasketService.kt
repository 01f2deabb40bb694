package com.renvalio.basketapi.network.api

import com.renvalio.basketapi.network.model.request.CreateBasket
import com.renvalio.basketapi.network.model.request.UpdateBasket
import com.renvalio.basketapi.network.model.response.Basket
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The basket orchestrator's API, used in place of [LegacyBasketService] when
 * GlobalBasketOrchestratorFeature is on. Same requests and responses as the legacy API.
 */
interface BasketService {
    @POST("baskets")
    fun createBasket(@Body createBasket: CreateBasket): Deferred<Basket>

    @GET("baskets/{basket_id}")
    fun getBasket(@Path("basket_id") basketId: String): Deferred<Basket>

    @PUT("baskets/{basket_id}")
    fun updateBasket(@Path("basket_id") basketId: String, @Body updateBasket: UpdateBasket): Deferred<Basket>
}
