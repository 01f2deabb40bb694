/*
 * Retrofit interface for the consumer's own orders without a tenant segment: it fetches details,
 * status and paged history, and posts a review. Every request carries the fixed Accept-Version and
 * Requires-Bearer-Auth headers, and each method returns an unexecuted Call.
 */
package com.renvalio.ordersapi.service

import app.order.ConsumerReview
import app.order.Order
import app.order.OrderHistory as OrderHistoryResponse
import app.order.Status as StatusResponse
import kotlin.Unit
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("RedundantVisibilityModifier")
public interface OrderOrchestratorService {

    @Headers(
        "Accept-Version: 2019-05",
        "Requires-Bearer-Auth: true",
    )
    @GET("consumer/me/orders/{orderId}")
    public fun getOrderDetails(
        @Path("orderId") orderId: String,
    ): Call<Order>

    @Headers(
        "Accept-Version: 2019-05",
        "Requires-Bearer-Auth: true",
    )
    @GET("consumer/me/orders/{orderId}/status")
    public fun getOrderStatus(
        @Path("orderId") orderId: String,
    ): Call<StatusResponse>

    @Headers(
        "Accept-Version: 2019-05",
        "Requires-Bearer-Auth: true",
    )
    /**
     * The token is sent as a query parameter, which Retrofit URL-encodes, so reserved characters
     * in it are not read as URL syntax.
     */
    @GET("consumer/me/orders")
    public fun getOrdersHistory(
        @Query("pagination") paginationToken: String,
    ): Call<OrderHistoryResponse>

    @Headers(
        "Accept-Version: 2019-05",
        "Requires-Bearer-Auth: true",
    )
    /**
     * The review is serialized as the request body by the converter configured on the Retrofit
     * instance, and Call<Unit> means no response value is parsed.
     */
    @POST("consumer/me/orders/{orderId}/review")
    public fun sendConsumerReview(
        @Path("orderId") orderId: String,
        @Body consumerReview: ConsumerReview,
    ): Call<Unit>
}
