/*
 * Declares the legacy basket endpoints as Retrofit calls returning Deferred, so callers await the
 * Basket result from a coroutine. Each call sends the Personalisation header.
 */
package com.renvalio.basketapi.network.api

import com.renvalio.basketapi.network.model.request.CreateBasket
import com.renvalio.basketapi.network.model.request.UpdateBasket
import com.renvalio.basketapi.network.model.response.Basket
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

private const val PERSONALISATION_HEADER = "Personalisation: true"

interface LegacyBasketService {
    /**
     * Same header as PERSONALISATION_HEADER, written out literally.
     */
    @Headers("Personalisation: true")
    @POST("/basket")
    fun createBasket(
        @Body createBasket: CreateBasket
    ): Deferred<Basket>

    /**
     * The leading slash makes the path resolve from the host root of whichever base URL
     * BasketNetworkModule chose.
     */
    @GET("/basket/{basket_id}")
    @Headers(PERSONALISATION_HEADER)
    fun getBasket(@Path("basket_id") basketId: String): Deferred<Basket>

    @PUT("/basket/{basket_id}")
    @Headers(PERSONALISATION_HEADER)
    fun updateBasket(@Path("basket_id") basketId: String, @Body updateBasket: UpdateBasket): Deferred<Basket>
}
